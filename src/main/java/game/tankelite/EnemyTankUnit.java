/*
 * A computer-driven tank. resetUpgrades and updateStats adjust the base TankUnit stats, takeDamage
 * keeps a health percent on the turret overlay, and updatePath runs the state machine each update.
 * The machine measures the distance to the level's playerTank and picks moves and fire through
 * follow, requestPath, stop, stopFiring, aimTurret and aimAt. A hit from a tank with enabled false
 * opens a window of updates in which the tank acts as if the player were in view.
 */
package game.tankelite;

/**
 * Runs a four-state machine in updatePath toward map.playerTank: 0 idle, 1 patrol, 2 attack, 3
 * flee.
 */
public final class EnemyTankUnit extends TankUnit
{
	// States
	private int aiState = 0;
	/**
	 * Starts at Integer.MAX_VALUE, so triggerAttack stays false until onHitBy resets it to 0. It
	 * then forces engagement for 201 updates, from 0 to 200.
	 */
	private int ticksSinceHit = Integer.MAX_VALUE;
	
	// Constructor
	protected EnemyTankUnit(org.andengine.e.a.b engine, LevelScene scene)
        {
		super(engine, scene);
		// takeDamage writes to turretOverlay on every hit, and this flag is set true for every
		// enemy.
		this.hasOverlay = true;
		// enabled is true, so hits from another EnemyTankUnit never reopen the engagement window
		// in onHitBy; only a tank with enabled false does.
		this.enabled = true;
		this.faction = 0;		
	}
	
	private void chasePlayer()
	{
            // follow() is given the player tank again on every update that keeps chasing.
            this.follow(this.map.playerTank);
	}
	
	private void fleeFromPlayer()
	{
            // Passes the player tank to requestPath. In flee, updatePath calls this again only
            // once path is null.
            this.requestPath(this.map.playerTank);
	}

	/**
	 * Range depends on chassis, and any other chassis keeps its previous rangeLevel. An EM turret
	 * loses one level, so medium plus EM gives 3.
	 */
	@Override
	protected final void resetUpgrades()
	{
            // These four levels are the same for every enemy and are set before the chassis-based
            // range.
            this.armorLevel = 0;
            this.turnSpeedLevel  = 1;
            this.moveSpeedLevel  = 2;
            this.visionLevel = 4;

            // For example, a heavy chassis with a non-EM turret keeps range level 5, and a light
            // chassis with EM ends at 2.
            switch (this.chassisType)
            {
            case LIGHT_TANK: {
                    this.rangeLevel = 3;
                }
            break;
            case MEDIUM_TANK: {
                    this.rangeLevel = 4;
                }
            break;
            case HEAVY_TANK: {
                    this.rangeLevel = 5;
                }
            break;
            default:
            break;
            }
            if (this.turretType == TurretType.EM_TURRET)
            {
                this.rangeLevel--;
            }
            else if (this.turretType == TurretType.EM_TURRET)
            {
                this.rangeLevel += 3;
            }
	}

	@Override
	public final void takeDamage(int value)
	{
            // The base class applies the damage first, so health is already reduced when the
            // percent is worked out.
            super.takeDamage(value);
            // Health is shown as an integer percent. For example, 150 of 400 gives 37.
            this.turretOverlay.setValue((int)((float)this.health / (float)this.maxHealth * 100.0F));
	} 
	
	@Override
	public final void onHitBy(int effect, TankUnit tank)
	{
            // A hit from a tank whose enabled flag is false reopens the forced-engagement window.
            if (!tank.enabled)
            {
                    this.ticksSinceHit = 0;
            }
            // The counter is reset before the base handler runs.
            super.onHitBy(effect, tank);
	}
	
	@Override
	protected final void layoutSprites(ResourceManager res, org.andengine.opengl.c.c.a_2 region, int x, int y, int w, int h) 
	{
            // Adds nothing to the base layout.
            super.layoutSprites(res, region, x, y, w, h);
        }

        @Override
        protected final void updateStats()
        {
            // Base stats are computed first, then adjusted below.
            super.updateStats();
            // Applied after the base stats, so these values override them.
            this.maxSpeed *= 2.0F;

            // Cooldowns are pinned to Integer.MAX_VALUE and are never counted here.
            this.cooldownTicks = Integer.MAX_VALUE;
            this.maxCooldownTicks = Integer.MAX_VALUE;

            // Only a positive reloadTime is doubled; zero or negative values stay as they are.
            if (this.reloadTime > 0)
            {
                    // For example, a reloadTime of 45 becomes 90.
                    this.reloadTime = ((int)((float)this.reloadTime * 2.0F));
            }

            // A missile turret keeps 70% of attack range, others 50%. For example, 300 becomes 210
            // or 150.
            if (this.turretType == TurretType.MISSILE_TURRET)
            {
                    this.attackRange = ((int)((float)this.attackRange * 0.7F));
            }
            else
            {
                    this.attackRange = ((int)((float)this.attackRange * 0.5F));		
            }
        }
	
