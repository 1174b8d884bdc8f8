package game.tankelite;

final class ClearControlsRunnable implements Runnable {
	
	private GameMainScreen screen;
	ClearControlsRunnable(GameMainScreen screen)
	{
		this.screen=screen;
	}
	@Override
	public final void run() {
		// Only leftControl and scene2 get y(). Both references are nulled so later code sees no
		// controls.
		this.screen.leftControl.y();
		this.screen.scene2.y();
		this.screen.leftControl=null;
		this.screen.rightControl=null;
	}
}
