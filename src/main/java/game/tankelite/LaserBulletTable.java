/*
 * Laser bullet's three integer values under keys 0 to 2, set when BulletTable builds it.
 */
package game.tankelite;

import java.util.HashMap;

final class LaserBulletTable extends HashMap<Integer, Integer> {
    LaserBulletTable(BulletTable outer) {
        put(0, 5);
        put(1, 10);
        put(2, 4);
    }
}
