/*
 * Typed map from TankType to missile damage; its values are the largest of the tank damage maps
 * shown.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Light 100, medium 70, heavy 50. An unlisted type yields null.
 */
final class MissileTankDamageMap extends HashMap<TankType, Integer>
{
    MissileTankDamageMap(WeaponDamageMap outer)
    {
        put(TankType.LIGHT_TANK, Integer.valueOf(100));
        put(TankType.MEDIUM_TANK, Integer.valueOf(70));
        put(TankType.HEAVY_TANK, Integer.valueOf(50));
    }
}