	@Override
	protected final void updatePath() 
        {
            // The base path update runs first on every update; the state machine then issues this
            // update's orders.
            super.updatePath();

            // Halts movement and fire while either tank is inactive. aiState is left unchanged.
            if (!this.active)
            {
                this.stop();
                this.stopFiring();
            }
            else if (!this.map.playerTank.active)
            {
                // The player is checked only after this tank's own active flag, and either
                // inactive flag leads to the same halt.
                this.stop();
                this.stopFiring();
            }
            else
            {
                float[] position = this.getPosition();
		float[] playerPosition = this.map.playerTank.getPosition();
                // This single distance is compared below with this tank's vision range, its
                // attackDamage and the player's attackDamage.
                float distance = org.andengine.f.h.a_2.a(position[0], position[1], playerPosition[0], playerPosition[1]);
	
                // Recomputed on every update, so it is true only while the hit window is open.
                boolean triggerAttack = false;
		
                // While the window is open, every update acts as if the target were in sight.
                if (this.ticksSinceHit <= 200)
                {
                    // ticksSinceHit counts from 0 up to 201 and then stays there until a
                    // qualifying hit resets it. Starting from Integer.MAX_VALUE, it never
                    // increments, so it cannot overflow.
                    this.ticksSinceHit++;	
                    triggerAttack = true;
                }
			
                switch (this.aiState)
                {
                case 0: {// Idle
                    // An idle tank neither aims nor fires; this test is its only way out of idle.
                    if ((distance <= this.getVisionRange()) || triggerAttack)
                    {
                        // Flees at or below a third of max health, using integer division. With
                        // maxHealth 100, that is 33 or less.
                        if (this.health <= this.maxHealth / 3)
                        {
                            // fleeFromPlayer is called once on entering flee; case 3 calls it
                            // again only when path becomes null.
                            this.fleeFromPlayer();
                            this.aiState = 3; 
                        }
                        else 
                        {
                            // Idle leads to patrol, never straight to attack. The attack range is
                            // tested on the next update in case 1.
                            this.chasePlayer();
                            this.aiState = 1;
                        } 
                    }
                }	
                break;
                    
		case 1: {// Patrol
                    // Entering attack state breaks out before the turret aim at the end of this
                    // case.
                    if (distance <= this.attackDamage)
                    {
                        // The state changes now, but this update neither aims nor moves; attack
                        // behaviour starts on the next update.
                        this.aiState = 2;
                        break;
                    }
                    else if ((distance <= this.getVisionRange()) || triggerAttack)
                    {
                        if (this.health <= this.maxHealth / 3)
                        {
                            this.fleeFromPlayer();
                            this.aiState = 3; 
                            // This break also skips the turret aim.
                            break;
                        }
                        else
                        {
                            // follow() is re-issued on every update while the target stays in view
                            // or the window is open.
                            this.chasePlayer();
                        }
                    }
                    else
                    {
                        // Dropping back to idle only stops movement; stopFiring is not called on
                        // this path.
                        this.stop();
                        this.aiState = 0;
                    }	
			
                    // Reached when still patrolling or when dropping back to idle. The turret
                    // keeps aiming at the target in both cases.
                    float targetDegree = org.andengine.f.h.a_2.a(playerPosition[1] - position[1], playerPosition[0] - position[0]);
                    // aimTurret receives the cosine and sine of the angle, a vector of length 1.
                    // For example, an angle of 0 gives (1, 0).
                    this.aimTurret((float)(1.0D * Math.cos(targetDegree)), (float)(1.0D * Math.sin(targetDegree)));
		}	
		break;
		case 2: {// Attack
                    // When the distance exceeds attackDamage, the tank goes straight to idle, not
                    // back to patrol.
                    if (distance <= this.attackDamage)
                    {
                        // Low health is checked before aiming, so a weakened tank turns to flee
                        // without aiming on that update.
                        if (this.health <= this.maxHealth / 3)
                        {
                                this.fleeFromPlayer();
                                this.aiState = 3; 
                        }
                        else
                        {
                                this.aimAt(position, playerPosition);
                                if (distance > this.attackDamage)
                                {
                                        this.chasePlayer();
                                }
                                else 
                                {
                                        this.stop();
                                }
                        }
                    }
                    else
                    {
                        // Leaving attack halts both movement and fire, unlike the patrol-to-idle
                        // drop, which only stops movement.
                        this.stop();
                        this.stopFiring();
                        this.aiState = 0;
                    }
		}
		break;	
		case 3: {// Flee
                    // Flight continues while inside the player's attackDamage, own vision, or the
                    // forced window. The tank fires back only within its own attackDamage.
                    if ((distance <= this.map.playerTank.attackDamage) || (distance <= this.getVisionRange()) || triggerAttack)
                    {
                        if (distance <= this.attackDamage)
                        {
                                this.aimAt(position, playerPosition);
                        }
                        else
                        {
                                this.stopFiring();
                        }
                        if (this.path == null)
                        {
                                // A new path is requested only once the previous one is null.
                                this.fleeFromPlayer();                             
                        }
                    }
                    else
                    {
                        // Once out of every range the tank returns to idle. On the next sighting
                        // it re-enters flee if health is still low.
                        this.stop();
                        this.stopFiring();
                        // Flee has no direct exit to patrol or attack; it always passes through
                        // idle, where health is tested again.
                        this.aiState = 0;
                    }
		}
		break;
		default:
		break;
		}
            }	
	}
}
