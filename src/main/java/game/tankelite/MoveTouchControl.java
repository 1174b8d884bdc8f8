package game.tankelite;

/**
 * Touch control that relocates the left or right control to the press point before normal
 * handling.
 */
final class MoveTouchControl extends org.andengine.b.a.a.a.a_2 {

private GameMainScreen screen;

MoveTouchControl(GameMainScreen mGameMainScreen, float pControlBaseSHORT, float pControlBaseY,
	org.andengine.b.a.b pCamera, org.andengine.opengl.c.c.b pControlBaseTextureRegion,
	org.andengine.opengl.c.c.b pControlKnobTextureRegion, float pControlKnobScale, org.andengine.opengl.e.e pVertexBufferObjectManager, org.andengine.b.a.a.a.e pControlListener)
{	
	super(pControlBaseSHORT,pControlBaseY,pCamera, pControlBaseTextureRegion,pControlKnobTextureRegion ,0.1f,pVertexBufferObjectManager,pControlListener);
	this.screen=mGameMainScreen;
}

@Override
public final boolean a(org.andengine.d.b.a_2 pSceneTouchEvent) {
		return super.a(pSceneTouchEvent);
}

@Override
protected final boolean b(org.andengine.d.b.a_2 pSceneTouchEvent) {
	float f2=pSceneTouchEvent.b();
	float f3=pSceneTouchEvent.c();
	//按下点位于顶部状态栏以下时，把对应的方向键移动到按下的位置
	if(pSceneTouchEvent.e()==0&&!this.screen.shopMenu.showing&&f3>=Display.cameraHeight*0.15F)
	{
		// Clamped into the minX..maxX and y <= maxY bounds set in LevelSetupRunnable.
		if(f3>this.screen.maxY)
		{
			f3=this.screen.maxY;
		}
		if(f2<screen.minX)
		{
			f2=screen.minX;
		}
		if(f2>screen.maxX)
		{
			f2=screen.maxX;
		}
		System.out.println("moveControl:x="+f2+"y="+f3);
		org.andengine.b.a.a.a.a_2 usedController;	
		// The left half of the camera picks the left control. For example, with width 800 a press
		// at x = 300 moves the left control.
		if(f2<Display.cameraWidth/2)
		{
			usedController=this.screen.leftControl;
		}
		else
		{
			usedController=this.screen.rightControl;
		}			
		// Base and knob are each centred on the clamped point by subtracting half their own size.
		float f4 = f2 - usedController.c().d() / 2.0F;
		float f5 = f3 - usedController.c().A() / 2.0F;
		usedController.c().b(f4, f5);
		f4 = f2 - usedController.d().d() / 2.0F;
		f5 = f3 - usedController.d().A() / 2.0F;
		usedController.d().b(f4, f5);
	}
	return super.b(pSceneTouchEvent);
}
}
