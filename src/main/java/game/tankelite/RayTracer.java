/*
 * Casts a ray from a point on the source tank's turret along turretAngle - 90. It stops at the
 * first damaging tile, the first tank other than the bullet's owner, or the first prop it meets.
 * It then calls Bullet.touchTile, touchTank or touchProp with that sample point. Samples are taken
 * every step units starting from 0, and the last one is clamped to maxDistance, so step 10 with
 * range 25 tests 0, 10, 20 and 25. bullet.spawnX and spawnY end on the last sampled point.
 */
package game.tankelite;

/**
 * 
 * 射线追踪计算器
 * 
 */

final class RayTracer implements org.andengine.b.b.d
{
	private Bullet bullet;
	
	private final TankUnit source;
	
	private final float originX;

	private final float originY;

	private final float maxDistance;

	private final ProgressSprite progressBar;
	
	private final int step;

	RayTracer(Bullet bullet, TankUnit source, float originX,
			float originY, float range, ProgressSprite progress, int step)
	{
		this.bullet = bullet;
		this.source = source;
		this.originX = originX;
		this.originY = originY;
		maxDistance = range;
		progressBar = progress;
		this.step = step;
	}

	@Override
	public final void a(float pSecondsElapsed)
	{

		float x, y;
		
		float[] firstPoint = source.turret.e(originX, originY);
		
		float[] point = new float[]
		{
				firstPoint[0], firstPoint[1]
		};
		
		for(float i = 0.0F; i <= maxDistance;)
		{
			
			float angle = source.turretAngle - 90;
			
			x = (float) (point[0] + i * Math.cos(org.andengine.f.h.a_2.b(angle)));
			
			y = (float) (point[1] + i * Math.sin(org.andengine.f.h.a_2.b(angle)));
			
			bullet.spawnX = x;
			
			bullet.spawnY = y;
			
			MapTile tile = bullet.level.getTileAt(x, y);
			
			if(tile != null)
			{
				if(bullet.terrainDamage.get(bullet.bulletType).get(tile.type) != 0)
				{
					// step / 2 is integer division: step 5 gives 2, and step 1 gives 0, which
					// updates the bar every time. The bar is set to the distance as a percentage
					// of its maxValue.
					if(java.lang.Math.abs(progressBar.d() - i) >= step / 2)
					{
						progressBar.setProgress(i / progressBar.maxValue * 100);
					}
					
					Bullet.touchTile(bullet, tile, x, y);
					break;
				}
			}
			// The first AI tank containing the point is chosen. The player tank is tested only
			// when no AI tank matched.
			TankUnit tank = null;
			for(int j = 0; j < bullet.level.aiTanks.size(); j++)
			{
				if(((TankUnit) bullet.level.aiTanks.get(j)).containsPoint(x, y))
				{
					tank = (TankUnit) bullet.level.aiTanks.get(j);
					break;
				}
				
			}
			
			if(tank == null)
			{
				if(bullet.level.playerTank.containsPoint(x, y))
				{
					tank = bullet.level.playerTank;
				}
			}
			
			// A hit on the owner is passed over, and the ray goes on to test props at this same
			// sample.
			if((tank != null) && (!tank.equals(bullet.owner)))
			{
				
				if(java.lang.Math.abs(progressBar.d() - i) >= step / 2)
				{
					progressBar.setProgress(i / progressBar.maxValue * 100);
				}
				
				if(tank.equals(bullet.level.playerTank))
				{
					Bullet.touchTank(bullet, tank, false, x, y);
				}
				else
				{
					Bullet.touchTank(bullet, tank, true, x, y);
				}
				break;
			}
			Prop prop = null;
			for(int j = 0; j < bullet.level.props.size(); j++)
			{
				if(((Prop) bullet.level.props.get(j)).containsPoint(x, y))
				{
					prop = (Prop) bullet.level.props.get(j);
					break;
				}
			}
			
			if(prop != null)
			{
				if(java.lang.Math.abs(progressBar.d() - i) >= step / 2)
				{
					progressBar.setProgress(i / progressBar.maxValue * 100);
				}
				
				Bullet.touchProp(bullet, prop, x, y);
				break;
			}
			
			if(i >= maxDistance)
			{
				if(java.lang.Math.abs(progressBar.d() - i) >= step / 2)
				{
					progressBar.setProgress(i / progressBar.maxValue * 100);
				}
				
				break;
			}
			
			// Clamping makes the final sample land exactly on maxDistance, after which the check
			// above ends the loop.
			if((step + i) > maxDistance)
				i = maxDistance;
			else
				i += step;
		}
	}
}
