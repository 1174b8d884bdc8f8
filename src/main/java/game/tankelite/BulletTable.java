/*
 * Builds one map in its constructor, from each of eight BulletType constants to that type's
 * three-entry integer table, each keyed 0 to 2. The map is raw, so any value read back must be
 * cast before its entries are used.
 */
package game.tankelite;

import java.util.HashMap;

final class BulletTable extends HashMap {
    BulletTable() {
        put(BulletType.GATLIN_BULLET, new GatlinBulletTable(this));
        put(BulletType.SHOTGUN_BULLET, new ShotgunBulletTable(this));
        put(BulletType.ARMOR_BULLET, new ArmorBulletTable(this));
        put(BulletType.FLAME_BULLET, new FlameBulletTable(this));
        put(BulletType.REBOUND_BULLET, new ReboundBulletTable(this));
        put(BulletType.MISSILE_BULLET, new MissileBulletTable(this));
        put(BulletType.EM_BULLET, new EmBulletTable(this));
        put(BulletType.LASER_BULLET, new LaserBulletTable(this));
    }
}
