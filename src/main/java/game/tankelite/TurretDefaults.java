/*
 * Default values for each of the eight turret types, three integers each, which SaveData uses
 * until load() replaces them. Only the gatlin turret starts with nonzero first two values (1 and
 * 4), and the third value differs per turret. save() stores each array as text, for example
 * "0,0,100" for the shotgun.
 */
package game.tankelite;

import java.util.HashMap;

final class TurretDefaults extends HashMap<TurretType, Integer[]> {
    TurretDefaults(SaveData saveData) {
        put(TurretType.GATLIN_TURRET, new Integer[]{Integer.valueOf(1), Integer.valueOf(4), Integer.valueOf(5000)});
        put(TurretType.SHOTGUN_TURRET, new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(100)});
        put(TurretType.ARMOR_TURRET, new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(10)});
        put(TurretType.REBOUND_TURRET, new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(10)});
        put(TurretType.FLAME_TURRET, new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(150)});
        put(TurretType.MISSILE_TURRET, new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(5)});
        put(TurretType.EM_TURRET, new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(50)});
        put(TurretType.LASER_TURRET, new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(15)});
    }
}
