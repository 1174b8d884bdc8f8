/*
 * Missile bullet's table, keyed 0 to 2; it is a raw map, so callers cast what they read.
 */
package game.tankelite;

import java.util.HashMap;

final class MissileBulletTable extends HashMap {
    MissileBulletTable(BulletTable outer) {
        put(0, 100);
        put(1, 100);
        put(2, 35);
    }
}
