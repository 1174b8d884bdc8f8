/*
 * Fills the shotgun bullet's terrain table once, at construction, with an entry for every CellType
 * listed, so a lookup for any of them never returns null. Values follow the rebound table: a
 * damage amount, 0, or -1.
 */
package game.tankelite;

import java.util.HashMap;

/// <summary>
/// Damage map for shotgun bullet
/// </summary>
final class ShotgunTerrainDamageMap extends HashMap 
{
    ShotgunTerrainDamageMap(ShotDamageMap host) 
    {
        // Same values as the gatlin table: sandbags 30, brick 20, and concrete and iron immune.
        this.put(CellType.MUD, 0);
        this.put(CellType.DESERT, 0);
        this.put(CellType.SNOW, 0);
        this.put(CellType.GRASS, 0);

        this.put(CellType.SANDBAGS, 30);
        this.put(CellType.RIVER, 0);
        this.put(CellType.CONCRETE, -1);
        this.put(CellType.IRON, -1);
        this.put(CellType.BRICK, 20);

        this.put(CellType.TREES, 0);
        this.put(CellType.EMPTY, 0);
    }
}
