package game.tankelite;

import java.util.Random;

/**
 * Spawns 0 to 9 type-0 pickups at random points from start to start plus range, excluding the
 * upper end.
 */
final class SparkSpawner implements Callback {
	
	private PropDestroyAction action = null;
	private final float startX, rangeX, startY, rangeY;
	
	SparkSpawner(final PropDestroyAction master, final float startX, final float rangeX,
			final float startY, final float rangeY) {
		this.action = master;
		this.startX = startX;
		this.rangeX = rangeX;
		this.startY = startY;
		this.rangeY = rangeY;
	}
	@Override
	public final void onComplete() {
		Random random = new Random();
		int counts = random.nextInt(10);
		for (int m = 0; m < counts; m++){
			// nextInt needs each range cast to int to be at least 1, or it throws
			// IllegalArgumentException.
			action.prop.level.spawnPickup(0, 
					(float) (this.startX + random.nextInt((int) rangeX)), 
					(float) (this.startY + random.nextInt((int)rangeY)));
		}
	}
}
