/*
 * Maps role sprite ids to rectangles packed in bands on one sheet. Each rectangle is given as
 * left, top, width and height, as in the menu and UI maps, and 18 entries carry two extra counts.
 * The keys are 3 to 41, 58 to 62 and 120; none of them appears in UiSpriteMap or MenuSpriteMap.
 * Inside a band, left edges advance by each entry's width. Building the map also prints a fixed
 * line to standard output.
 */
package game.tankelite;

import android.util.SparseArray;

final class RoleSpriteMap extends SparseArray<Integer[]> {
    RoleSpriteMap(GameResources resources) {
        // 9 sits under 8 at top 10, the height of 8. Entry 11 starts at left 102, the width of 9.
        put(Integer.valueOf(8), new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(96), Integer.valueOf(10)});
        put(Integer.valueOf(9), new Integer[]{Integer.valueOf(0), Integer.valueOf(10), Integer.valueOf(102), Integer.valueOf(16)});
        put(Integer.valueOf(11), new Integer[]{Integer.valueOf(102), Integer.valueOf(0), Integer.valueOf(1246), Integer.valueOf(100), Integer.valueOf(1), Integer.valueOf(14)});
        // The second band starts at top 111. Its left edges step by each width: 0, 36, 93 (36 +
        // 57), 162, 210 and 274.
        put(Integer.valueOf(3), new Integer[]{Integer.valueOf(0), Integer.valueOf(111), Integer.valueOf(36), Integer.valueOf(36)});
        put(Integer.valueOf(4), new Integer[]{Integer.valueOf(36), Integer.valueOf(111), Integer.valueOf(57), Integer.valueOf(54)});
        put(Integer.valueOf(5), new Integer[]{Integer.valueOf(93), Integer.valueOf(111), Integer.valueOf(69), Integer.valueOf(66)});
        put(Integer.valueOf(6), new Integer[]{Integer.valueOf(162), Integer.valueOf(111), Integer.valueOf(48), Integer.valueOf(47)});
        put(Integer.valueOf(7), new Integer[]{Integer.valueOf(210), Integer.valueOf(111), Integer.valueOf(64), Integer.valueOf(64)});
        put(Integer.valueOf(10), new Integer[]{Integer.valueOf(274), Integer.valueOf(111), Integer.valueOf(96), Integer.valueOf(96)});
        // The band at top 211 holds three 384-wide entries at 0, 384 and 768, so 29 starts at 768
        // + 384 = 1152.
        put(Integer.valueOf(12), new Integer[]{Integer.valueOf(0), Integer.valueOf(211), Integer.valueOf(384), Integer.valueOf(96), Integer.valueOf(1), Integer.valueOf(4)});
        put(Integer.valueOf(13), new Integer[]{Integer.valueOf(384), Integer.valueOf(211), Integer.valueOf(384), Integer.valueOf(96), Integer.valueOf(1), Integer.valueOf(4)});
        put(Integer.valueOf(14), new Integer[]{Integer.valueOf(768), Integer.valueOf(211), Integer.valueOf(384), Integer.valueOf(96), Integer.valueOf(1), Integer.valueOf(4)});
        put(Integer.valueOf(29), new Integer[]{Integer.valueOf(1152), Integer.valueOf(211), Integer.valueOf(800), Integer.valueOf(20), Integer.valueOf(1), Integer.valueOf(2)});
        // 30 sits under 29 at 211 + 20 = 231, and the small entries from 23 onward start under it
        // at 231 + 8 = 239.
        put(Integer.valueOf(30), new Integer[]{Integer.valueOf(1152), Integer.valueOf(231), Integer.valueOf(800), Integer.valueOf(8), Integer.valueOf(1), Integer.valueOf(2)});
        // Left edges then step by width: 1152 + 10 = 1162, then + 11 = 1173, + 10 = 1183, + 17 =
        // 1200, and so on up to 1580 for entry 60.
        put(Integer.valueOf(23), new Integer[]{Integer.valueOf(1152), Integer.valueOf(239), Integer.valueOf(10), Integer.valueOf(12)});
        put(Integer.valueOf(24), new Integer[]{Integer.valueOf(1162), Integer.valueOf(239), Integer.valueOf(11), Integer.valueOf(11)});
        put(Integer.valueOf(25), new Integer[]{Integer.valueOf(1173), Integer.valueOf(239), Integer.valueOf(10), Integer.valueOf(24)});
        put(Integer.valueOf(26), new Integer[]{Integer.valueOf(1183), Integer.valueOf(239), Integer.valueOf(17), Integer.valueOf(12)});
        put(Integer.valueOf(31), new Integer[]{Integer.valueOf(1200), Integer.valueOf(239), Integer.valueOf(6), Integer.valueOf(6)});
        put(Integer.valueOf(32), new Integer[]{Integer.valueOf(1206), Integer.valueOf(239), Integer.valueOf(6), Integer.valueOf(6)});
        put(Integer.valueOf(33), new Integer[]{Integer.valueOf(1212), Integer.valueOf(239), Integer.valueOf(32), Integer.valueOf(7)});
        put(Integer.valueOf(34), new Integer[]{Integer.valueOf(1244), Integer.valueOf(239), Integer.valueOf(32), Integer.valueOf(7)});
        put(Integer.valueOf(35), new Integer[]{Integer.valueOf(1276), Integer.valueOf(239), Integer.valueOf(32), Integer.valueOf(32)});
        put(Integer.valueOf(36), new Integer[]{Integer.valueOf(1308), Integer.valueOf(239), Integer.valueOf(32), Integer.valueOf(32)});
        put(Integer.valueOf(37), new Integer[]{Integer.valueOf(1340), Integer.valueOf(239), Integer.valueOf(32), Integer.valueOf(32)});
        put(Integer.valueOf(38), new Integer[]{Integer.valueOf(1372), Integer.valueOf(239), Integer.valueOf(64), Integer.valueOf(64)});
        put(Integer.valueOf(39), new Integer[]{Integer.valueOf(1436), Integer.valueOf(239), Integer.valueOf(32), Integer.valueOf(32)});
        // 41 is put before 40, and 59 before 58 below. SparseArray keeps its keys sorted, so this
        // order changes no lookup.
        put(Integer.valueOf(41), new Integer[]{Integer.valueOf(1468), Integer.valueOf(239), Integer.valueOf(48), Integer.valueOf(41)});
        put(Integer.valueOf(40), new Integer[]{Integer.valueOf(1516), Integer.valueOf(239), Integer.valueOf(64), Integer.valueOf(60)});
        put(Integer.valueOf(60), new Integer[]{Integer.valueOf(1580), Integer.valueOf(239), Integer.valueOf(84), Integer.valueOf(21), Integer.valueOf(1), Integer.valueOf(4)});
        // The band at top 339 holds four 232-wide entries at 0, 232, 464 and 696, then 19 at 696 +
        // 232 = 928.
        put(Integer.valueOf(15), new Integer[]{Integer.valueOf(0), Integer.valueOf(339), Integer.valueOf(232), Integer.valueOf(111), Integer.valueOf(1), Integer.valueOf(4)});
        put(Integer.valueOf(16), new Integer[]{Integer.valueOf(232), Integer.valueOf(339), Integer.valueOf(232), Integer.valueOf(101), Integer.valueOf(1), Integer.valueOf(4)});
        put(Integer.valueOf(17), new Integer[]{Integer.valueOf(464), Integer.valueOf(339), Integer.valueOf(232), Integer.valueOf(105), Integer.valueOf(1), Integer.valueOf(4)});
        put(Integer.valueOf(18), new Integer[]{Integer.valueOf(696), Integer.valueOf(339), Integer.valueOf(232), Integer.valueOf(100), Integer.valueOf(1), Integer.valueOf(4)});
        put(Integer.valueOf(19), new Integer[]{Integer.valueOf(928), Integer.valueOf(339), Integer.valueOf(68), Integer.valueOf(85), Integer.valueOf(1), Integer.valueOf(1)});
        put(Integer.valueOf(20), new Integer[]{Integer.valueOf(996), Integer.valueOf(339), Integer.valueOf(68), Integer.valueOf(65), Integer.valueOf(1), Integer.valueOf(1)});
        put(Integer.valueOf(21), new Integer[]{Integer.valueOf(1064), Integer.valueOf(339), Integer.valueOf(58), Integer.valueOf(103), Integer.valueOf(1), Integer.valueOf(1)});
        put(Integer.valueOf(22), new Integer[]{Integer.valueOf(1122), Integer.valueOf(339), Integer.valueOf(58), Integer.valueOf(91), Integer.valueOf(1), Integer.valueOf(1)});
        // 27 starts at 1122 + 58 = 1180, and 28 at 1180 + 288 = 1468.
        put(Integer.valueOf(27), new Integer[]{Integer.valueOf(1180), Integer.valueOf(339), Integer.valueOf(288), Integer.valueOf(96), Integer.valueOf(1), Integer.valueOf(3)});
        put(Integer.valueOf(28), new Integer[]{Integer.valueOf(1468), Integer.valueOf(339), Integer.valueOf(90), Integer.valueOf(75), Integer.valueOf(1), Integer.valueOf(3)});
        // 59 is the tallest entry in this band, so the last band starts at 339 + 128 = 467.
        put(Integer.valueOf(59), new Integer[]{Integer.valueOf(1558), Integer.valueOf(339), Integer.valueOf(128), Integer.valueOf(128)});
        put(Integer.valueOf(58), new Integer[]{Integer.valueOf(1686), Integer.valueOf(339), Integer.valueOf(96), Integer.valueOf(96)});
        put(Integer.valueOf(62), new Integer[]{Integer.valueOf(0), Integer.valueOf(467), Integer.valueOf(768), Integer.valueOf(96), Integer.valueOf(1), Integer.valueOf(8)});
        put(Integer.valueOf(61), new Integer[]{Integer.valueOf(768), Integer.valueOf(467), Integer.valueOf(96), Integer.valueOf(96)});
        // Starts at 768 + 96 = 864, right after 61.
        put(Integer.valueOf(120), new Integer[]{Integer.valueOf(864), Integer.valueOf(467), Integer.valueOf(414), Integer.valueOf(60)});
        // Prints "picFileArray_Role:px=864py=467" each time the map is built. The numbers match
        // 120's left and top but are typed in, so they do not follow edits to that entry.
        System.out.println(new StringBuilder("picFileArray_Role:px=864").append("py=467").toString());
    }
}
