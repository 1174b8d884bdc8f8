package game.tankelite;

import dalsatix.tankelite.upgrade.Dialog;
import dalsatix.tankelite.upgrade.Listener;

final class ExitDialogListener implements Listener
{
	// Attributes
	private GameMainScreen screen;
	
	// Constructor
	ExitDialogListener(GameMainScreen screen)
	{
		this.screen = screen;
	}
	
	// Listen to events
	@Override
	public void onDialogButton(Dialog dialog, int which)
	{
		// Yes finishes the activity. No only closes the dialog, and any other button is ignored.
		switch (which)
		{
		case 0: {// Yes
			// Exit game
			screen.engine.finish();
		}
		break;
		case 1: {// No
			// Continue playing
			dialog.hide();
		}
		break;
		default:
		break;
		}
	}
}
