/*
 * Models a destructible level object read from tmx properties. PropType sets type, which picks the
 * hit test in containsPoint (0 by distance from position, 1 by the sprite), and kind, which picks
 * the destruction effect in PropDestroyAction. The constructor chooses a texture, lays out sprite,
 * records in occupiedCells each map tile it covers and points each tile's prop at it. takeDamage
 * swaps a damage overlay by remaining health ratio; destroy clears active and passes a
 * PropDestroyAction to engine.a, which undoes the tile claims and removes the prop from props.
 */
package game.tankelite;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public final class Prop extends SpriteObject{
	
	LevelScene level = null;
	ResourceManager textures = null;
	org.andengine.c.c.d texture = null;
	List props = null;
	public org.andengine.c.e.d sprite = null;
	public int type = 0;
	/**
	 * These defaults stay when no PropType value matches, so an unknown value leaves type 0 with
	 * kind 1.
	 */
	public int kind = 1;
	public boolean active = true;
	public int health = 100;
	private int maxHealth = 100;
	private org.andengine.c.e.d damageOverlay = null;
	/**
	 * Holds the MapTile objects whose prop field points at this; for non-round props it is
	 * replaced by the list built in occupyCells.
	 */
	List occupiedCells = new ArrayList();
	
	protected Prop(final org.andengine.e.a.b engine, final LevelScene master, final a.a.a.a.n tmx, final a.a.a.a.e prop) {
		super(engine);
		this.level = master;
		textures = master.resources;
		texture = master.scene;
		props = master.props;
		// With tmx null none of the sprite, texture, cell or sound setup below runs.
		if (tmx != null){
			int pNums = 0;
			final a.a.a.a.j pProperties = tmx.a(prop.a());
			if (pProperties != null){
				pNums = pProperties.size();
				// Each PropType entry overwrites type and kind, so the last matching one wins.
				for (int m = 0; m < pNums; m++){
					String key = ((a.a.a.a.m) pProperties.get(m)).a();
					String value = ((a.a.a.a.m) pProperties.get(m)).b();
					if (key != null && value != null){
						if (key.equals("PropType")){
							if (value.equals("OilBarrel")){
								this.type = 0;
								this.kind = 0;
							}else if (value.equals("WoodBox")){
								this.type = 1;
								this.kind = 1;
							}else if (value.equals("TankBase")){
								this.type = 1;
								this.kind = 2;
								// TankBase doubles health, 100 becomes 200, and copies it to
								// maxHealth so takeDamage's ratio still starts at 1.0.
								this.health <<= 1;
								this.maxHealth = this.health;
							}
						}
					}	
				}
			}
			org.andengine.opengl.c.c.a_2 pTexture = null;
			// Kind 2 always takes texture key 58 instead of the image tmx gives for this object.
			if (this.kind == 2){
				pTexture = (org.andengine.opengl.c.c.a_2) textures.textures.get(58);
			}else{
				pTexture = (org.andengine.opengl.c.c.a_2) tmx.b(prop.a());
			}
			int px = prop.b();
			int py = prop.c();
			int pWidth = prop.d();
			int pHeight = prop.e();
			// If either given size is 0, both come from pTexture.d() and pTexture.e().
			if (pWidth == 0 || pHeight == 0){
				pWidth = (int) pTexture.d();
				pHeight = (int) pTexture.e();
			}
			this.layoutSprites(null, pTexture, px, py, pWidth, pHeight);
			this.attachTo(texture, 10);
			org.andengine.f.h.a_2.a(0.0f, 0.0f, pWidth, pHeight);
			this.occupyCells();
			this.sounds = new SoundPlayer(this.app, this.textures);
		}
	}

	@Override
	protected final void layoutSprites(final ResourceManager res, final org.andengine.opengl.c.c.a_2 tReg, final int xPos, final int yPos, final int tWidth, final int tHeight) {
		this.width = tWidth;
		this.height = tHeight;
		// The y passed is yPos minus the height, so py 320 with height 64 gives 256.
		sprite = new org.andengine.c.e.d(xPos, yPos - tHeight, tWidth, tHeight, tReg, engine.f());
		entity = sprite;
	}
	
	/**
	 * Levels 1, 2 and 3 pick keys 37, 36 and 35 with sizes a third, half and three quarters of the
	 * prop; any other level returns and leaves the current overlay as is.
	 */
	private void showDamage(final int level) {
		org.andengine.opengl.c.c.d image = null;
		float width = 0, height = 0;
		switch(level){
		case 1:
			image = (org.andengine.opengl.c.c.d) textures.textures.get(37);
			width = this.width / 3;
			height = this.height / 3;
			break;
		case 2:
			image = (org.andengine.opengl.c.c.d) textures.textures.get(36);
			width = this.width * 2 / 4;
			height = this.height * 2 / 4;
			break;
		case 3:
			image = (org.andengine.opengl.c.c.d) textures.textures.get(35);
			width = this.width * 3 / 4;
			height = this.height * 3 / 4;
			break;
		default:
			return;
		}
		float xPos = this.sprite.m() - width / 2;
		float yPos = this.sprite.n() - height / 2;
		// Only one overlay is kept: the previous one is passed to q() before the new one is made.
		if (this.damageOverlay != null){
			this.damageOverlay.q();
		}
		this.damageOverlay = new org.andengine.c.e.d(xPos, yPos, width, height, image, engine.f());
		this.damageOverlay.g(0.6f);
		this.entity.b(this.damageOverlay);
		this.damageOverlay.a(10);
	}
	
	/**
	 * Takes the four corners, finds their minimum and maximum, converts them to column and row,
	 * clamps to the grid and collects every tile in that inclusive range.
	 */
	private void occupyCells() {
		List pCells = new ArrayList();
		List bound = new ArrayList();
		Point point = null;
		point = new Point((int) this.getX(), (int) this.getY());
		bound.add(point);
		point = new Point((int) this.getX() + (int) this.getWidth(), (int) this.getY());
		bound.add(point);
		point = new Point((int) this.getX() + (int) this.getWidth(), (int) this.getY() + (int) this.getHeight());
		bound.add(point);
		point = new Point((int) this.getX(), (int) this.getY() + (int) this.getHeight());
		bound.add(point);
		// Extremes start at the opposite limits so the first corner sets all four.
		int ceil = Integer.MIN_VALUE, floor = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE, left = Integer.MAX_VALUE;
		for (int m = 0; m < bound.size(); m++){
			if (((Point)bound.get(m)).x < left){
				left = ((Point)bound.get(m)).x;
			}
			if (((Point)bound.get(m)).x > right){
				right = ((Point)bound.get(m)).x;
			}
			if (((Point)bound.get(m)).y < floor){
				floor = ((Point)bound.get(m)).y;
			}
			if (((Point)bound.get(m)).y > ceil){
				ceil = ((Point)bound.get(m)).y;
			}
		}
		int cLeft = this.level.pixelToColumn((float)left);
		int cRight = this.level.pixelToColumn((float)right);
		int cFloor = this.level.pixelToRow((float)floor);
		int cCeil = this.level.pixelToRow((float)ceil);
		if (cLeft < 0){ cLeft = 0; }
		if (cRight >= this.level.getColumns()){ cRight = this.level.getColumns() - 1; }
		if (cFloor < 0){ cFloor = 0; }
		if (cCeil >= this.level.getRows()){ cCeil = this.level.getRows() - 1; }
		
		// Both bounds are inclusive: columns 2 to 3 on row 5 collect tiles (2,5) and (3,5).
		int fetchX = cLeft, fetchY = cFloor;
		while (fetchX <= cRight){
			fetchY = cFloor;
			while (fetchY <= cCeil){
				pCells.add(this.level.getTile(fetchX ,fetchY));
				fetchY++;
			}
			fetchX++;
		}
		// round props only claim the cells near their center
		if (this.type == 0){	
			float propCenterX = this.getX() + this.getWidth() / 2;
			float propCenterY = this.getY() + this.getHeight() / 2;
			// With tile width 32 and prop height 48 the limit is 16 + 24 = 40; a tile is kept only
			// if its centre is within 40 of the prop centre on both axes.
			float diagonal = this.level.getTileWidth() / 2 + this.getHeight() / 2;
			for (int m = 0; m < pCells.size(); m++){
				if (Math.abs(propCenterX - ((MapTile)pCells.get(m)).centerX) < diagonal 
						&& Math.abs(propCenterY - ((MapTile)pCells.get(m)).centerY) < diagonal){
					this.occupiedCells.add(pCells.get(m));
				}
			}
		}else {
			// Non-round props share the pCells list itself instead of the list built at field
			// setup.
			this.occupiedCells = pCells;
		}
		int index = 0;
		while (index < this.occupiedCells.size()){
			// Each tile is locked while its prop is set; PropDestroyAction clears the field under
			// the same per-tile locks.
			synchronized(this.occupiedCells.get(index)){
				((MapTile)this.occupiedCells.get(index)).prop = this;
				index++;
			}
		}
	}
	
	public final List getOccupiedCells() {
		return this.occupiedCells;
	}

	/**
	 * Health never drops below 0 and reaching 0 does not call destroy. With maxHealth 100, health
	 * 40 gives 0.4, below 0.5, so level 2; at 0.85 or above no overlay is shown.
	 */
	public final void takeDamage(final int damage) {
		this.health -= damage;
		if (this.health < 0){ this.health = 0; }
		if ((float)this.health / this.maxHealth < 0.25f){
			this.showDamage(3);
		}else if ((float)this.health / this.maxHealth < 0.5f){
			this.showDamage(2);
		}else if ((float)this.health / this.maxHealth < 0.85f){
			this.showDamage(1);
		}
	}
	
	protected final boolean containsPoint(final float px, final float py) {
		boolean isTouched = false;
		// Inactive props never match, so destroy stops hits before its action runs.
		if (this.active == true){
			switch (this.type){
			case 0:{
				final float[] pos = this.getPosition();
				final float radius = this.width / 2;
				// A round prop matches when a_2.a on the point and getPosition() is no more than
				// half its width.
				if (org.andengine.f.h.a_2.a(px, py, pos[0], pos[1]) <= radius)
					isTouched = true;
				break;
			}
			case 1: {
				if (this.sprite.a(px, py)){
					isTouched = true;
				}
				break;
			}
			}
		}
		return isTouched;
	}
	
	public final void destroy() {
		this.active = false;
		this.engine.a(new PropDestroyAction(this));
	}
}
