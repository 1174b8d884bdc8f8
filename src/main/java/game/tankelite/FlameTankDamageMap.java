/*
 * Raw HashMap from TankType to flame damage; a type not listed returns null.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Damage falls with tank weight: 15 for light, 10 for medium, 5 for heavy.
 */
final class FlameTankDamageMap extends HashMap {
	FlameTankDamageMap(WeaponDamageMap parent) {
		this.put(TankType.LIGHT_TANK, 15);
		this.put(TankType.MEDIUM_TANK, 10);
		this.put(TankType.HEAVY_TANK, 5);
	}
}
