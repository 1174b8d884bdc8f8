package game.tankelite;

final class ClearControlsRunnable implements Runnable {
	
	private GameMainScreen screen;
	ClearControlsRunnable(GameMainScreen screen)
	{
		this.screen=screen;
	}
	@Override
	public final void run() {
		// Only leftControl and hudScene get y(). Both references are nulled so later code sees no
		// controls.
		this.screen.leftControl.y();
		this.screen.hudScene.y();
		this.screen.leftControl=null;
		this.screen.rightControl=null;
	}
}
