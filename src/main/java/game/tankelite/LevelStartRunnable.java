package game.tankelite;

/**
 * Shows the level intro after finishLevel's 2-second delay.
 */
final class LevelStartRunnable implements Runnable {
	
	private GameMainScreen screen;
	private final int levelIndex;	
	LevelStartRunnable(GameMainScreen screen,int levelIndex) {
		this.levelIndex=levelIndex;
		this.screen=screen;
	}

	@Override
	public final void run() {
		// Checked again because either menu can be reopened during the delay after finishLevel.
		if(this.screen.settingsMenu.showing)
		{
			this.screen.settingsMenu.hide();
		}
		if(this.screen.exitMenu.showing)
		{
			this.screen.exitMenu.hide();
		}

		this.screen.app.musicPlayer.stop();
		this.screen.levelIntroMenu.createForLevel(this.screen.hud,Display.cameraWidth,Display.cameraHeight,this.levelIndex);
		this.screen.levelIntroMenu.show(0, 0, 0);

		// Set after show. turretStats still holds the finished level's counts, which are cleared
		// only in LevelSetupRunnable.
		this.screen.levelIntroMenu.setPickups(this.screen.app.turretStats,this.screen.hud);
	}
}
