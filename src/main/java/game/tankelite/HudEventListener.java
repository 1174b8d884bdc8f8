/*
 * Routes result-menu events by id: ids 0 and 1 open the garage or title menu at full camera size,
 * and ids 2 and 3 replay the current level or move to the next one, each closing the result menu;
 * false is always returned.
 */
package game.tankelite;

import dalsatix.tankelite.upgrade.MenuListener;

final class HudEventListener implements MenuListener
{
	private GameMainScreen screen;
	
	HudEventListener(GameMainScreen scene)
	{
		this.screen = scene;
	}
	
	@Override
	public boolean handleEvent(org.andengine.c.c.b.a.a_2 event) 
	{
		switch (event.a())
		{
		case 0: {// Game Over
			screen.garageMenu.onSceneEnter(screen.hud, Display.cameraWidth, Display.cameraHeight);
			screen.garageMenu.show(0, 0, 0);
			screen.levelResultMenu.hide();
		}
		break;	
		case 1: {// Pause
			screen.titleMenu.onSceneEnter(screen.hud, Display.cameraWidth, Display.cameraHeight);
			screen.titleMenu.show(0, 0, 0);
			screen.levelResultMenu.hide();
			}
		break;
		case 2:{// play game
			screen.levelResultMenu.hide();
			screen.endLevel(screen.levelIndex);
		}
		break;
		case 3: {// next level
			screen.levelResultMenu.hide();
			// Adding one moves forward a single level, so at level 4 this calls endLevel(5).
			screen.endLevel(screen.levelIndex + 1);
			}
		break;
		default:
		break;
		}
		return false;
	}
}
