/*
 * Fills the shotgun bullet's chassis damage table once, at construction, with one integer per
 * TankType.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Damage falls with tank weight: 5 for light, 2 for medium, 1 for heavy.
 */
final class ShotgunTankDamageMap extends HashMap {
	ShotgunTankDamageMap(WeaponDamageMap parent) {
		this.put(TankType.LIGHT_TANK, 5);
		this.put(TankType.MEDIUM_TANK, 2);
		this.put(TankType.HEAVY_TANK, 1);
	}
}
