/*
 * Typed map from TankType to laser damage, filled with boxed Integers.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Light 6, medium 4, heavy 2. An unlisted type yields null.
 */
final class LaserTankDamageMap extends HashMap<TankType, Integer> {
    LaserTankDamageMap(WeaponDamageMap outer) {
        put(TankType.LIGHT_TANK, Integer.valueOf(6));
        put(TankType.MEDIUM_TANK, Integer.valueOf(4));
        put(TankType.HEAVY_TANK, Integer.valueOf(2));
    }
}
