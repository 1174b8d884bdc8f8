/*
 * A raw HashMap from every CellType to the armor bullet's terrain value, read by BulletHitCheck.
 * Zero lets the shot pass over a tile; any other value stops it there.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Damage map for armor bullet
 *
 */
final class ArmorTerrainDamageMap extends HashMap
{
    ArmorTerrainDamageMap(ShotDamageMap host) 
    {
        // Armor deals 50 to sandbags, concrete and brick; iron stays immune at -1.
        this.put(CellType.MUD, 0);
        this.put(CellType.DESERT, 0);
        this.put(CellType.SNOW, 0);
        this.put(CellType.GRASS, 0);

        this.put(CellType.SANDBAGS, 50);
        // River and trees are 0, so armor shots cross them the same way they cross open ground.
        this.put(CellType.RIVER, 0);
        this.put(CellType.CONCRETE, 50);
        this.put(CellType.IRON, -1);
        this.put(CellType.BRICK, 50);

        this.put(CellType.TREES, 0);
        this.put(CellType.EMPTY, 0);
    }
}
