/*
 * Fixed three-entry integer table for one bullet type, keyed 0 to 2 and built by BulletTable.
 */
package game.tankelite;

import java.util.HashMap;

final class ArmorBulletTable extends HashMap<Integer, Integer> {
    ArmorBulletTable(BulletTable outer) {
        put(0, 100);
        put(1, 100);
        put(2, 20);
    }
}
