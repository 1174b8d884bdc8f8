/*
 * Raw HashMap giving the gatlin bullet's damage to each CellType; all eleven types are listed, so
 * no lookup returns null.
 */
package game.tankelite;

import java.util.HashMap;

/// <summary>
/// Damage map for gatlin bullet
/// </summary>
final class GatlinTerrainDamageMap extends HashMap
{
    GatlinTerrainDamageMap(ShotDamageMap host) 
    {
        // Zero or negative entries deal no damage, so concrete and iron (-1) are immune; only
        // sandbags and brick take damage.
        this.put(CellType.MUD, 0);
        this.put(CellType.DESERT, 0);
        this.put(CellType.SNOW, 0);
        this.put(CellType.GRASS, 0);

        this.put(CellType.SANDBAGS, 30);
        this.put(CellType.RIVER, 0);
        this.put(CellType.CONCRETE, -1);
        this.put(CellType.IRON, -1);
        this.put(CellType.BRICK, 20);

        // Trees take nothing from this weapon, unlike the flame and laser tables.
        this.put(CellType.TREES, 0);
        this.put(CellType.EMPTY, 0);
    }
}
