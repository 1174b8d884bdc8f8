/*
 * Starting unlock state for music ids 160 to 168, where only 160 is unlocked. SaveData stores each
 * flag under its id as a string, and load() overwrites every entry it finds in storage.
 */
package game.tankelite;

import java.util.HashMap;

final class MusicUnlockDefaults extends HashMap<Integer, Boolean> {
    MusicUnlockDefaults(SaveData saveData) {
        put(Integer.valueOf(160), Boolean.TRUE);
        put(Integer.valueOf(161), Boolean.FALSE);
        put(Integer.valueOf(162), Boolean.FALSE);
        put(Integer.valueOf(163), Boolean.FALSE);
        put(Integer.valueOf(164), Boolean.FALSE);
        put(Integer.valueOf(165), Boolean.FALSE);
        put(Integer.valueOf(166), Boolean.FALSE);
        put(Integer.valueOf(167), Boolean.FALSE);
        put(Integer.valueOf(168), Boolean.FALSE);
    }
}
