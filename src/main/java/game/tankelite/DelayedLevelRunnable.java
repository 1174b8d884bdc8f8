/*
 * Runs after the 500 ms delay set by endLevel or the start menu item, and hands a
 * LevelSetupRunnable for its level index to screen.engine.a.
 */
package game.tankelite;

final class DelayedLevelRunnable implements Runnable {
	final GameMainScreen screen;

			private final int levelIndex;

	DelayedLevelRunnable(final GameMainScreen gameMainScreen, final int index) {
		this.screen = gameMainScreen;
		this.levelIndex = index;
	}

	@Override
	public final void run() {
		//关卡设置会修改游戏场景的内容
		screen.engine.a(
			new LevelSetupRunnable(this,levelIndex));
	}
}
