/*
 * Raw HashMap of missile damage to terrain, with an entry for every CellType value.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Every CellType maps to 0, so this table treats no terrain type differently from another.
 */
final class MissileTerrainDamageMap extends HashMap {
	MissileTerrainDamageMap(ShotDamageMap parent) {
		this.put(CellType.MUD, 0);
		this.put(CellType.DESERT, 0);
		this.put(CellType.SNOW, 0);
		this.put(CellType.GRASS, 0);
		this.put(CellType.SANDBAGS, 0);
		this.put(CellType.RIVER, 0);
		this.put(CellType.CONCRETE, 0);
		this.put(CellType.IRON, 0);
		this.put(CellType.BRICK, 0);
		this.put(CellType.TREES, 0);
		this.put(CellType.EMPTY, 0);
	}
}
