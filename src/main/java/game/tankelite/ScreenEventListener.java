/*
 * Handles level-select events: ids 0 and 1 open the garage or title menu full-screen and close
 * this menu, ids of 3 or more start a level, and id 2 or a negative id does nothing.
 */
package game.tankelite;

import dalsatix.tankelite.upgrade.MenuListener;

final class ScreenEventListener implements MenuListener
{
	private GameMainScreen screen;
	
	ScreenEventListener(GameMainScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public boolean handleEvent(org.andengine.c.c.b.a.a_2 event)
	{
		if (event.a() >= 3)
		{
			// Items from index 3 on select a level
			int index = event.a() - 3;
			screen.endLevel(index);
			screen.levelSelectMenu.hide();
		}
		else 
		{
			switch (event.a())
			{
			case 0: {// Game Over
				screen.garageMenu.onSceneEnter(screen.hud, Display.cameraWidth, Display.cameraHeight);
				screen.garageMenu.show(0, 0, 0);
				screen.levelSelectMenu.hide();
			}
			break;		
			case 1: {// Pause
				screen.titleMenu.onSceneEnter(screen.hud, Display.cameraWidth, Display.cameraHeight);
				screen.titleMenu.show(0, 0, 0);
				screen.levelSelectMenu.hide();
				}
			break;
			default:
			break;
			}
		}
		
		return false;
	}
}
