/*
 * Left control that, before its base handling, can move either control to the point where a touch
 * begins.
 */
package game.tankelite;

final class MoveTouchControl extends org.andengine.b.a.a.a.a_2 {

private GameMainScreen screen;

MoveTouchControl(GameMainScreen screen, float pControlBaseX, float pControlBaseY,
	org.andengine.b.a.b pCamera, org.andengine.opengl.c.c.b pControlBaseTextureRegion,
	org.andengine.opengl.c.c.b pControlKnobTextureRegion, float pControlKnobScale, org.andengine.opengl.e.e pVertexBufferObjectManager, org.andengine.b.a.a.a.e pControlListener)
{	
	super(pControlBaseX,pControlBaseY,pCamera, pControlBaseTextureRegion,pControlKnobTextureRegion ,0.1f,pVertexBufferObjectManager,pControlListener);
	this.screen=screen;
}

@Override
public final boolean a(org.andengine.d.b.a_2 pSceneTouchEvent) {
		return super.a(pSceneTouchEvent);
}

/**
 * Touches in the top 15% of the camera, or while weaponMenu is showing, pass on without moving any
 * control.
 */
@Override
protected final boolean b(org.andengine.d.b.a_2 pSceneTouchEvent) {
	float x=pSceneTouchEvent.b();
	float y=pSceneTouchEvent.c();
	//按下点位于顶部状态栏以下时，把对应的方向键移动到按下的位置
	if(pSceneTouchEvent.e()==0&&!this.screen.weaponMenu.showing&&y>=Display.cameraHeight*0.15F)
	{
		// Clamps x into minX..maxX and caps y at maxY. With minX 90 and maxX 750 on an 800-wide
		// camera, a touch at x 30 lands at 90 and moves leftControl, while one at 500 moves
		// rightControl.
		if(y>this.screen.maxY)
		{
			y=this.screen.maxY;
		}
		if(x<screen.minX)
		{
			x=screen.minX;
		}
		if(x>screen.maxX)
		{
			x=screen.maxX;
		}
		System.out.println("moveControl:x="+x+"y="+y);
		org.andengine.b.a.a.a.a_2 usedController;	
		if(x<Display.cameraWidth/2)
		{
			usedController=this.screen.leftControl;
		}
		else
		{
			usedController=this.screen.rightControl;
		}			
		float left = x - usedController.c().d() / 2.0F;
		float top = y - usedController.c().A() / 2.0F;
		usedController.c().b(left, top);
		left = x - usedController.d().d() / 2.0F;
		top = y - usedController.d().A() / 2.0F;
		usedController.d().b(left, top);
	}
	return super.b(pSceneTouchEvent);
}
}
