package game.tankelite;

import java.util.HashMap;

/**
 * @brief Attack damage table that is used for all shoot types
 */
final class ShotDamageMap extends HashMap
{
    ShotDamageMap(Bullet host)
    {
        // Keyed by BulletType, with each value mapping CellType to damage. hitTile and touchTile
        // unbox the inner value, so every bullet type needs an entry for each CellType it can hit.
        this.put(BulletType.GATLIN_BULLET
            , new GatlinDamageMap(this));
        this.put(BulletType.SHOTGUN_BULLET
            , new ShotgunDamageMap(this));
        this.put(BulletType.ARMOR_BULLET
            , new ArmorDamageMap(this));
        this.put(BulletType.REBOUND_BULLET
            , new ReboundDamageMap(this));

        this.put(BulletType.FLAME_BULLET
            , new TerrainBlockCostMap(this));
        this.put(BulletType.MISSILE_BULLET
            , new ZeroTerrainCostMap(this));
        this.put(BulletType.EM_BULLET
            , new IronBlockCostMap(this));
        this.put(BulletType.LASER_BULLET
            , new TerrainDamageMap(this));
    }
}
