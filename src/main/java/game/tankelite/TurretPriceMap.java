/*
 * Maps every TurretType to its coin bonus in a raw HashMap filled by the constructor, so readers
 * get Object values and must cast them to Integer.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Coins per destroyed enemy turret, added to the chassis value for the kill bonus.
 */
final class TurretPriceMap extends HashMap {
    TurretPriceMap(){
        put(TurretType.GATLIN_TURRET, 10);
        put(TurretType.SHOTGUN_TURRET, 15);
        put(TurretType.ARMOR_TURRET, 20);
        put(TurretType.REBOUND_TURRET, 25);
        put(TurretType.FLAME_TURRET, 25);
        put(TurretType.MISSILE_TURRET, 35);
        put(TurretType.EM_TURRET, 40);
        put(TurretType.LASER_TURRET, 50);
    }
}
