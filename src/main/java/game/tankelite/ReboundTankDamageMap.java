/*
 * Fills the rebound bullet's chassis damage table once, at construction; heavier chassis take
 * less.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Uses the same values as ArmorTankDamageMap: 40, 25 and 15 from light to heavy.
 */
final class ReboundTankDamageMap extends HashMap {
	ReboundTankDamageMap(WeaponDamageMap parent) {
		this.put(TankType.LIGHT_TANK, 40);
		this.put(TankType.MEDIUM_TANK, 25);
		this.put(TankType.HEAVY_TANK, 15);
	}
}
