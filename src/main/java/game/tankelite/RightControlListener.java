/*
 * Listener for the right control: a(x, y) passes moves to playerTank.move only while the tank is
 * active, and a() only logs.
 */
package game.tankelite;

final class RightControlListener implements org.andengine.b.a.a.a.e {
	private GameMainScreen screen;

	RightControlListener(GameMainScreen owner) {
		this.screen=owner;
	}

	
	@Override
	public final void a() {
		System.out.println("control clicked...");
	}

	@Override
	public final void a(float x, float y) {
		if(this.screen.battlefield.playerTank.active)
		{
			this.screen.battlefield.playerTank.move(x, y);
		}
	}
}
