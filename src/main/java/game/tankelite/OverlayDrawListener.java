/*
 * Handles two garage-menu events: id 5 opens the title menu and id 6 the level-select menu, both
 * at full camera size, then closes the garage menu; other ids are ignored and false is returned.
 */
package game.tankelite;

import dalsatix.tankelite.upgrade.MenuListener;

final class OverlayDrawListener implements MenuListener
{
	private GameMainScreen screen;
	
	OverlayDrawListener(GameMainScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public boolean handleEvent(org.andengine.c.c.b.a.a_2 event)
	{
		switch (event.a())
		{
		case 5: {// pause
			screen.titleMenu.onSceneEnter(screen.hud, Display.cameraWidth, Display.cameraHeight);
			screen.titleMenu.show(0, 0, 0);
			screen.garageMenu.hide();
		}
		break;
		case 6: {// options
			screen.levelSelectMenu.onSceneEnter(screen.hud, Display.cameraWidth, Display.cameraHeight);
			screen.levelSelectMenu.show(0, 0, 0);
			screen.garageMenu.hide();
		}
		break;
		default:
		break;
		}
		
		return false;
	}
}
