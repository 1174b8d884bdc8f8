/*
 * Rebound bullet's three values under keys 0 to 2, added once in the constructor.
 */
package game.tankelite;

import java.util.HashMap;

final class ReboundBulletTable extends HashMap<Integer, Integer> {
    ReboundBulletTable(BulletTable outer) {
        put(0, 100);
        put(1, 100);
        put(2, 10);
    }
}
