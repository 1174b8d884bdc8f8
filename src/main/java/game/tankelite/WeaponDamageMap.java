/*
 * Maps each of eight BulletType values to its own damage table, and each table is built with a
 * reference to this outer map. A bullet type not put here has no entry, so get returns null for
 * it.
 */
package game.tankelite;

import java.util.HashMap;

final class WeaponDamageMap extends HashMap {
	WeaponDamageMap(Bullet bullet) {
		this.put(BulletType.GATLIN_BULLET, new GatlinTankDamageMap(this));
		this.put(BulletType.SHOTGUN_BULLET, new ShotgunTankDamageMap(this));
		this.put(BulletType.ARMOR_BULLET, new ArmorTankDamageMap(this));
		this.put(BulletType.REBOUND_BULLET, new ReboundTankDamageMap(this));
		this.put(BulletType.FLAME_BULLET, new FlameTankDamageMap(this));
		this.put(BulletType.MISSILE_BULLET, new MissileTankDamageMap(this));
		this.put(BulletType.EM_BULLET, new EmTankDamageMap(this));
		this.put(BulletType.LASER_BULLET, new LaserTankDamageMap(this));
	}
}
