/*
 * A raw HashMap from each of three chassis types to the EM bullet's value, filled in the
 * constructor. The WeaponDamageMap argument is not used.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Light 3, medium 2, heavy 1. It is a raw map, so callers must cast.
 */
final class EmTankDamageMap extends HashMap {
    EmTankDamageMap(WeaponDamageMap outer) {
        put(TankType.LIGHT_TANK, Integer.valueOf(3));
        put(TankType.MEDIUM_TANK, Integer.valueOf(2));
        put(TankType.HEAVY_TANK, Integer.valueOf(1));
    }
}
