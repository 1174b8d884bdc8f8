package game.tankelite;

import dalsatix.tankelite.upgrade.Dialog;
import dalsatix.tankelite.upgrade.Listener;

final class RestartDialogListener implements Listener
{
	// Attributes
	private GameMainScreen screen;
	
	// Constructor
	RestartDialogListener(GameMainScreen screen)
	{
		this.screen = screen;
	}
	
	// Listen to events
	@Override
	public void onDialogButton(Dialog dialog, int which)
	{
		// Yes resets stats before rebuilding the scene, then reopens options and hides the gauge.
		switch (which)
		{
		case 0: {// Yes
			// Restart the game
			// Initialize stats
			screen.app.turretStats.clear();
			
			// Reopen the options menu
			screen.levelSelectMenu.onSceneEnter(screen.hud, Display.cameraWidth, Display.cameraHeight);
			screen.levelSelectMenu.show(0, 0, 0);
			
			// Clear controls
			if (screen.battlefield.playerTank.faction == TankUnit.STATE_ACTIVE)
			{
				// Controls are cleared only while the player tank is still active.
				screen.clearControls();
			}
			
			// Restart game
			screen.battlefield.indexGroups();	
			screen.gaugeMenu.hide();
			}
		break;
		case 1: {// No
			}
		break;
		default:
		break;
		}
		// Runs for every button, including No and unknown ones.
		dialog.hide();
	}	
}
