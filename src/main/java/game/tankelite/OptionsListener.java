/*
 * Handles options-menu events by id: id 3 repositions both motion controls and toggles the weapon
 * menu, id 4 opens a centred leave-level dialog, and ids 0 and 1 store the sound and music
 * settings; false is always returned.
 */
package game.tankelite;

import dalsatix.tankelite.upgrade.MenuListener;
import dalsatix.tankelite.upgrade.ToggleItem;

final class OptionsListener implements MenuListener
{
	private GameMainScreen screen;
	
	OptionsListener(GameMainScreen scene)
	{
		this.screen = scene;
	}
	
	@Override
	public boolean handleEvent(org.andengine.c.c.b.a.a_2 event) 
	{
		switch (event.a())
		{
		case 3:{// Shop
			// Update motion controls
				if (screen.leftControl != null && screen.rightControl != null)
				{
					screen.layoutControl(screen.leftControl, screen.minX, screen.maxY);
					screen.layoutControl(screen.rightControl, screen.maxX, screen.maxY);
				}
				
				// When opening, the menu is entered at 18% of camera height and placed at 20%,
				// e.g. 86 high at y 96 for a 480-high camera, then given the player tank's turret
				// type.
				if (!screen.weaponMenu.showing)
				{
					screen.weaponMenu.onSceneEnter(screen.hud, Display.cameraWidth, (int)(Display.cameraHeight * 0.18F));
					screen.weaponMenu.show(0, (int)(Display.cameraHeight * 0.2F), 0);
					screen.weaponMenu.setTurretType(screen.battlefield.playerTank.turretType);
				}
				else 
				{
					screen.weaponMenu.hide();
				}
		}
		break;
		case 4:{// Exit Game
			// For an 800 by 480 camera the dialog is 560 by 336, placed at 120, 72.
			float w = Display.cameraWidth * 0.7F;
			float h = w * 0.6F;
			float x = (Display.cameraWidth - w) / 2.0F;
			float y = (Display.cameraHeight - h) / 2.0F;
			
			screen.leaveLevelDialog.onSceneEnter(screen.hud, (int)w, (int)h);
			screen.leaveLevelDialog.show((int)x, (int)y, 0);
			}
		break;
		case 0: {// Sound On/Off
			// A checked toggle means off, so the stored value is the inverse of isChecked.
			if (((ToggleItem)event).isChecked())
			{
				screen.app.engine.envSettings.put("sound_on", false);
			}
			else 
			{
				screen.app.engine.envSettings.put("sound_on", true);
			}
		}
		break;
		case 1: {// Music On/Off
			if (((ToggleItem)event).isChecked())
			{
				// The setting is written before the music call, so any read of music_on during
				// that call sees the new value.
				screen.app.engine.envSettings.put("music_on", false);
				screen.battlefield.stopMusic();
			}
			else 
			{
				screen.app.engine.envSettings.put("music_on", true);
				screen.battlefield.playRandomMusic();
			}
		}
		break;
		default:
		break;
		}
		
		return false;
	}
}
