/*
 * Fixed table of per-turret integer stats keyed by TurretType, filled once in the constructor. The
 * map is raw, so readers cast each value back to Integer[].
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Integer[4] per turret type. Column 2 times 25 becomes maxCooldownTicks in
 * PlayerTankUnit.resetUpgrades.
 */
final class PlayerTurretStatsMap extends HashMap {
    PlayerTurretStatsMap(){
        // Following the class note, this row's column 2 value of 200 gives maxCooldownTicks 5000,
        // and the laser's 15 gives 375.
        put(TurretType.GATLIN_TURRET, new Integer[]{0, 200, 200, 100});
        put(TurretType.SHOTGUN_TURRET, new Integer[]{1000, 220, 100, 110});
        put(TurretType.ARMOR_TURRET, new Integer[]{1600, 240, 20, 120});
        put(TurretType.REBOUND_TURRET, new Integer[]{2000, 260, 10, 200});
        put(TurretType.FLAME_TURRET, new Integer[]{2600, 300, 50, 240});
        put(TurretType.MISSILE_TURRET, new Integer[]{3500, 350, 5, 300});
        put(TurretType.EM_TURRET, new Integer[]{5000, 400, 100, 200});
        put(TurretType.LASER_TURRET, new Integer[]{7000, 500, 15, 260});
    }
}
