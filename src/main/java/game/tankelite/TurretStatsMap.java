/*
 * Builds a raw HashMap from every TurretType to its own new Integer[3], so callers cast each value
 * and read indexes 0, 1 and 2. Only the EM turret has a reload of 0, and no turret uses -1.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Integer[3] per turret: reload time in milliseconds (0 fires a continuous beam, -1 one shot at a
 * time), projectile speed in pixels per second, and range in tiles.
 */
final class TurretStatsMap extends HashMap {
    TurretStatsMap(){
        put(TurretType.GATLIN_TURRET, new Integer[]{60, 600, 4});
        put(TurretType.SHOTGUN_TURRET, new Integer[]{500, 500, 3});
        put(TurretType.ARMOR_TURRET, new Integer[]{800, 500, 5});
        put(TurretType.REBOUND_TURRET, new Integer[]{700, 400, 5});
        put(TurretType.FLAME_TURRET, new Integer[]{300, 300, 3});
        put(TurretType.MISSILE_TURRET, new Integer[]{1500, 250, 7});
        put(TurretType.EM_TURRET, new Integer[]{0, 1000, 4});
        put(TurretType.LASER_TURRET, new Integer[]{2000, 1000, 5});
    }
}
