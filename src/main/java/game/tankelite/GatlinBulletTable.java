/*
 * Gatlin bullet's fixed three-entry table, keyed 0 to 2 and filled at construction.
 */
package game.tankelite;

import java.util.HashMap;

final class GatlinBulletTable extends HashMap<Integer, Integer> {
    GatlinBulletTable(BulletTable outer) {
        put(0, 5);
        put(1, 10);
        put(2, 2);
    }
}
