/*
 * Maps the integer keys 0, 1 and 2 to the amounts 20, 300 and 100.
 */
package game.tankelite;

import java.util.HashMap;

final class RewardMap extends HashMap {
    RewardMap(){
        put(0, 20);
        put(1, 300);
        put(2, 100);
    }
}
