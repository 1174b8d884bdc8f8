/*
 * English display titles for music ids 160 to 168, matching MusicFileMap's ids; MusicTitleMap
 * holds the Chinese titles for the same ids.
 */
package game.tankelite;

import android.util.SparseArray;

final class MusicTitleEnMap extends SparseArray<String> {
    MusicTitleEnMap() {
        put(160, "The Colonel Bogey March");
        put(161, "Katyusha");
        put(162, "Steppe cavalry song");
        put(163, "The sacred war");
        put(164, "The British Grenadiers");
        put(165, "Battle Hymn of the Republic");
        put(166, "US Field Artillery March");
        put(167, "Erika");
        put(168, "Panzerlied");
    }
}
