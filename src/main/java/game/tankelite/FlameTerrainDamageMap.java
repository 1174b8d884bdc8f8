/*
 * Raw HashMap from CellType to the damage a flame deals to each terrain type, with values
 * autoboxed to Integer.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Every CellType has an entry; -1 marks sandbags, concrete, iron and brick, trees hold 50, and the
 * rest are 0.
 */
final class FlameTerrainDamageMap extends HashMap {
	FlameTerrainDamageMap(ShotDamageMap parent)  {
		this.put(CellType.MUD, 0);
		this.put(CellType.DESERT, 0);
		this.put(CellType.SNOW, 0);
		this.put(CellType.GRASS, 0);
		this.put(CellType.SANDBAGS, -1);
		this.put(CellType.RIVER, 0);
		this.put(CellType.CONCRETE, -1);
		this.put(CellType.IRON, -1);
		this.put(CellType.BRICK, -1);
		this.put(CellType.TREES, 50);
		this.put(CellType.EMPTY, 0);
	}
}
