/*
 * A raw HashMap from each tank chassis to damage, filled in the constructor. The WeaponDamageMap
 * argument is not used.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Damage falls with tank weight: 40 for light, 25 for medium, 15 for heavy.
 */
final class ArmorTankDamageMap extends HashMap {
	ArmorTankDamageMap(WeaponDamageMap parent) {
		this.put(TankType.LIGHT_TANK, 40);
		this.put(TankType.MEDIUM_TANK, 25);
		this.put(TankType.HEAVY_TANK, 15);
	}
}
