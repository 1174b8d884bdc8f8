/*
 * Builds the terrain damage table that Bullet.terrainDamage reads, mapping bullet type to tile
 * type to damage. Each of the eight bullet types put here gets its own map, built with this table.
 * hitTile unboxes the inner value, so each tile type a bullet meets needs an entry there.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * @brief Attack damage table that is used for all shoot types
 */
final class ShotDamageMap extends HashMap
{
    ShotDamageMap(Bullet host)
    {
        this.put(BulletType.GATLIN_BULLET
            , new GatlinTerrainDamageMap(this));
        this.put(BulletType.SHOTGUN_BULLET
            , new ShotgunTerrainDamageMap(this));
        this.put(BulletType.ARMOR_BULLET
            , new ArmorTerrainDamageMap(this));
        this.put(BulletType.REBOUND_BULLET
            , new ReboundTerrainDamageMap(this));

        this.put(BulletType.FLAME_BULLET
            , new FlameTerrainDamageMap(this));
        this.put(BulletType.MISSILE_BULLET
            , new MissileTerrainDamageMap(this));
        this.put(BulletType.EM_BULLET
            , new EmTerrainDamageMap(this));
        this.put(BulletType.LASER_BULLET
            , new LaserTerrainDamageMap(this));
    }
}
