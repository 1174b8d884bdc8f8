/*
 * Raw HashMap of laser damage per CellType: 20 for sandbags and brick, 10 for concrete and trees,
 * -1 for iron and 0 elsewhere.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * All eleven CellType values are listed, so a lookup by any tile type returns an Integer, not
 * null.
 */
final class LaserTerrainDamageMap extends HashMap {
	LaserTerrainDamageMap(ShotDamageMap parent) {
		this.put(CellType.MUD, 0);
		this.put(CellType.DESERT, 0);
		this.put(CellType.SNOW, 0);
		this.put(CellType.GRASS, 0);
		this.put(CellType.SANDBAGS, 20);
		this.put(CellType.RIVER, 0);
		this.put(CellType.CONCRETE, 10);
		this.put(CellType.IRON, -1);
		this.put(CellType.BRICK, 20);
		this.put(CellType.TREES, 10);
		this.put(CellType.EMPTY, 0);
	}
}
