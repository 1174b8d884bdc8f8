/*
 * Handles the body animation's callbacks for Explosion kinds 0 to 2 and ties each effect to a
 * frame index derived from the animation's J() count. The barrel pulse runs every frame, the kind
 * 2 blast at 20 percent and the follow-up sprite at 80 percent. The blast damages brick and
 * sandbag tiles, props and tanks inside a radius, then tells the main thread through the app
 * handler about destroyed props and tanks. The end callback queues ExplosionFinishTask.
 */
package game.tankelite;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.e.b_2;

/**
 * Frame callbacks for Explosion kinds 0 to 2: a barrel pulse, an area blast for kind 2, and a
 * follow-up sprite for kinds 0 and 2.
 */
final class ExplosionListener implements b_2
{
	/**
	 * The explosion whose sprites, level and app this listener reads; ExplosionFinishTask also
	 * takes it from here.
	 */
	final Explosion tank;
	
	ExplosionListener(Explosion tank)
        {
		this.tank = tank;
	}
	
	/**
	 * Called when the body animation ends, for every kind from 0 to 2.
	 */
	@Override
	public void a(org.andengine.c.e.a_2 sprite) 
        {		
            // Finish work is queued on the engine instead of running inside this callback.
            this.tank.engine.a(new ExplosionFinishTask(this)); 
	}

