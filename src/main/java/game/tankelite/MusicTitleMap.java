/*
 * Chinese display titles for music ids 160 to 168, which GameResources exposes as musicTitlesCn
 * beside the English map.
 */
package game.tankelite;

import android.util.SparseArray;

final class MusicTitleMap extends SparseArray<String> {
    MusicTitleMap() {
        put(160, "波基上校进行曲");
        put(161, "喀秋莎");
        put(162, "草原啊草原");
        put(163, "神圣的战争");
        put(164, "英国掷弹兵之歌");
        put(165, "合众国战斗曲");
        put(166, "合众国行军进行曲");
        put(167, "艾瑞卡－德国国防军军歌");
        put(168, "装甲兵之歌");
    }
}
