/*
 * Per-frame update for a bullet that bounces off what it meets. After the base update it reads the
 * bullet's point and checks the map tile there. On entering a tile whose damage entry for the
 * bullet type is non-zero, it negates one of mover's values and calls Bullet.hitTile. It then
 * finds the tanks and props that contain the point, reflects the heading off each new one, and
 * calls hitTank or hitProp. The Bullet's hitList, passList and bouncing fields record what the
 * bullet is still inside, so each contact acts once per overlap. Once moveTime passes threshold it
 * queues a RespawnTask.
 */
package game.tankelite;

import java.util.ArrayList;

import org.andengine.c.c_2;

// 刷新器A

final class ChaseUpdater extends org.andengine.b.b.a.a_2
{

	/**
	 * Package-visible because RespawnTask reads it to destroy and expire the bullet.
	 */
	final Bullet scene;

	/**
	 * moveTime grows by rate times the elapsed seconds on each frame, and the bullet is retired
	 * once it exceeds threshold.
	 */
	private final float rate;

	private final float threshold;

	ChaseUpdater(Bullet bullet, c_2 detachSelf, float rate, float threshold)
	{
		super(detachSelf);
		scene = bullet;
		this.rate = rate;
		this.threshold = threshold;
	}

	@Override
	protected final void a(float pSecondsElapsed, c_2 pEntity)
	{
		super.a(pSecondsElapsed, pEntity);

		float deltaX = 0.0F, deltaY = 0.0F;

		// The point is read after super.a has run, and a copy of it is used for every tile, tank
		// and prop test below.
		float[] position = scene.sprite.e(scene.sprite.m(), scene.sprite.n());

		float[] positionAmend = new float[]{position[0], position[1]};

		int tileColumn = scene.level.pixelToColumn(positionAmend[0]);

		int tileRow = scene.level.pixelToRow(positionAmend[1]);

		MapTile tile = scene.level.getTile(tileColumn, tileRow);

		// A missing or EMPTY tile clears bouncing, so the next damaging tile counts as a fresh
		// contact.
		if(tile != null && tile.type != CellType.EMPTY)
		{
			if(scene.terrainDamage.get(scene.bulletType).get(tile.type) != 0)
			{

				// bouncing stays true while the bullet is still inside a damaging tile, which
				// stops a second reflection off the same tile on later frames.
				if((!scene.bouncing))
				{
					scene.bouncing = true;

					int direction = -1;

					float pointX = positionAmend[0];
					float pointY = positionAmend[1];
					// The value is split into four faces. From -π/4 to π/4 gives 3, and beyond
					// ±3π/4 gives 2. Otherwise a positive value gives 1 and a negative one gives
					// 0.
					float angle = org.andengine.f.h.a_2.a(pointY - tile.centerY, pointX - tile.centerX);

					if(angle >= -Math.PI / 4 && angle <= Math.PI / 4)
					{
						direction = 3;
					}
					else if(angle >= 3.0 * Math.PI / 4 || angle <= -3.0 * Math.PI / 4)
					{
						direction = 2;
					}
					else if(angle > 0)
					{
						direction = 1;

					}
					else
					{
						direction = 0;
					}

					// Each face has a neighbour: row - 1 for 0, row + 1 for 1, column - 1 for 2
					// and column + 1 for 3. If that neighbour is inside the map and also damaging,
					// the direction moves to the other axis. The side is picked by comparing the
					// point with the neighbour's centre.
					switch(direction)
					{
						case 0:
							if((tileRow - 1) >= 0)
							{
								MapTile tileTemp = scene.level.getTile(
										tileColumn, tileRow - 1);
								if((tileTemp != null)
										&& (scene.terrainDamage.get(
												scene.bulletType)
												.get(tileTemp.type)) != 0)
								{
									if(positionAmend[0] > tileTemp.centerX)
									{
										direction = 3;
									}
									else
									{
										direction = 2;
									}
								}
							}
							break;
						case 1:
							if((tileRow + 1) < scene.level.getRows())
							{
								MapTile tileTemp = scene.level.getTile(
										tileColumn, tileRow + 1);
								if((tileTemp != null)
										&& (scene.terrainDamage.get(
												scene.bulletType)
												.get(tileTemp.type) != 0))
								{
									if(positionAmend[0] > tileTemp.centerX)
									{
										direction = 3;
									}
									else
									{
										direction = 2;
									}
								}
							}
							break;
						case 2:
							if((tileColumn - 1) >= 0)
							{
								MapTile tileTemp = scene.level.getTile(
										tileColumn - 1, tileRow);
								if((tileTemp != null)
										&& (scene.terrainDamage.get(
												scene.bulletType)
												.get(tileTemp.type)) != 0)
								{
									if(positionAmend[1] > tileTemp.centerY)
									{
										direction = 1;
									}
									else
									{
										direction = 0;
									}
								}
							}
							break;
						case 3:
							if((tileColumn + 1) < scene.level.getColumns())
							{
								MapTile tileTemp = scene.level.getTile(
										tileColumn + 1, tileRow);
								if((tileTemp != null)
										&& (scene.terrainDamage.get(
												scene.bulletType)
												.get(tileTemp.type)) != 0)
								{
									if(positionAmend[1] > tileTemp.centerY)
									{
										direction = 1;
									}
									else
									{
										direction = 0;
									}
								}
							}
							break;
					}

					// Directions 2 and 3 negate mover.a() into mover.b(), while 0 and 1 negate
					// mover.b() into mover.c(). Only one value changes in each case.
					if((direction == 2) || (direction == 3))
					{
						scene.mover.b(-scene.mover.a());
					}
					else
					{
						scene.mover.c(-scene.mover.b());
					}

					scene.setRotation(org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(scene.mover
							.b(), scene.mover.a()))
							+ 90.0F);

					// hitTile runs only after the velocity and rotation have been updated.
					Bullet.hitTile(scene, tile);
				}

			}
			else
			{
				// A tile with a zero damage entry does not stop the bullet, and it re-arms
				// bouncing just as an empty cell does.
				scene.bouncing = false;
			}

		}
		else
		{
			scene.bouncing = false;
		}

