/*
 * A raw HashMap from every CellType to the EM bullet's terrain value. BulletHitCheck stops a shot
 * on any non-zero value, so EM shots stop only on iron and pass over every other cell.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Only IRON differs here, with -1; every other CellType keeps 0.
 */
final class EmTerrainDamageMap extends HashMap {
	EmTerrainDamageMap(ShotDamageMap parent) {
		this.put(CellType.MUD, 0);
		this.put(CellType.DESERT, 0);
		this.put(CellType.SNOW, 0);
		this.put(CellType.GRASS, 0);
		this.put(CellType.SANDBAGS, 0);
		this.put(CellType.RIVER, 0);
		this.put(CellType.CONCRETE, 0);
		this.put(CellType.IRON, -1);
		this.put(CellType.BRICK, 0);
		this.put(CellType.TREES, 0);
		this.put(CellType.EMPTY, 0);
	}
}
