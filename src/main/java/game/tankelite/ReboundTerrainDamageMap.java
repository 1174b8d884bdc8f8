/*
 * Fills the rebound bullet's terrain table once, at construction, with an entry for every CellType
 * listed, so a lookup for any of those types never returns null.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Damage map for rebound bullet
 *
 */
final class ReboundTerrainDamageMap extends HashMap
{
	ReboundTerrainDamageMap(ShotDamageMap host)
	{
		// Rebound deals 100 to sandbags, concrete and brick; iron stays immune at -1.
		this.put(CellType.MUD, 0);
		this.put(CellType.DESERT, 0);
		this.put(CellType.SNOW, 0);
		this.put(CellType.GRASS, 0);

		this.put(CellType.SANDBAGS, 100);
		this.put(CellType.RIVER, 0);
		this.put(CellType.CONCRETE, 100);
		this.put(CellType.IRON, -1);
		this.put(CellType.BRICK, 100);

		this.put(CellType.TREES, 0);
		this.put(CellType.EMPTY, 0);
    }
}
