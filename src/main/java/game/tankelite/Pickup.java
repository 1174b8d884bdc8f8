/*
 * Places a blinking collectible sprite of one of three types at a point, adds it to the level's
 * pickup list and attaches it at z-index 9. Its size and range come from Display.cameraWidth.
 * aimAt adds a Rotator to the entity and sets the shot vector toward a point. turnToward picks the
 * shorter turn direction and target angle, and rotate steps through it on each call, updating the
 * rotation and shot vector. removeShot detaches the Rotator.
 */
package game.tankelite;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Types 0, 1 and 2 draw texture ids 39, 41 and 40, which are coin, diamond and gear in
 * TexturePathTable. Any other type keeps baseSize 0 and range 100 and gets a null texture.
 */
public final class Pickup extends SpriteObject{
	
	/**
	 * Holds the level's whole ResourceManager, not a single texture.
	 */
	private ResourceManager textures = null;
	private org.andengine.c.c.d scene = null;
	/**
	 * The level's shared list, not a copy; layoutSprites appends this pickup to it.
	 */
	List pickups = null;
	public org.andengine.c.e.d sprite = null;
	public int type = 0;
	/**
	 * 0.2 of the camera width for types 0 to 2, and 0 otherwise.
	 */
	public float baseSize = 0;
	/**
	 * Length of the shot vector set by aimAt and rotate; it shrinks from type 0 to type 2, so a
	 * camera width of 800 gives 96, 64 and 32.
	 */
	float range = 100.0f;
	/**
	 * Non-null only between aimAt and removeShot, which is exactly what isShooting reports.
	 */
	private org.andengine.b.b.a.a_2 shot = null;
	/**
	 * Angle added or removed per rotate call.
	 */
	private float turnStep = 5.0f;
	/**
	 * 1 or -1 while a turn is in progress, and 0 when none is.
	 */
	private float turnDirection = 0.0f;
	private float targetAngle = 0.0f;
	private float angle = 0.0f;
	/**
	 * Static, so one instance is shared by all pickups.
	 */
	public static final Map presets = new RewardMap();
	
	protected Pickup(final org.andengine.e.a.b engine, final LevelScene master, final int type, final float xPos, final float yPos) {
		super(engine);
		textures = master.resources;
		scene = master.scene;
		this.type = type;
		switch (this.type) {
		case 0:
			baseSize = Display.cameraWidth * 0.2f;
			range = Display.cameraWidth * 0.12f;
			break;
		case 1:
			baseSize = Display.cameraWidth * 0.2f;
			range = Display.cameraWidth * 0.08f;
			break;
		case 2:
			baseSize = Display.cameraWidth * 0.2f;
			range = Display.cameraWidth * 0.04f;
			break;
		}
		// This list must be set before layoutSprites, which adds this object to it.
		this.pickups = master.pickups;
		this.layoutSprites(textures, null, (int)xPos, (int)yPos, 0, 0);
		this.attachTo(scene, 9);
		// ready is set only after the pickup is attached.
		master.ready = true;
	}

	@Override
	protected final void layoutSprites(final ResourceManager res, final org.andengine.opengl.c.c.a_2 tReg, final int xPos, final int yPos, final int tWidth, final int tHeight) {
		org.andengine.opengl.c.c.d texture = null;
		float width = 0, height = 0;
		float relX = 0, relY = 0;
		switch (type){
		case 0:
			texture = (org.andengine.opengl.c.c.d) res.textures.get(39);
			// For example, with Display.cameraWidth 800 the width is 32 and relX is xPos minus 16, so the
			// sprite is centred on xPos.
			width = Display.cameraWidth * 0.04f;
			height = width * (texture.e() / texture.d());
			relX = xPos - width / 2;
			relY = yPos - height / 2;
			break;
		case 1:
			texture = (org.andengine.opengl.c.c.d) res.textures.get(41);
			width = Display.cameraWidth * 0.06f;
			height = width * (texture.e() / texture.d());
			relX = xPos - width / 2;
			relY = yPos - height / 2;
			break;
		case 2:
			texture = (org.andengine.opengl.c.c.d) res.textures.get(40);
			width = Display.cameraWidth * 0.08f;
			height = width * (texture.e() / texture.d());
			relX = xPos - width / 2;
			relY = yPos - height / 2;
			break;
		}
		sprite = new org.andengine.c.e.d(relX, relY, width, height, texture, this.engine.f());
		// The sprite is itself the entity, so modifiers and rotation apply to it directly.
		entity = sprite;
		this.width = width;
		this.height = height;
		// blink a random number of times
		org.andengine.c.a.b bright = new org.andengine.c.a.b(2.0f, new org.andengine.f.e.a_2(1.0f, 1.0f, 1.0f), new org.andengine.f.e.a_2(0.0f, 0.0f ,0.0f));
		org.andengine.c.a.a_2 stay = new org.andengine.c.a.a_2(2.0f, 1, 0);
		Random rand = new Random();
		// Repeat count is 5 to 7, because nextInt(3) yields 0 to 2.
		org.andengine.c.a.c repeat = new org.andengine.c.a.c(rand.nextInt(3) + 5);
		org.andengine.c.a.k shine = new org.andengine.c.a.k(bright, stay);
		StatusListener listener = new StatusListener(this);
		// StatusListener gets the loop's events and holds this pickup.
		org.andengine.c.a.r blink = new org.andengine.c.a.r(listener, repeat, shine);
		entity.a(blink);
		// Appended last, after the sprite and its blink are set up.
		pickups.add(this);
	}
	
