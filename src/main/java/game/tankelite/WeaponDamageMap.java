package game.tankelite;

import java.util.HashMap;

/**
 * Keyed by BulletType; each value maps TankType to damage. Only these eight bullet types have
 * entries, so any other looks up to null.
 */
final class WeaponDamageMap extends HashMap {
	WeaponDamageMap(Bullet bullet) {
		this.put(BulletType.GATLIN_BULLET, new GatlinDamageMap2(this));
		this.put(BulletType.SHOTGUN_BULLET, new ShotgunDamageMap2(this));
		this.put(BulletType.ARMOR_BULLET, new ArmorBulletDamageMap(this));
		this.put(BulletType.REBOUND_BULLET, new ReboundDamageMap2(this));
		this.put(BulletType.FLAME_BULLET, new FlameDamageMap(this));
		this.put(BulletType.MISSILE_BULLET, new TankScoreTable(this));
		this.put(BulletType.EM_BULLET, new TankLevelTable(this));
		this.put(BulletType.LASER_BULLET, new TankArmorTable(this));
	}
}
