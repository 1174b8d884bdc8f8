/*
 * Shows the result screen 2 s after finishLevel posts it. Here levelIndex carries finishLevel's
 * result code, 160 or 161. Open dialogs are hidden and music is stopped before levelResultMenu is
 * built and shown.
 */
package game.tankelite;

final class LevelStartRunnable implements Runnable {
	
	private GameMainScreen screen;
	private final int levelIndex;	
	LevelStartRunnable(GameMainScreen screen,int levelIndex) {
		this.levelIndex=levelIndex;
		this.screen=screen;
	}

	@Override
	public final void run() {
		if(this.screen.exitGameDialog.showing)
		{
			this.screen.exitGameDialog.hide();
		}
		if(this.screen.leaveLevelDialog.showing)
		{
			this.screen.leaveLevelDialog.hide();
		}

		this.screen.app.musicPlayer.stop();
		this.screen.levelResultMenu.createForLevel(this.screen.hud,Display.cameraWidth,Display.cameraHeight,this.levelIndex);
		this.screen.levelResultMenu.show(0, 0, 0);

		// Set after show. turretStats still holds the finished level's counts, which are cleared
		// only in LevelSetupRunnable.
		this.screen.levelResultMenu.setPickups(this.screen.app.turretStats,this.screen.hud);
	}
}
