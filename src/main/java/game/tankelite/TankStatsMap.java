/*
 * For example, the medium row {100, 80, 5} means 100 health, 80 pixels per second and 5 tiles of
 * vision.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Integer[3] per chassis: base health, base speed in pixels per second, and vision range in
 * tiles.
 */
final class TankStatsMap extends HashMap {
    TankStatsMap(){
        put(TankType.LIGHT_TANK, new Integer[]{60, 100, 6});
        put(TankType.MEDIUM_TANK, new Integer[]{100, 80, 5});
        put(TankType.HEAVY_TANK, new Integer[]{150, 60, 4});
    }
}
