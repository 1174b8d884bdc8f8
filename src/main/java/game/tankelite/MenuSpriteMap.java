/*
 * Maps menu sprite ids to rectangles on one packed sheet, given as left, top, width and height;
 * ids 102, 103, 108 and 110 carry two extra counts after these. Entries run in bands. Inside a
 * band, each left edge is the previous left edge plus that entry's width, and the next band starts
 * at the bottom of the tallest entry above it. Resizing one entry keeps this packing only if the
 * entries after it in its band move too. Keys are unboxed to SparseArray's int keys, which it
 * keeps sorted, so the order of the put calls does not affect lookups.
 */
package game.tankelite;

import android.util.SparseArray;

final class MenuSpriteMap extends SparseArray<Integer[]> {
    MenuSpriteMap(GameResources resources) {
        // The first band starts at top 0. Entry 102 is 768 wide, so 112 begins at left 768, and
        // 123 begins at 768 + 69 = 837.
        put(Integer.valueOf(102), new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(768), Integer.valueOf(384), Integer.valueOf(3), Integer.valueOf(8)});
        put(Integer.valueOf(112), new Integer[]{Integer.valueOf(768), Integer.valueOf(0), Integer.valueOf(69), Integer.valueOf(480)});
        put(Integer.valueOf(123), new Integer[]{Integer.valueOf(837), Integer.valueOf(0), Integer.valueOf(433), Integer.valueOf(125)});
        put(Integer.valueOf(125), new Integer[]{Integer.valueOf(1270), Integer.valueOf(0), Integer.valueOf(433), Integer.valueOf(140)});
        // This is a sub-row inside the first band. 127 sits at top 140, just under 125, which is
        // 140 high; 129 then starts at 837 + 478 = 1315.
        put(Integer.valueOf(127), new Integer[]{Integer.valueOf(837), Integer.valueOf(140), Integer.valueOf(478), Integer.valueOf(152)});
        put(Integer.valueOf(129), new Integer[]{Integer.valueOf(1315), Integer.valueOf(140), Integer.valueOf(433), Integer.valueOf(152)});
        // The next sub-row starts at 140 + 152 = 292, which is the height of 127 and 129.
        put(Integer.valueOf(131), new Integer[]{Integer.valueOf(837), Integer.valueOf(292), Integer.valueOf(433), Integer.valueOf(152)});
        put(Integer.valueOf(133), new Integer[]{Integer.valueOf(1270), Integer.valueOf(292), Integer.valueOf(448), Integer.valueOf(152)});
        // The second band begins at top 480, the bottom of 112, which is the tallest entry above
        // it (0 + 480).
        put(Integer.valueOf(103), new Integer[]{Integer.valueOf(0), Integer.valueOf(480), Integer.valueOf(960), Integer.valueOf(96), Integer.valueOf(1), Integer.valueOf(4)});
        put(Integer.valueOf(122), new Integer[]{Integer.valueOf(960), Integer.valueOf(480), Integer.valueOf(310), Integer.valueOf(45)});
        // Equal widths give even steps: 1270 + 153 = 1423, then 1576, then 1729.
        put(Integer.valueOf(124), new Integer[]{Integer.valueOf(1270), Integer.valueOf(480), Integer.valueOf(153), Integer.valueOf(45)});
        put(Integer.valueOf(126), new Integer[]{Integer.valueOf(1423), Integer.valueOf(480), Integer.valueOf(153), Integer.valueOf(45)});
        put(Integer.valueOf(128), new Integer[]{Integer.valueOf(1576), Integer.valueOf(480), Integer.valueOf(153), Integer.valueOf(45)});
        put(Integer.valueOf(130), new Integer[]{Integer.valueOf(1729), Integer.valueOf(480), Integer.valueOf(258), Integer.valueOf(45)});
        // This sub-row starts at 480 + 45 = 525, and its left edges step from 960 to 1218 to 1476
        // by the width of 258.
        put(Integer.valueOf(132), new Integer[]{Integer.valueOf(960), Integer.valueOf(525), Integer.valueOf(258), Integer.valueOf(45)});
        put(Integer.valueOf(134), new Integer[]{Integer.valueOf(1218), Integer.valueOf(525), Integer.valueOf(258), Integer.valueOf(45)});
        put(Integer.valueOf(136), new Integer[]{Integer.valueOf(1476), Integer.valueOf(525), Integer.valueOf(209), Integer.valueOf(45)});
        // The third band starts at 480 + 96 = 576, below 103, whose height is 96.
        put(Integer.valueOf(116), new Integer[]{Integer.valueOf(0), Integer.valueOf(576), Integer.valueOf(960), Integer.valueOf(540)});
        put(Integer.valueOf(138), new Integer[]{Integer.valueOf(960), Integer.valueOf(576), Integer.valueOf(148), Integer.valueOf(237)});
        put(Integer.valueOf(139), new Integer[]{Integer.valueOf(1108), Integer.valueOf(576), Integer.valueOf(148), Integer.valueOf(204)});
        put(Integer.valueOf(140), new Integer[]{Integer.valueOf(1256), Integer.valueOf(576), Integer.valueOf(148), Integer.valueOf(194)});
        put(Integer.valueOf(141), new Integer[]{Integer.valueOf(1404), Integer.valueOf(576), Integer.valueOf(148), Integer.valueOf(211)});
        // This sub-row starts at 576 + 237 = 813, because 138 is the tallest of 138 to 141.
        put(Integer.valueOf(142), new Integer[]{Integer.valueOf(960), Integer.valueOf(813), Integer.valueOf(148), Integer.valueOf(270)});
        put(Integer.valueOf(143), new Integer[]{Integer.valueOf(1108), Integer.valueOf(813), Integer.valueOf(148), Integer.valueOf(231)});
        put(Integer.valueOf(144), new Integer[]{Integer.valueOf(1256), Integer.valueOf(813), Integer.valueOf(148), Integer.valueOf(240)});
        put(Integer.valueOf(145), new Integer[]{Integer.valueOf(1404), Integer.valueOf(813), Integer.valueOf(148), Integer.valueOf(220)});
        // This band starts at 576 + 540 = 1116, the bottom of 116.
        put(Integer.valueOf(110), new Integer[]{Integer.valueOf(0), Integer.valueOf(1116), Integer.valueOf(384), Integer.valueOf(128), Integer.valueOf(1), Integer.valueOf(3)});
        put(Integer.valueOf(115), new Integer[]{Integer.valueOf(384), Integer.valueOf(1116), Integer.valueOf(287), Integer.valueOf(64)});
        put(Integer.valueOf(118), new Integer[]{Integer.valueOf(671), Integer.valueOf(1116), Integer.valueOf(128), Integer.valueOf(120)});
        put(Integer.valueOf(121), new Integer[]{Integer.valueOf(799), Integer.valueOf(1116), Integer.valueOf(414), Integer.valueOf(60)});
        put(Integer.valueOf(135), new Integer[]{Integer.valueOf(1213), Integer.valueOf(1116), Integer.valueOf(477), Integer.valueOf(152)});
        put(Integer.valueOf(137), new Integer[]{Integer.valueOf(1690), Integer.valueOf(1116), Integer.valueOf(346), Integer.valueOf(152)});
        // This band starts at 1116 + 152 = 1268, because 135 and 137 are the tallest entries above
        // it.
        put(Integer.valueOf(108), new Integer[]{Integer.valueOf(0), Integer.valueOf(1268), Integer.valueOf(1000), Integer.valueOf(80), Integer.valueOf(1), Integer.valueOf(5)});
        put(Integer.valueOf(146), new Integer[]{Integer.valueOf(1000), Integer.valueOf(1268), Integer.valueOf(240), Integer.valueOf(96)});
        put(Integer.valueOf(147), new Integer[]{Integer.valueOf(1240), Integer.valueOf(1268), Integer.valueOf(240), Integer.valueOf(96)});
        put(Integer.valueOf(148), new Integer[]{Integer.valueOf(1480), Integer.valueOf(1268), Integer.valueOf(480), Integer.valueOf(30)});
        // This band starts at 1268 + 96 = 1364, set by the 96-high entries 146 and 147.
        put(Integer.valueOf(149), new Integer[]{Integer.valueOf(0), Integer.valueOf(1364), Integer.valueOf(960), Integer.valueOf(540)});
        put(Integer.valueOf(151), new Integer[]{Integer.valueOf(960), Integer.valueOf(1364), Integer.valueOf(433), Integer.valueOf(114)});
        put(Integer.valueOf(156), new Integer[]{Integer.valueOf(1393), Integer.valueOf(1364), Integer.valueOf(255), Integer.valueOf(23)});
        put(Integer.valueOf(152), new Integer[]{Integer.valueOf(1648), Integer.valueOf(1364), Integer.valueOf(240), Integer.valueOf(70)});
        // This sub-row starts at 1364 + 114 = 1478, under 151. Entry 154 starts at 960 + 240 =
        // 1200, and 155 at 1200 + 538 = 1738.
        put(Integer.valueOf(153), new Integer[]{Integer.valueOf(960), Integer.valueOf(1478), Integer.valueOf(240), Integer.valueOf(96)});
        put(Integer.valueOf(154), new Integer[]{Integer.valueOf(1200), Integer.valueOf(1478), Integer.valueOf(538), Integer.valueOf(39)});
        put(Integer.valueOf(155), new Integer[]{Integer.valueOf(1738), Integer.valueOf(1478), Integer.valueOf(216), Integer.valueOf(192)});
    }
}
