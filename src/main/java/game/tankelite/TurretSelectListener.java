/*
 * Maps weapon-menu ids 0 to 7 to a turret type, applies it to both the gauge menu and the player
 * tank, refreshes the gauges when they are visible, and closes the weapon menu whatever the id.
 */
package game.tankelite;

import dalsatix.tankelite.upgrade.MenuListener;

final class TurretSelectListener implements MenuListener
{
	private GameMainScreen screen;
	
	TurretSelectListener(GameMainScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public boolean handleEvent(org.andengine.c.c.b.a.a_2 event)
	{
		TurretType type = null;
		switch (event.a())
		{
		case 0: {// Machine gun
			type = TurretType.GATLIN_TURRET;
		}
		break;
		case 1: {// Shotgun
			type = TurretType.SHOTGUN_TURRET;
		}
		break;
		case 2: {
			type = TurretType.ARMOR_TURRET;
		}
		break;
		case 3: {// Rebound
			type = TurretType.REBOUND_TURRET;
		}
		break;
		case 4: {
			type = TurretType.FLAME_TURRET;
		}
		break;
		case 5: {// Missile
			type = TurretType.MISSILE_TURRET;
		}
		break;
		case 6: {// e&m
			type = TurretType.EM_TURRET;
		}
		break;
		case 7: {// laser
			type = TurretType.LASER_TURRET;
		}
		break;
		// Any other id leaves type null, and that null still reaches setWeapon and setTurretType
		// below.
		default:
		break;
		}
		screen.gaugeMenu.setWeapon(type);
		screen.battlefield.playerTank.setTurretType(type);
		
		// Refresh the gauge values
		if (screen.gaugeMenu.showing)
		{
			// Values are read after setTurretType, so they show the tank's state with the new
			// turret.
			screen.gaugeMenu.showHealth(screen.battlefield.playerTank.health, screen.battlefield.playerTank.maxHealth);
			screen.gaugeMenu.setCooldown(screen.battlefield.playerTank.cooldownTicks, screen.battlefield.playerTank.maxCooldownTicks);
		}
		screen.weaponMenu.hide();
		
		return false;
	}
}
