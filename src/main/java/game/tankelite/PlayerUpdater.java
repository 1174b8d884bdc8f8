/*
 * Per-frame update for a bullet that neither changes its heading nor keeps hitList or passList. It
 * calls the tile, tank and prop hits for whatever contains the bullet's point, then retires the
 * bullet once moveTime passes threshold. Retirement happens directly here instead of through a
 * RespawnTask.
 */
package game.tankelite;

import java.util.ArrayList;

import org.andengine.c.c_2;

//刷新器B

final class PlayerUpdater extends org.andengine.b.b.a.a_2
{
	private Bullet bullet;
	
	private final float rate;

	private final float threshold;

	PlayerUpdater(Bullet bullet0, c_2 entity, float rate0, float threshold0)
	{
		super(entity);
		bullet = bullet0;
		rate = rate0;
		threshold = threshold0;
	}

	/**
	 * Per-frame step for a non-deflecting bullet. updateTurn runs before the base update, and
	 * overlapping tanks get hitTank on every frame since there is no hitList.
	 */
	@Override
	protected final void a(float pSecondsElapsed, c_2 pEntity)
	{
		bullet.updateTurn();
		
		super.a(pSecondsElapsed, pEntity);

		float[] firstPoint = bullet.sprite.e(bullet.sprite.m(), bullet.sprite.n());
		
		float[] point = new float[]
		{
				firstPoint[0], firstPoint[1]
		};
		
		int columnOfBullet = bullet.level.pixelToColumn(point[0]);
		
		int rowOfBullet = bullet.level.pixelToRow(point[1]);
		
		MapTile tile = bullet.level.getTile(columnOfBullet, rowOfBullet);
		
		// bouncing is cleared only when no tile is found, so hitTile fires once until
		// then.
		if(tile != null)
		{
			// A tile with a zero damage entry leaves bouncing unchanged.
			if(bullet.terrainDamage.get(bullet.bulletType).get(tile.type) != 0)
			{
				if((!bullet.bouncing))
				{
					bullet.bouncing = true;
					Bullet.hitTile(bullet, tile);
				}
			}
		}
		else
		{
			bullet.bouncing = false;
		}
		
		ArrayList<TankUnit> list = new ArrayList<TankUnit>();
		
		for(int j = 0; j < bullet.level.aiTanks.size(); j++)
		{
			TankUnit tankTargeted = (TankUnit) bullet.level.aiTanks.get(j);
			if(tankTargeted.containsPoint(point[0], point[1]))
			{
				list.add(tankTargeted);
			}
		}
		
		if(bullet.level.playerTank.containsPoint(point[0], point[1]))
		{
			list.add(bullet.level.playerTank);
		}
		
		for(int i = 0; i < list.size(); i++)
		{
			TankUnit tank = list.get(i);
			if(tank.equals(bullet.level.playerTank))
			{
				Bullet.hitTank(bullet, tank, false);
			}
			else
			{
				Bullet.hitTank(bullet, tank, true);
			}
			
		}
		
		// Props are tested only while bullet.alive is still true after the tile and tank hits of
		// this frame.
		if(bullet.alive)
		{
			ArrayList<Prop> listProps = new ArrayList<Prop>();
			
			for(int h = 0; h < bullet.level.props.size(); h++)
			{
				Prop prop = (Prop) bullet.level.props.get(h);
				if(prop.containsPoint(point[0], point[1]))
				{
					listProps.add(prop);
				}
			}
			
			for(int i = 0; i < listProps.size(); i++)
			{
				Prop prop = listProps.get(i);
				Bullet.hitProp(bullet, prop);
			}
		}
		
		// moveTime advances by rate times the elapsed seconds, as in ChaseUpdater.
		bullet.moveTime += rate * pSecondsElapsed;
		
		if((bullet.moveTime > threshold))
		{
			bullet.destroy();
			Bullet.expire(bullet);
		}
	}
}
