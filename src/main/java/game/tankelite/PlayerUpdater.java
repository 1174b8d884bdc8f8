package game.tankelite;

import java.util.ArrayList;

import org.andengine.c.c_2;

//刷新器B

final class PlayerUpdater extends org.andengine.b.b.a.a_2
{
	private Bullet scene;
	
	private final float rate;

	private final float threshold;

	PlayerUpdater(Bullet scene0, c_2 detachSelf, float rate0, float threshold0)
	{
		super(detachSelf);
		scene = scene0;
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
		scene.updateTurn();
		
		super.a(pSecondsElapsed, pEntity);

		float[] firstPoint = scene.sprite.e(scene.sprite.m(), scene.sprite.n());
		
		float[] point = new float[]
		{
				firstPoint[0], firstPoint[1]
		};
		
		int columnOfBullet = scene.level.pixelToColumn(point[0]);
		
		int rowOfBullet = scene.level.pixelToRow(point[1]);
		
		MapTile tile = scene.level.getTile(columnOfBullet, rowOfBullet);
		
		// bouncing is cleared only when no tile is found, so hitTile fires once until
		// then.
		if(tile != null)
		{
			if(scene.terrainDamage.get(scene.bulletType).get(tile.type) != 0)
			{
				if((!scene.bouncing))
				{
					scene.bouncing = true;
					Bullet.hitTile(scene, tile);
				}
			}
		}
		else
		{
			scene.bouncing = false;
		}
		
		ArrayList<TankUnit> list = new ArrayList<TankUnit>();
		
		for(int j = 0; j < scene.level.aiTanks.size(); j++)
		{
			TankUnit tankTargeted = (TankUnit) scene.level.aiTanks.get(j);
			if(tankTargeted.containsPoint(point[0], point[1]))
			{
				list.add(tankTargeted);
			}
		}
		
		if(scene.level.playerTank.containsPoint(point[0], point[1]))
		{
			list.add(scene.level.playerTank);
		}
		
		for(int i = 0; i < list.size(); i++)
		{
			TankUnit tank = list.get(i);
			if(tank.equals(scene.level.playerTank))
			{
				Bullet.hitTank(scene, tank, false);
			}
			else
			{
				Bullet.hitTank(scene, tank, true);
			}
			
		}
		
		// alive is read after tank contacts are handled, so props are skipped in a frame where
		// those contacts cleared it.
		if(scene.alive)
		{
			ArrayList<Prop> listProps = new ArrayList<Prop>();
			
			for(int h = 0; h < scene.level.props.size(); h++)
			{
				Prop prop = (Prop) scene.level.props.get(h);
				if(prop.containsPoint(point[0], point[1]))
				{
					listProps.add(prop);
				}
			}
			
			for(int i = 0; i < listProps.size(); i++)
			{
				Prop prop = listProps.get(i);
				Bullet.hitProp(scene, prop);
			}
		}
		
		scene.moveTime += rate * pSecondsElapsed;
		
		if((scene.moveTime > threshold))
		{
			scene.destroy();
			Bullet.expire(scene);
		}
	}
}
