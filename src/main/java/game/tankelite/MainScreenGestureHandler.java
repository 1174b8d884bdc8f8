/*
 * Turns touches on the level scene into camera drags and tank orders. Case 0 records the touch
 * point and world.g()/h() as the drag origin. Case 2 moves world once the finger passes a 20 px
 * dead zone and marks the gesture as a drag. Case 1, if no drag happened, maps the point to a tile
 * and turns it into an attack, a cancel or a move order. Double taps arrive as onDoubleTapEvent.
 */
package game.tankelite;

import android.content.Context;

final class MainScreenGestureHandler extends GestureInputHandler {
	private GameMainScreen mainScreen;
	private float touchStartX=0.0f;
	private float touchStartY=0.0f;
	private float lastX=0.0f;
	private float lastY=0.0f;
	private float dragStartX=0.0f;
	private float dragStartY=0.0f;
	private float offsetX=0.0f;
	private float offsetY=0.0f;
	/**
	 * Set by a drag and cleared by the next case 1, so lifting after a drag never also issues a
	 * tap order.
	 */
	private boolean ignoreNextMove=false;
	
	MainScreenGestureHandler(GameMainScreen mainScreen,
			Context context) {
			super(context);
			this.mainScreen=mainScreen;
	}
	@Override
	public final boolean a(org.andengine.c.c.d pScene,
			org.andengine.d.b.a_2 pSceneTouchEvent) {
		switch(pSceneTouchEvent.e())
		{
		case 0:
			{	
				this.touchStartX=pSceneTouchEvent.b();
				this.touchStartY=pSceneTouchEvent.c();
				this.lastX=this.touchStartX;
				this.lastY=this.touchStartY;
				this.dragStartX=this.mainScreen.world.g();
				this.dragStartY=this.mainScreen.world.h();
				
				this.offsetX=0.0f;
				this.offsetY=0.0f;
				break;
			}
		case 1:
			{
				//up
				if(this.ignoreNextMove)
				{
					this.ignoreNextMove=false;
					break;
				}
				// Priority on the tile is a prop first, then an occupying unit, then an empty
				// unblocked tile; nothing happens while the player tank is missing or inactive.
				int tx=this.mainScreen.battlefield.pixelToColumn(pSceneTouchEvent.b());
				int ty=this.mainScreen.battlefield.pixelToRow(pSceneTouchEvent.c());
				//处理单击事件（以玩家的左键点击合法的移动目标为例）
				if(this.mainScreen.battlefield.playerTank!=null&&this.mainScreen.battlefield.playerTank.active)
				{
					MapTile t=this.mainScreen.battlefield.getTile(tx, ty);
					if(t.prop!=null)
					{
						System.out.println("occupiedProp!=null...");
						//移动时需要注意的事情有，1.考虑当前移动对陷阱造成的伤害；2.对扔甩道具的捡取；3.道路的标记；
						this.mainScreen.battlefield.playerTank.clearOrders();
						float[] v=t.prop.getPosition();
						this.mainScreen.battlefield.showCursorAt(v[0], v[1], null);
						this.mainScreen.battlefield.playerTank.attackProp(t.prop);
					}
					else if(t.owner!=null)
					{						
							// Tapping the player's own tile cancels its orders and hides the
							// cursor.
							if(t.owner.equals(this.mainScreen.battlefield.playerTank))
							{
								this.mainScreen.battlefield.playerTank.clearOrders();
								this.mainScreen.battlefield.hideCursor();
							}
							else
							{
								this.mainScreen.battlefield.playerTank.clearOrders();
								this.mainScreen.battlefield.showCursorAt(pSceneTouchEvent.b(), pSceneTouchEvent.c(), t.owner);
								// Any occupant other than the player must be an EnemyTankUnit for this
								// cast.
								this.mainScreen.battlefield.playerTank.attackTank((EnemyTankUnit)t.owner);
							}
					}
					else
					{
						if(!t.isBlockedFor(this.mainScreen.battlefield.playerTank, null))
						{
							this.mainScreen.battlefield.playerTank.moveToCell(t,true);
						}
					}	
				}				

				break;
			}
		case 2:
			{
				float xOffset=pSceneTouchEvent.b()-this.lastX;
				float yOffset=pSceneTouchEvent.c()-this.lastY;

				// Each axis is pulled 20 px toward zero once either axis passes 20: a move of (35,
				// -28) becomes (15, -8), and world is asked to sit at the drag origin minus that.
				if(Math.abs(xOffset)>20.0f
						||Math.abs(yOffset)>20.0f)
				{
					if(yOffset<0.0f)
					{
						yOffset=yOffset+20.0f;
					}
					else
					{
						yOffset=yOffset-20.0f;
					}
					if(xOffset<0.0f)
					{
						xOffset=xOffset+20.0f;
					}
					else
					{
						xOffset=xOffset-20.0f;
					}
					this.offsetY=yOffset;
					this.offsetX=xOffset;
					{	
						float newX=this.dragStartX-this.offsetX;
						float newY=this.dragStartY-this.offsetY;
						this.mainScreen.world.a(newX, newY);
						// lastX and lastY follow how far world.g() and h() actually moved, so the
						// next offset is measured from where world ended up and not from the
						// finger's last position.
						float deltaX=this.mainScreen.world.g()-this.dragStartX;
						float deltaY=this.mainScreen.world.h()-this.dragStartY;
						this.lastX=deltaX+this.touchStartX;
						this.lastY=this.touchStartY+deltaY;
						this.ignoreNextMove=true;
						if(this.mainScreen.battlefield.playerTank!=null)
						{
							this.mainScreen.battlefield.playerTank.cooldown=100;
						}
					}
				}	
				break;
			}
		}
		return super.a(pScene, pSceneTouchEvent);
	}

	/**
	 * Reads the scene event that GestureInputHandler stored. An EMPTY tile becomes a move order
	 * and the cursor is hidden. Any other tile type shows the cursor on its centre and calls
	 * attackTilesAround. Returns true in every case.
	 */
	@Override
	protected final boolean onDoubleTapEvent(org.andengine.d.b.a_2 pSceneTouchEvent) {
		if(this.mainScreen.battlefield.playerTank!=null&&this.mainScreen.battlefield.playerTank.active)
		{
			int tx=this.mainScreen.battlefield.pixelToColumn(pSceneTouchEvent.b());
			int ty=this.mainScreen.battlefield.pixelToRow(pSceneTouchEvent.c());
			MapTile t=this.mainScreen.battlefield.getTile(tx, ty);
			if(t.type==CellType.EMPTY)
			{			
					this.mainScreen.battlefield.playerTank.clearOrders();
					this.mainScreen.battlefield.playerTank.moveToCell(t,true);
					this.mainScreen.battlefield.hideCursor();
			}
			else
			{
				this.mainScreen.battlefield.playerTank.clearOrders();
				this.mainScreen.battlefield.showCursorAt(t.centerX, t.centerY,null);
				this.mainScreen.battlefield.playerTank.attackTilesAround(t);
			}
		}
		return true;
	}

}
