/*
 * Three-entry table keyed 0 to 2 for the EM bullet type; it is a raw map, so reads need a cast.
 */
package game.tankelite;

import java.util.HashMap;

final class EmBulletTable extends HashMap {
    EmBulletTable(BulletTable outer) {
        put(0, 2);
        put(1, 4);
        put(2, 1);
    }
}