		// Tanks the point has left are dropped from hitList. The i -= 1 undoes the index shift
		// after remove, so no entry is skipped.
		for(int i = 0; i < scene.hitList.size(); i++)
		{
			if(!scene.hitList.get(i).containsPoint(positionAmend[0],
					positionAmend[1]))
			{
				scene.hitList.remove(i);
				i -= 1;
			}
		}

		// AI tanks are collected first and the player tank last, and each one is tested
		// independently.
		ArrayList<TankUnit> list = new ArrayList<TankUnit>();

		for(int j = 0; j < scene.level.aiTanks.size(); j++)
		{
			TankUnit tankTargeted = (TankUnit) scene.level.aiTanks.get(j);
			if(tankTargeted.containsPoint(positionAmend[0], positionAmend[1]))
			{
				list.add(tankTargeted);
			}
		}

		if(scene.level.playerTank
				.containsPoint(positionAmend[0], positionAmend[1]))
		{
			list.add(scene.level.playerTank);
		}

		// Tanks already in hitList are removed from the new contacts, so each tank deflects the
		// bullet and gets hitTank only once per overlap.
		for(int i = 0; i < list.size(); i++)
		{
			TankUnit tankTargeted = list.get(i);
			for(int j = 0; j < scene.hitList.size(); j++)
			{
				if(tankTargeted.equals(scene.hitList.get(j)))
				{
					list.remove(tankTargeted);
					i -= 1;
					break;
				}
			}
		}

