package game.tankelite;

import java.util.HashMap;

/**
 * Light 6, medium 4, heavy 2. An unlisted type yields null.
 */
final class TankArmorTable extends HashMap<TankType, Integer> {
    TankArmorTable(WeaponDamageMap outer) {
        put(TankType.LIGHT_TANK, Integer.valueOf(6));
        put(TankType.MEDIUM_TANK, Integer.valueOf(4));
        put(TankType.HEAVY_TANK, Integer.valueOf(2));
    }
}
