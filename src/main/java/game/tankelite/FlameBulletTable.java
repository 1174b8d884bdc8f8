/*
 * Flame bullet's fixed table, keyed 0 to 2 and filled once when BulletTable is constructed.
 */
package game.tankelite;

import java.util.HashMap;

final class FlameBulletTable extends HashMap<Integer, Integer> {
    FlameBulletTable(BulletTable outer) {
        put(0, 20);
        put(1, 10);
        put(2, 2);
    }
}