		for(int i = 0; i < list.size(); i++)
		{
			scene.hitList.add(list.get(i));

			TankUnit tank = list.get(i);

			float[] center = tank.body.a(positionAmend);

			float bodyX = tank.body.m();

			float bodyY = tank.body.n();

			// means comes from tank.body.a(point) against the body's m()/n(). The heading has getRotation()
			// - 90 subtracted, so the reflection is worked in that frame and turned back
			// afterwards.
			float means = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(center[1] - bodyY, center[0] - bodyX));
			// This is the heading measured in the tank's frame, that is, relative to getRotation()
			// - 90.
			float currentToCenter = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(scene.mover.b(), scene.mover.a()))
					- (tank.getRotation() - 90);

			float tendToCenter = 0;

			// Java's % keeps the sign, so the value lies in (-360, 360). The next step folds it
			// into [-180, 180]. For example, 290 becomes -70 and -200 becomes 160.
			currentToCenter %= 360;

			tendToCenter = currentToCenter;

			if(tendToCenter > 180)
			{
				tendToCenter += -360;
			}
			else if(tendToCenter < -180)
			{
				tendToCenter += 360;
			}

			// A means within ±collisionAngle of 0 or of 180 simply negates the heading. Any other
			// means reflects it about +90 or -90. With collisionAngle 45, tendToCenter 30 and
			// means 100, the result is 90 - (30 - 90) = 150.
			if((means >= -tank.collisionAngle)
					&& (means <= tank.collisionAngle))
			{
				tendToCenter = -tendToCenter;
			}

			else if((means >= 180.0F - tank.collisionAngle)
					|| (means <= -(180.0F - tank.collisionAngle)))
			{
				tendToCenter = -tendToCenter;
			}

			else if(means > 0)
			{
				tendToCenter = 90 - (tendToCenter - 90);
			}

			else
			{
				tendToCenter = -90 - (tendToCenter + 90);
			}

			tendToCenter += tank.getRotation() - 90;

			// Building the new values from cos and sin of a single angle keeps their magnitude at
			// scene.speed whatever the angle.
			deltaX = (float) (scene.speed * Math.cos(org.andengine.f.h.a_2.b(tendToCenter)));

			deltaY = (float) (scene.speed * Math.sin(org.andengine.f.h.a_2.b(tendToCenter)));

			scene.mover.a(deltaX, deltaY);

			scene.setRotation(org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(scene.mover
					.b(), scene.mover.a()))
					+ 90.0F);
			
			// The last argument of hitTank is false only for the player tank and true for every AI
			// tank.
			if(tank.equals(scene.level.playerTank))
			{
				Bullet.hitTank(scene, tank, false);
			}
			else
			{
				Bullet.hitTank(scene, tank, true);
			}
		}

		// Props the point has left are pruned from passList the same way hitList is pruned above.
		for(int i = 0; i < scene.passList.size(); i++)
		{
			if(!scene.passList.get(i).containsPoint(positionAmend[0],
					positionAmend[1]))
			{
				scene.passList.remove(i);
				i -= 1;
			}
		}

		ArrayList<Prop> listProps = new ArrayList<Prop>();

		for(int h = 0; h < scene.level.props.size(); h++)
		{
			Prop prop = (Prop) scene.level.props.get(h);
			if(prop.containsPoint(positionAmend[0], positionAmend[1]))
			{
				listProps.add(prop);
			}
		}

		for(int i = 0; i < listProps.size(); i++)
		{
			Prop prop = listProps.get(i);
			for(int j = 0; j < scene.passList.size(); j++)
			{
				if(prop.equals(scene.passList.get(j)))
				{
					listProps.remove(prop);
					i -= 1;
					break;
				}
			}
		}

		// Kinds 1 and 2 reflect like tanks with a fixed 45 degree bound. Kind 0 reflects about
		// means - 90 from getCenter(). Any other kind keeps its velocity but still gets
		// hitProp.
		for(int i = 0; i < listProps.size(); i++)
		{
			scene.passList.add(listProps.get(i));

			Prop prop = listProps.get(i);

			float angle = 0;

			switch(prop.kind)
			{

				case 1:

					float[] center = prop.sprite.a(positionAmend);

					float bodyX = prop.sprite.m();

					float bodyY = prop.sprite.n();

					float means = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(center[1] - bodyY,
							center[0] - bodyX));
					float currentToCenter = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(
							scene.mover.b(), scene.mover.a()))
							- (prop.getRotation() - 90);

					float tendToCenter = 0;

					currentToCenter %= 360;

					tendToCenter = currentToCenter;

					if(tendToCenter > 180)
						tendToCenter += -360;
					else if(tendToCenter < -180)
						tendToCenter += 360;

					if((means >= -45.0F) && (means <= 45.0F))
						tendToCenter = -tendToCenter;

					else if((means >= 135.0F) || (means <= -135.0F))
						tendToCenter = -tendToCenter;

					else
						if(means > 0)
							tendToCenter = 90 - (tendToCenter - 90);

						else
							tendToCenter = -90 - (tendToCenter + 90);

					tendToCenter += prop.getRotation() - 90;

					deltaX = (float) (scene.speed * Math.cos(org.andengine.f.h.a_2
							.b(tendToCenter)));

					deltaY = (float) (scene.speed * Math.sin(org.andengine.f.h.a_2
							.b(tendToCenter)));

					scene.mover.a(deltaX, deltaY);
					scene.setRotation(org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(scene.mover
							.b(), scene.mover.a()))
							+ 90.0F);

					break;
				// Case 2 repeats case 1 line for line and reuses the variables declared there, so
				// a change to one should be made to the other.
				case 2:
					center = prop.sprite.a(positionAmend);

					bodyX = prop.sprite.m();

					bodyY = prop.sprite.n();

					means = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(center[1] - bodyY,
							center[0] - bodyX));
					currentToCenter = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(
							scene.mover.b(), scene.mover.a()))
							- (prop.getRotation() - 90);

					tendToCenter = 0;

					currentToCenter %= 360;

					tendToCenter = currentToCenter;

					if(tendToCenter > 180)
						tendToCenter += -360;
					else if(tendToCenter < -180)
						tendToCenter += 360;

					if((means >= -45.0F) && (means <= 45.0F))
						tendToCenter = -tendToCenter;

					else if((means >= 135.0F) || (means <= -135.0F))
						tendToCenter = -tendToCenter;

					else
						if(means > 0)
							tendToCenter = 90 - (tendToCenter - 90);

						else
							tendToCenter = -90 - (tendToCenter + 90);

					tendToCenter += prop.getRotation() - 90;

					deltaX = (float) (scene.speed * Math.cos(org.andengine.f.h.a_2
							.b(tendToCenter)));

					deltaY = (float) (scene.speed * Math.sin(org.andengine.f.h.a_2
							.b(tendToCenter)));

					scene.mover.a(deltaX, deltaY);
					scene.setRotation(org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(scene.mover
							.b(), scene.mover.a()))
							+ 90.0F);

					break;
				case 0:

					center = prop.getCenter();

					means = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(positionAmend[1] - center[1],
							positionAmend[0] - center[0]));
					currentToCenter = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(scene.mover
							.b(), scene.mover.a()));
					// This simplifies to 2 × (means - 90) - currentToCenter, a mirror of the
					// heading across the line at means - 90. With means 90 and heading 30 the
					// result is -30.
					angle = currentToCenter - (currentToCenter - (means - 90))
							* 2;

					deltaX = (float) (scene.speed * Math.cos(org.andengine.f.h.a_2.b(angle)));

					deltaY = (float) (scene.speed * Math.sin(org.andengine.f.h.a_2.b(angle)));

					scene.mover.a(deltaX, deltaY);

					scene.setRotation(org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(scene.mover
							.b(), scene.mover.a()))
							+ 90.0F);

					break;
			}

			// hitProp runs once for every newly entered prop, after any change to the heading.
			Bullet.hitProp(scene, prop);
		}

		// For example, with rate 1 and threshold 3 the bullet is retired on the first frame after
		// moveTime passes 3.
		scene.moveTime += rate * pSecondsElapsed;

		if((scene.moveTime > threshold))
		{
			// Retirement is handed to scene.engine.a as a RespawnTask instead of being done inside
			// this update.
			scene.engine.a(new RespawnTask(this));
		}
	}
}