	/**
	 * Advances angle by turnStep per call until targetAngle is passed, then snaps to targetAngle %
	 * 360. For example, 365 goes to 370, and the next call sets 10. Needs shot to be non-null
	 * whenever turnDirection is nonzero.
	 */
	protected final void rotate() {
		// step toward the target angle and stop once it is reached
		if (this.turnDirection != 0){
			if (this.turnDirection > 0){
				if (this.angle + this.turnStep <= this.targetAngle){
					this.angle += this.turnStep;
				}else{
					this.angle = this.targetAngle % 360;
					this.turnDirection = 0;
				}
			}else{
				if (this.angle - this.turnStep >= this.targetAngle){
					this.angle -= this.turnStep;
				}else{
					this.angle = this.targetAngle % 360;
					this.turnDirection = 0;
				}
			}
			this.entity.c(this.angle);
			// The shot vector is recomputed from the new angle on every step, so it stays aligned
			// with the rotation.
			float length = (float) (this.range * Math.cos(org.andengine.f.h.a_2.b(angle)));
			float height = (float) (this.range * Math.sin(org.andengine.f.h.a_2.b(angle)));
			this.shot.a(length, height);
		}
	}
	
	public final void aimAt(final float xPos, final float yPos) {
		float[] thisPos = this.getPosition();
		float relX = xPos - thisPos[0], relY = yPos - thisPos[1];
		// This local angle goes straight to Math.cos and Math.sin below, so it is in radians; the
		// field gets the value after a_2.a.
		float targetAngle = org.andengine.f.h.a_2.a(relY, relX);
		// isShooting stays true from here until removeShot.
		this.shot = new Rotator(this, this.entity);
		this.entity.a(this.shot);
		this.targetAngle = org.andengine.f.h.a_2.a(targetAngle);
		// angle restarts at 0, so later turnToward calls measure from 0 whatever the earlier
		// rotation was.
		this.angle = 0;
		double length = this.range * Math.cos(targetAngle);
		double height = this.range * Math.sin(targetAngle);
		this.shot.a((float) length, (float) height);
	}
	
	public final void turnToward(final float xPos, final float yPos) {
		float[] thisPos = this.getPosition();
		float relX = xPos - thisPos[0], relY = yPos - thisPos[1];
		float targetAngle = org.andengine.f.h.a_2.a(relY, relX);
		targetAngle = org.andengine.f.h.a_2.a(targetAngle);
		// Picks the shorter turn. For example, angle 350 and target 10 give rotate -340. That is
		// beyond 180, so the turn goes +1 to targetAngle 370. A zero difference leaves any earlier
		// turn running.
		float rotate = (targetAngle % 360 - this.angle % 360) % 360;
		float absolute = Math.abs(rotate);
		if (rotate != 0){
			if (absolute <= 180){
				if (rotate > 0){
					this.turnDirection = 1;
					this.targetAngle = this.angle + absolute;
				}else{
					this.turnDirection = -1;
					this.targetAngle = this.angle - absolute;
				}
			}else{
				// Example: angle 10 and target 350 give rotate 340, so the turn goes -1 to
				// targetAngle -10. rotate then steps through 5, 0, -5 and -10 and stops there.
				if (rotate > 0){
					this.turnDirection = -1;
					this.targetAngle = this.angle - (360 - absolute);
				}else{
					this.turnDirection = 1;
					this.targetAngle = this.angle + (360 - absolute);
				}
			}
		}
	}
	
	/**
	 * After this, turnDirection must be zero before rotate runs again, since rotate dereferences
	 * shot.
	 */
	public final void removeShot(){
		// Detaches the Rotator from the entity before dropping the reference.
		this.entity.b(this.shot);
		this.shot = null;
	}
	
	public final boolean isShooting() { return this.shot != null; }
}
