/*
 * Maps music ids 160 to 168 to MP3 asset paths. The same ids key the English and Chinese title
 * maps and MusicUnlockDefaults.
 */
package game.tankelite;

import android.util.SparseArray;

final class MusicFileMap extends SparseArray<String> {
    MusicFileMap() {
        put(160, "music/bojishangxiao.mp3");
        put(161, "music/kaqiusha.mp3");
        put(162, "music/chaoyuanchaoyuan.mp3");
        put(163, "music/shenshendezhanzen.mp3");
        put(164, "music/thebritishgrenadiers.mp3");
        put(165, "music/hezhongguozhandou.mp3");
        put(166, "music/meijunxingjun.mp3");
        put(167, "music/erika.mp3");
        put(168, "music/panzerlied.mp3");
    }
}