	/**
	 * frameIndex counts from 0; each effect below tests it against a fraction of J(), cut down to
	 * int.
	 */
	@Override
	public void a(org.andengine.c.e.a_2 sprite, int frameIndex) 
        {
            // Kind 0 has no barrelSprite, so the pulse is limited to kinds 1 and 2.
            if (this.tank.kind == 1 || this.tank.kind == 2)
            {
                float scale = 0.07F;
		
                // Scale rises by 0.07 per frame until half of J(), then falls back. With J() = 20,
                // frame 9 gives 1.63, frame 10 gives 1.70 and frame 19 gives 1.07.
                if (frameIndex < (int)(sprite.J() * 0.5F))
                {
                    this.tank.barrelSprite.f(1.0F + scale * frameIndex);	
                }
                else 
                {
                    this.tank.barrelSprite.f(1.0F + scale * (sprite.J() - frameIndex));
                }
            }
		
            // Attack other targets
            if (this.tank.kind == 2 && frameIndex == (int)(sprite.J() * 0.2F))
            {
                // The blast fires only on frame (int)(J() * 0.2), so with J() = 12 that is frame
                // 2.
                float radius = (this.tank.barrelSprite.d() + this.tank.sprite.J() * 0.07F / 2.0F) / 2.0F;
                // The entity position is the centre that every hit test below measures from.
                float centerX = this.tank.entity.j();
                float centerY = this.tank.entity.k();
			
                // Destroy affected tiles
                int w = (int)(radius / this.tank.level.getTileWidth()) + 1;
                // The scan half-width is radius / tileWidth + 1. A 40px radius on 32px tiles gives
                // 2, a 5x5 block. Null tiles are skipped, and only brick and sandbags are
                // destroyed.
                int startCol = this.tank.level.pixelToColumn(centerX);
                int startRow = this.tank.level.pixelToRow(centerY);
			
                for (int x = startCol - w; x <= startCol + w; x++)
                {
                    for (int y = startRow - w; y <= startRow + w; y++)
                    {
                        MapTile mt = this.tank.level.getTile(x, y);
			
                        if (mt != null)
                        {
                            if (mt.type == CellType.BRICK || mt.type == CellType.SANDBAGS)
                            {
                                // Health is zeroed first, so it already reads 0 when explodeTile
                                // runs.
                                mt.health = 0;
				this.tank.level.explodeTile(mt);
                            }
                        }
                    }
		}
			
		// Destroy touching props
		for (int i = 0; i < this.tank.level.props.size(); i++)
                {	
                    // Inactive props are skipped and take no damage.
                    if (((Prop) this.tank.level.props.get(i)).active)
                    {
                        Prop prop = (Prop) this.tank.level.props.get(i);
			float[] position = prop.getPosition();
			
			// Destroy if target is hit
			float distance = org.andengine.f.h.a_2.a(centerX, centerY, position[0], position[1]);
			
			if (distance <= prop.width / 2 + radius)
			{
                            // Each blast deals 100 to a prop. A destroyed prop of kind 2 also
                            // posts message 1.
                            prop.takeDamage(100);
	
                            if (prop.health <= 0)
                            {
                                // Removing shifts the later props down one place, so i-- keeps the
                                // next prop from being skipped.
                                this.tank.level.props.remove(prop);
                                i--;
                                prop.destroy();
				
                                // Message 1 is sent only for kind 2 props that this blast
                                // destroyed.
                                if (prop.kind == 2)
                                {
                                    Message msg = new Message();
                                    msg.what = 1;
					this.tank.app.handler.sendMessage(msg); 
                                }
                            } 
			}
                    }
		}
	
		// All tanks, the player's included
		List unitList = new ArrayList();
                int i;
		// Copied into a separate list, so the removals from aiTanks below do not touch the list
		// being scanned.
		for (i = 0; i < this.tank.level.aiTanks.size(); i++)
                {
                    unitList.add(this.tank.level.aiTanks.get(i));
                }
                // The player tank is appended after the AI tanks so the blast tests it too.
                unitList.add(this.tank.level.playerTank);
		
		// Compute damage
                List targetsDestroyed = new ArrayList();
                // Declared outside the loop, so a chassis outside the three cases reuses the
                // previous unit's value, starting at 100.
                int damage = 100;
                
		for (i = 0; i < unitList.size(); i++)
		{
                    TankUnit unit = (TankUnit)(unitList.get(i));
			
                    // Inactive units take no damage, including a player tank already marked
                    // inactive on loss.
                    if (unit.active)
                    {
                        float[] position = unit.getPosition();
			
                        // Is the target hit?
                        float distance = org.andengine.f.h.a_2.a(centerX, centerY, position[0], position[1]); 
                        // Counts as a hit when the centre distance is at most half the unit radius
                        // plus the blast radius.
                        if (distance <= unit.size / 2.0f + radius)
                        {
                            switch (unit.chassisType)
                            {
                                case LIGHT_TANK:
                                    damage = 300;
                                    break;
                                case MEDIUM_TANK:
                                    damage = 200;
                                    break;
                                case HEAVY_TANK:
                                    damage = 100;
                                    break;
                                default:
                                    break;
                            }
			
                            unit.takeDamage(damage);
                            if (unit.health <= 0)
                            {
                                targetsDestroyed.add(unit);
                            }
			}
                    } 
		}
			
		// Notify the main thread	
		for (i = 0; i < targetsDestroyed.size(); i++)
		{
                    // Deaths are handled after all damage is applied, so removing from aiTanks
                    // does not disturb the damage loop.
                    TankUnit unit = (TankUnit)(targetsDestroyed.get(i));
                    
                    // The enabled flag splits AI tanks, sent as message 0, from the player tank,
                    // which loses the level and is sent as message 2.
                    if (unit.enabled)
                    {
                        // Remove the destroyed tank
			this.tank.level.aiTanks.remove(unit);
			// Stats are recorded after removal from aiTanks and before deactivation.
			this.tank.app.recordStats((EnemyTankUnit)unit);
			((EnemyTankUnit)unit).deactivate();
                    }
                    else
                    {
                        // Level lost
			this.tank.level.playerTank.active = false;
			((PlayerTankUnit)unit).deactivate();
                    }
		
                    // Send message to main thread
                    Message msg = new Message();
                    if (unit.enabled)
                    {
                        msg.what = 0; // AI
                    }
                    else
                    {
                        msg.what = 2; // Player tank 
                    }
                    // One message per destroyed unit, so a blast that kills three AI tanks sends
                    // message 0 three times.
                    this.tank.app.handler.sendMessage(msg); 
                }			
            }
	
            if (this.tank.kind == 0 || this.tank.kind == 2)
            {
                // At (int)(J() * 0.8), kinds 0 and 2 spawn a half-size TankSprite at the entity
                // position and mark the level ready.
                if (frameIndex == (int)(sprite.J() * 0.8F))
                {
                    // Position is cut to int because TankSprite takes integer coordinates.
                    int x = (int)this.tank.entity.j();
                    int y = (int)this.tank.entity.k();
			
                    // The created object is not kept here; it gets half this explosion's width and
                    // height.
                    new TankSprite(
                        this.tank.engine, 
                        this.tank.resources, 
                        x, 
                        y, 
                        (int)this.tank.width / 2, 
                        (int)this.tank.height / 2, 
                        this.tank.scene, 
                        7);
                    // This sets ready before the animation ends, and ExplosionFinishTask sets it
                    // again at the end.
                    this.tank.level.ready = true;			
                }
            }
	}	
}
