/*
 * Maps UI sprite ids to rectangles packed in bands on one sheet. Each rectangle is given as left,
 * top, width and height, and twelve entries carry two extra counts. Within a band, each left edge
 * is the previous left edge plus that entry's width, and most bands start where an entry above
 * them ends. Building the map also prints a fixed line to standard output.
 */
package game.tankelite;

import android.util.SparseArray;

final class UiSpriteMap extends SparseArray<Integer[]> {
    UiSpriteMap(GameResources resources) {
        // The 160-high entries 80 and 82 set the first band. 81 starts at 160 + 160 = 320, and 83
        // at 320 + 64 = 384.
        put(Integer.valueOf(80), new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(160), Integer.valueOf(160)});
        put(Integer.valueOf(82), new Integer[]{Integer.valueOf(160), Integer.valueOf(0), Integer.valueOf(160), Integer.valueOf(160)});
        put(Integer.valueOf(81), new Integer[]{Integer.valueOf(320), Integer.valueOf(0), Integer.valueOf(64), Integer.valueOf(64)});
        put(Integer.valueOf(83), new Integer[]{Integer.valueOf(384), Integer.valueOf(0), Integer.valueOf(120), Integer.valueOf(50), Integer.valueOf(1), Integer.valueOf(2)});
        // 84 sits under 83 at top 50, the height of 83; 88 then starts at 384 + 120 = 504, past
        // the wider of the two.
        put(Integer.valueOf(84), new Integer[]{Integer.valueOf(384), Integer.valueOf(50), Integer.valueOf(90), Integer.valueOf(50), Integer.valueOf(1), Integer.valueOf(2)});
        put(Integer.valueOf(88), new Integer[]{Integer.valueOf(504), Integer.valueOf(0), Integer.valueOf(128), Integer.valueOf(128)});
        put(Integer.valueOf(90), new Integer[]{Integer.valueOf(632), Integer.valueOf(0), Integer.valueOf(23), Integer.valueOf(93)});
        // 89, 91, 92 and 93 stack at left 655 (632 + 23), at tops 0, 36, 36 + 36 = 72 and 72 + 21
        // = 93.
        put(Integer.valueOf(89), new Integer[]{Integer.valueOf(655), Integer.valueOf(0), Integer.valueOf(240), Integer.valueOf(36)});
        put(Integer.valueOf(91), new Integer[]{Integer.valueOf(655), Integer.valueOf(36), Integer.valueOf(244), Integer.valueOf(36)});
        put(Integer.valueOf(92), new Integer[]{Integer.valueOf(655), Integer.valueOf(72), Integer.valueOf(229), Integer.valueOf(21)});
        put(Integer.valueOf(93), new Integer[]{Integer.valueOf(655), Integer.valueOf(93), Integer.valueOf(49), Integer.valueOf(14)});
        put(Integer.valueOf(98), new Integer[]{Integer.valueOf(900), Integer.valueOf(0), Integer.valueOf(69), Integer.valueOf(59)});
        // This full-width band starts at top 160, under 80 and 82. Entries 86 and 87 follow at
        // tops 288 and 416, each 128 lower.
        put(Integer.valueOf(85), new Integer[]{Integer.valueOf(0), Integer.valueOf(160), Integer.valueOf(1024), Integer.valueOf(128), Integer.valueOf(1), Integer.valueOf(8)});
        put(Integer.valueOf(86), new Integer[]{Integer.valueOf(0), Integer.valueOf(288), Integer.valueOf(1024), Integer.valueOf(128), Integer.valueOf(1), Integer.valueOf(8)});
        put(Integer.valueOf(87), new Integer[]{Integer.valueOf(0), Integer.valueOf(416), Integer.valueOf(1024), Integer.valueOf(128), Integer.valueOf(1), Integer.valueOf(8)});
        // This band starts at 416 + 128 = 544. 104 starts at left 480, and 105 at 480 + 128 = 608.
        put(Integer.valueOf(94), new Integer[]{Integer.valueOf(0), Integer.valueOf(544), Integer.valueOf(480), Integer.valueOf(96), Integer.valueOf(1), Integer.valueOf(5)});
        put(Integer.valueOf(104), new Integer[]{Integer.valueOf(480), Integer.valueOf(544), Integer.valueOf(128), Integer.valueOf(128)});
        put(Integer.valueOf(105), new Integer[]{Integer.valueOf(608), Integer.valueOf(544), Integer.valueOf(397), Integer.valueOf(128)});
        // This band starts at 544 + 128 = 672, and 113 starts at left 640, the width of 95.
        put(Integer.valueOf(95), new Integer[]{Integer.valueOf(0), Integer.valueOf(672), Integer.valueOf(640), Integer.valueOf(64), Integer.valueOf(1), Integer.valueOf(10)});
        put(Integer.valueOf(113), new Integer[]{Integer.valueOf(640), Integer.valueOf(672), Integer.valueOf(347), Integer.valueOf(69)});
        // This band starts at 672 + 69 = 741, under 113, the taller entry in the band above.
        put(Integer.valueOf(99), new Integer[]{Integer.valueOf(0), Integer.valueOf(741), Integer.valueOf(770), Integer.valueOf(96), Integer.valueOf(1), Integer.valueOf(11)});
        put(Integer.valueOf(107), new Integer[]{Integer.valueOf(770), Integer.valueOf(741), Integer.valueOf(66), Integer.valueOf(88)});
        // This band starts at 741 + 96 = 837, and 119 starts at left 960 + 32 = 992.
        put(Integer.valueOf(97), new Integer[]{Integer.valueOf(0), Integer.valueOf(837), Integer.valueOf(960), Integer.valueOf(96), Integer.valueOf(1), Integer.valueOf(4)});
        put(Integer.valueOf(109), new Integer[]{Integer.valueOf(960), Integer.valueOf(837), Integer.valueOf(32), Integer.valueOf(32)});
        put(Integer.valueOf(119), new Integer[]{Integer.valueOf(992), Integer.valueOf(837), Integer.valueOf(145), Integer.valueOf(127)});
        // 117 starts at 837 + 96 = 933, under 97. Entry 119, which is 127 high, lies to the right
        // of it, and 100 and 101 follow at 933 + 70 = 1003.
        put(Integer.valueOf(117), new Integer[]{Integer.valueOf(0), Integer.valueOf(933), Integer.valueOf(960), Integer.valueOf(70), Integer.valueOf(1), Integer.valueOf(4)});
        put(Integer.valueOf(100), new Integer[]{Integer.valueOf(0), Integer.valueOf(1003), Integer.valueOf(480), Integer.valueOf(120), Integer.valueOf(1), Integer.valueOf(4)});
        put(Integer.valueOf(101), new Integer[]{Integer.valueOf(480), Integer.valueOf(1003), Integer.valueOf(480), Integer.valueOf(120), Integer.valueOf(1), Integer.valueOf(4)});
        put(Integer.valueOf(111), new Integer[]{Integer.valueOf(960), Integer.valueOf(1003), Integer.valueOf(57), Integer.valueOf(16)});
        // 114 sits under 111 at 1003 + 16 = 1019.
        put(Integer.valueOf(114), new Integer[]{Integer.valueOf(960), Integer.valueOf(1019), Integer.valueOf(64), Integer.valueOf(32)});
        // Prints "picFileArray_UI_0=960py=1003" each time the map is built. The numbers match
        // 111's left and top but are typed in, so they do not follow edits to that entry.
        System.out.println(new StringBuilder("picFileArray_UI_0=960").append("py=1003").toString());
    }
}
