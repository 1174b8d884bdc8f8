/*
 * Runs on each update of a shot. It adds elapsed time to bullet.timer, and once the timer passes
 * 0.5 it posts ArcShotStep to the app handler. Until then, each call re-traces a line from the
 * origin in steps, with the direction recomputed from gauge.l() at every sample. It stops at the
 * first blocking tile, non-owner tank, prop or the range limit, and passes the hit to
 * Bullet.touchTile, touchTank or touchProp. bullet.spawnX and spawnY are left at the last sampled
 * point.
 */
package game.tankelite;

final class ArcShotTask implements org.andengine.b.b.d {
	final Bullet bullet;
	private final float range;
	private final ProgressSprite gauge;
	private final float originX;
	private final float originY;
	/**
	 * Distance advanced between samples along the line.
	 */
	private final int step;

	ArcShotTask(Bullet bullet, float range, ProgressSprite gauge, float originX, float originY, int step) {
		this.bullet = bullet;
		this.range = range;
		this.gauge = gauge;
		this.originX = originX;
		this.originY = originY;
		this.step = step;
	}

	@Override
	public final void a(float elapsed) {
		bullet.timer += elapsed;
		// After the limit, every later call only posts another ArcShotStep, because the timer
		// keeps growing.
		if(bullet.timer > 0.5D) {
			this.bullet.app.handler.post(new ArcShotStep(this));
		} else {
			// Samples fall at 0, step, 2 times step and so on, clamped to range so the last sample
			// lies exactly at range. For range 250 and step 100, the samples are 0, 100, 200 and
			// 250.
			float distance = 0.0F;

			// walk along the aiming line until something is hit or the range is reached
			while(distance <= this.range) {
				float angle = this.gauge.l();
				float x = (float)(this.originX + Math.cos(org.andengine.f.h.a_2.b(angle)) * distance);
				float y = (float)(this.originY + Math.sin(org.andengine.f.h.a_2.b(angle)) * distance);
				bullet.spawnX = x;
				bullet.spawnY = y;
				MapTile tile = bullet.level.getTileAt(x, y);
				int index;
				// A tile lets the shot pass only when there is none or its entry for this bullet
				// type is 0; any other value, including -1, stops it here. Unboxing throws if
				// the type has no entry.
				if(tile == null || bullet.terrainDamage.get(bullet.bulletType).get(tile.type) == 0) {
					TankUnit target = null;

					// AI tanks are tested first, in list order, and the first one containing the
					// point wins; the player tank is tested only if none does.
					for(index = 0; index < this.bullet.level.aiTanks.size(); ++index) {
						if(((EnemyTankUnit)this.bullet.level.aiTanks.get(index)).containsPoint(x, y)) {
							target = (TankUnit)this.bullet.level.aiTanks.get(index);
							break;
						}
					}

					if(target == null && this.bullet.level.playerTank.containsPoint(x, y)) {
						target = this.bullet.level.playerTank;
					}

					// A point inside the bullet's own tank is not a hit, so the trace carries on
					// past it.
					if(target != null && !target.equals(this.bullet.owner)) {
						// Progress is written only when gauge.d() differs from the distance by at
						// least step / 2, which is integer division, so step 5 gives 2. The value
						// is a percentage of maxValue: distance 150 with maxValue 300 gives 50.
						if(Math.abs(this.gauge.d() - distance) >= this.step / 2) {
							this.gauge.setProgress(distance / this.gauge.maxValue * 100.0F);
						}

						// The fourth argument is false only when the hit tank is the player tank.
						if(target.equals(this.bullet.level.playerTank)) {
							Bullet.touchTank(this.bullet, target, false, x, y);
						} else {
							Bullet.touchTank(this.bullet, target, true, x, y);
						}
						break;
					}

					Prop prop = null;

					// Props are tested only when no tank was hit at this point, and the first prop
					// in list order wins.
					for(index = 0; index < this.bullet.level.props.size(); ++index) {
						if(((Prop)this.bullet.level.props.get(index)).containsPoint(x, y)) {
							prop = (Prop)this.bullet.level.props.get(index);
							break;
						}
					}

					if(prop != null) {
						if(Math.abs(this.gauge.d() - distance) >= this.step / 2) {
							this.gauge.setProgress(distance / this.gauge.maxValue * 100.0F);
						}

						Bullet.touchProp(this.bullet, prop, x, y);
						break;
					}

					// The range was reached without a hit, so the trace ends there.
					if(distance >= this.range) {
						if(Math.abs(this.gauge.d() - distance) >= this.step / 2) {
							this.gauge.setProgress(distance / this.gauge.maxValue * 100.0F);
						}
						break;
					}

					if(distance + this.step > this.range) {
						distance = this.range;
					} else {
						distance += this.step;
					}
				} else {
					// This branch runs when a tile's entry is non-zero, so the shot stops at that
					// tile.
					if(Math.abs(this.gauge.d() - distance) >= this.step / 2) {
						this.gauge.setProgress(distance / this.gauge.maxValue * 100.0F);
					}
					Bullet.touchTile(this.bullet, tile, x, y);
					break;
				}
			}

			// Runs after every trace made before the time limit, whether or not anything was hit.
			this.gauge.a(true);
		}
	}
}
