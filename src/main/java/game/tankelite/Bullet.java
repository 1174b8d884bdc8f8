/*
 * Models one shot fired by a TankUnit, from building its sprite to its removal. The constructor
 * sizes and builds the sprite for the bullet type and registers the bullet in owner.map.effects.
 * One fire method then sets its motion and attaches a per-frame handler to the sprite: a hit
 * checker, ray tracer, arc task or mover. The static hit and touch methods apply damage from the
 * lookup tables to props, tanks and tiles, call explode for the effect and sound, and post a
 * Message when a kind-2 prop or a tank is destroyed. destroy clears alive, which every hit and
 * touch method checks, and undoes the registrations.
 */
package game.tankelite;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.andengine.c.c_2;

/**
 * @brief Shot effect
 */
public final class Bullet extends SpriteObject
{
    /**
     * Damage to props
     */
    static HashMap propDamage = new BulletTable();

    /**
     * Level used for props, enemy tanks, the player tank, tile explosions and the ready flag. Its
     * scene field becomes layer.
     */
    LevelScene level = null;

    /**
     * Type of shot
     */
    public BulletType bulletType = null;

    /**
     * Texture source for the bullet sprite, the burst effects and tile damage.
     */
    ResourceManager textures = null;

    /**
     * The layer it is placed in
     */
    org.andengine.c.c.d layer = null;

    /**
     * Tank that fired this bullet
     */
    TankUnit owner = null;

    /**
     * Player tank that assigned the target
     */
    private PlayerTankUnit shooter = null;

    /**
     * Target following
     */
    public org.andengine.b.a.a_2 target = null;

    /**
     * Rotatable sprite
     */
    org.andengine.c.e.d sprite = null;

    /**
     * Is tile based sprite
     */
    private boolean useTiled = false;

    /**
     * Sprite rotation offset
     */
    private float rotationOffset = 0;

    /**
     * Moving time
     */
    float moveTime = 0;

    /**
     * Last position
     */
    float spawnX = 0;
    /**
     * Center of the BurstEffect in explode. explode recomputes it for every type except laser and
     * EM, which keep the values already stored.
     */
    float spawnY = 0;

    /**
     * Move finishing
     */
    boolean finished = false;

    /**
     * Target checking
     */
    List<TankUnit> hitList = new ArrayList<TankUnit>();
    List<Prop> passList = new ArrayList<Prop>();

    /**
     * Move controller
     */
    org.andengine.b.b.a.a_2 mover = null;

    /**
     * Moving speed
     */
    float speed = 0;

    /**
     * Cleared only by destroy. Every hit and touch method checks it, so a destroyed bullet deals
     * no more damage.
     */
    boolean alive = true;

    /**
     * Set on entering a tile that stops or damages the bullet and cleared on leaving it, so each
     * tile entry is handled once.
     */
    boolean bouncing = false;

    /**
     * Turn control
     */
    private float turnStep = 0;
    /**
     * Set to 1 or -1 while updateTurn is still turning, and to 0 once the target is reached.
     */
    private float turnDirection = 0;
    /**
     * Heading in degrees that aimAt sets. It is angle plus or minus the shorter turn, so it can
     * fall below 0 or above 360.
     */
    private float turnTarget = 0;
    /**
     * Current heading, handed to sprite.c on each turn step. fireRocket seeds it with the launch
     * direction.
     */
    private float angle = 0;

    /**
     * Damage values
     */
    public final HashMap<BulletType, HashMap<CellType, Integer>> terrainDamage = new ShotDamageMap(this);
    /**
     * Keyed by bullet type, then by tank chassisType. hitTank and touchTank read it.
     */
    HashMap tankDamage = new WeaponDamageMap(this);
    /**
     * Reset to 0 by fireTo before the ArcShotTask starts.
     */
    float timer = 0;

    /**
     * Target following listener
     */
    private org.andengine.b.b.d moveListener = null;

    /**
     * @brief Construct with layout information
     * @param gameEngine Engine
     * @param scene Level the bullet belongs to
     * @param resources Textures
     * @param x Position X
     * @param y Position Y
     * @param type Shoot type
     * @param tank Tank that fired
     */
    protected Bullet(org.andengine.e.a.b gameEngine, LevelScene scene, ResourceManager resources, float x, float y, BulletType type, TankUnit tank)
    {
        super(gameEngine);
        // level and layer are set here so that explode, expire and tile damage can place their
        // effects.
        level = scene;
        layer = scene.scene;
        textures = resources;
        bulletType = type;

        owner = tank;
        // Registered here and removed again in destroy.
        owner.map.effects.add(this);

        // Each updateTurn call turns by the owner's maxSpeed in degrees, so bullets from faster
        // tanks turn faster.
        turnStep = owner.maxSpeed;

        // Builds sprite, width and height around (x, y). This class's override does not read the
        // null region or the zero box sizes.
        layoutSprites(resources, null, (int)x, (int)y, 0, 0);

        sounds = new SoundPlayer(app, resources);
    }

    final void explode(TankUnit tank, Prop prop, MapTile tile)
    {
        // First pick the visual. Armor, missile and flame spawn an Explosion sized 5, 3 and 2
        // times the bullet width, placed half a width and half a height past entity.j() and
        // entity.k(). For example, a 15-wide armor shot gives a 75 by 75 explosion.
        switch (bulletType) {
            case ARMOR_BULLET:
            {
                float size = width * 5;
                new Explosion(engine, level, (int)(entity.j() + width / 2), (int)(entity.k() + height / 2),
                    (int) size, (int) size, 12, 1);

                break;
            }
            case MISSILE_BULLET:
            {
                float size = width * 3;
                new Explosion(engine, level, (int)(entity.j() + width / 2), (int)(entity.k() + height / 2),
                    (int) size, (int) size, 12, 1);
                break;
            }
            case FLAME_BULLET:
            {
                float size = width * 2;
                new Explosion(engine, level, (int)(entity.j() + width / 2), (int)(entity.k() + height / 2),
                    (int) size, (int) size, 12, 3);
                break;
            }
            default:
                // Laser and EM keep the spawnX and spawnY already stored. Other types take the
                // same half-size offset point the explosions above use.
                if (bulletType != BulletType.LASER_BULLET
                    && bulletType != BulletType.EM_BULLET)
                {
                    spawnX = entity.j() + width / 2;
                    spawnY = entity.k() + height / 2;
                }
                // 普通爆炸效果
                new BurstEffect(engine, textures, (int) spawnX, (int) spawnY, 64, 64)
                    .playBurst(layer, 12);
        }

        // Set after every hit, whatever the type; expire sets it too.
        level.ready = true;

        // Then pick the sound. Flame, EM and laser stay silent, and missile and armor share one
        // sound. Other types choose by what was hit, checking the tank first, then the prop kind,
        // then the tile type, then nothing at all.
        switch (bulletType) {
            case FLAME_BULLET:
            case EM_BULLET:
            case LASER_BULLET:
                break;
            case MISSILE_BULLET:
            case ARMOR_BULLET:
                sounds.playSound(32, false);
                break;
            default:
                if (tank != null)
                {
                    sounds.playSound(41, false);
                } else
                {
                    if (prop != null)
                    {
                        switch (prop.kind) {
                            case 0:
                                sounds.playSound(38, false);
                                break;
                            case 1:
                                sounds.playSound(39, false);
                                break;
                            case 2:
                                sounds.playSound(41, false);
                                break;
                            default:
                                break;
                        }
                    }
                    else if (tile != null)
                    {
                        // Iron tiles have their own sound; every other tile type shares the
                        // generic one.
                        switch (tile.type) {
                            case IRON:
                                sounds.playSound(40, false);
                                break;
                            default:
                                sounds.playSound(41, false);
                        }
                    }
                    else
                    {
                        sounds.playSound(46, false);
                    }
                }
        }
    }

    /**
     * Hits a prop; the bullet is removed unless it passes through
     */
    static void hitProp(Bullet bullet, Prop prop)
    {
        // Inactive props are ignored, and so are bullets that are already destroyed.
        if (bullet.alive && prop.active)
        {
            // Rebound, EM and laser bullets pass through. Every other type is destroyed before
            // explode runs, so alive is already false for any later hit call.
            if (bullet.bulletType != BulletType.REBOUND_BULLET
                && bullet.bulletType != BulletType.EM_BULLET
                && bullet.bulletType != BulletType.LASER_BULLET)
            {
                bullet.destroy();
            }
            bullet.explode(null, prop, null);
            // Damage comes from propDamage for this bullet type and prop kind. A value of zero or
            // below skips the damage step.
            int damage = (Integer) ((HashMap) propDamage.get(bullet.bulletType)).get(prop.kind);
            if (damage > 0)
            {
                prop.takeDamage(damage);
                if (prop.health <= 0)
                {
                    // A prop at zero health or below leaves level.props before it is disposed.
                    bullet.level.props.remove(prop);
                    prop.destroy();
                    // Only a kind-2 prop posts a Message to the app handler, with what set to 1.
                    if (prop.kind == 2)
                    {
                        Message message = new Message();
                        message.what = 1;
                        bullet.app.handler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Hits a prop without removing the bullet
     */
    static void touchProp(Bullet bullet, Prop prop, float x, float y)
    {
        // Same as hitProp, except that the bullet is never destroyed, whatever its type.
        if (bullet.alive && prop.active)
        {
            bullet.explode(null, prop, null);
            int damage = (Integer) ((HashMap) propDamage.get(bullet.bulletType)).get(prop.kind);
            if (damage > 0)
            {
                prop.takeDamage(damage);
                if (prop.health <= 0)
                {
                    bullet.level.props.remove(prop);
                    prop.destroy();
                    if (prop.kind == 2)
                    {
                        Message message = new Message();
                        message.what = 1;
                        bullet.app.handler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Hits a tank; the bullet is removed unless it passes through
     */
    static void hitTank(Bullet bullet, TankUnit tank, boolean enemy)
    {
        // A bullet never hurts the tank that fired it, compared by equals.
        if (bullet.alive && tank.active && !tank.equals(bullet.owner))
        {
            if (bullet.bulletType != BulletType.REBOUND_BULLET
                && bullet.bulletType != BulletType.EM_BULLET
                && bullet.bulletType != BulletType.LASER_BULLET)
            {
                bullet.destroy();
            }
            bullet.explode(tank, null, null);
            // Damage is looked up by bullet type and the tank's chassisType. onHitBy also receives
            // the bullet's owner.
            int damage = (Integer) ((HashMap) bullet.tankDamage.get(bullet.bulletType)).get(tank.chassisType);
            if (damage > 0)
            {
                tank.onHitBy(damage, bullet.owner);
                if (tank.health <= 0)
                {
                    // The tank must be an EnemyTankUnit when enemy is true and a PlayerTankUnit when
                    // false, or the cast throws.
                    if (enemy)
                    {
                        // The enemy leaves the list before recordStats and deactivate run.
                        bullet.level.aiTanks.remove(tank);
                        bullet.app.recordStats((EnemyTankUnit) tank);
                        ((EnemyTankUnit) tank).deactivate();
                    } else
                    {
                        // For the player, the level's playerTank flag is cleared and the tank
                        // passed in is deactivated.
                        bullet.level.playerTank.active = false;
                        ((PlayerTankUnit) tank).deactivate();
                    }
                    // An enemy death posts what 0 to the app handler, and a player death posts
                    // what 2.
                    Message message = new Message();
                    if (enemy)
                    {
                        message.what = 0;
                    } else
                    {
                        message.what = 2;
                    }
                    bullet.app.handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Hits a tank without removing the bullet
     */
    static void touchTank(Bullet bullet, TankUnit tank, boolean enemy, float x, float y)
    {
        // Like hitTank, but the bullet is never destroyed. The same owner, cast and message rules
        // apply.
        if (bullet.alive && tank.active && !tank.equals(bullet.owner))
        {
            bullet.explode(tank, null, null);
            int damage = (Integer) ((HashMap) bullet.tankDamage.get(bullet.bulletType)).get(tank.chassisType);
            if (damage > 0)
            {
                tank.onHitBy(damage, bullet.owner);
                if (tank.health <= 0)
                {
                    if (enemy)
                    {
                        bullet.level.aiTanks.remove(tank);
                        bullet.app.recordStats((EnemyTankUnit) tank);
                        ((EnemyTankUnit) tank).deactivate();
                    } else
                    {
                        bullet.level.playerTank.active = false;
                        ((PlayerTankUnit) tank).deactivate();
                    }
                    Message message = new Message();
                    if (enemy)
                    {
                        message.what = 0;
                    } else
                    {
                        message.what = 2;
                    }
                    bullet.app.handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Hits a map tile; the bullet is removed unless it passes through
     */
    static void hitTile(Bullet bullet, MapTile tile)
    {
        // Tiles have no active flag, so only the bullet's alive state is checked.
        if (bullet.alive)
        {
            if (bullet.bulletType != BulletType.REBOUND_BULLET
                && bullet.bulletType != BulletType.EM_BULLET
                && bullet.bulletType != BulletType.LASER_BULLET)
            {
                bullet.destroy();
            }
            bullet.explode(null, null, tile);
            // Typed lookup in terrainDamage by bullet type and tile type. Unboxing throws if the
            // pair has no entry.
            int damage = bullet.terrainDamage.get(bullet.bulletType).get(tile.type);
            if (damage > 0)
            {
                tile.applyDamage(damage, bullet.textures, bullet.layer);
            }
            // Checked whether or not any damage was applied on this hit.
            if (tile.health <= 0)
            {
                bullet.level.explodeTile(tile);
                // The tile's destruction adds its own sound after the one from explode.
                bullet.sounds.playSound(33, false);
            }
        }
    }

    /**
     * Hits a map tile without removing the bullet
     */
    static void touchTile(Bullet bullet, MapTile tile, float x, float y)
    {
        // Like hitTile, but the bullet survives.
        if (bullet.alive)
        {
            bullet.explode(null, null, tile);
            int damage = bullet.terrainDamage.get(bullet.bulletType).get(tile.type);
            if (damage > 0)
            {
                tile.applyDamage(damage, bullet.textures, bullet.layer);
            }
            if (tile.health <= 0)
            {
                bullet.level.explodeTile(tile);
                bullet.sounds.playSound(33, false);
            }
        }
    }

    private void placeAt(float arg0, float arg1)
    {
        // Shifts a center point back by half the bullet size before handing it to entity.b. For
        // example, center (100, 50) with a 15 by 30 bullet gives (92.5, 35).
        float left = arg0 - width / 2;
        float top = arg1 - height / 2;

        entity.b(left, top);
    }

    /**
     * Plays the end effect when the bullet runs out
     */
    static void expire(Bullet bullet)
    {
        // Runs when a bullet runs out. Flame, laser and EM leave no effect, a missile bursts into
        // an Explosion three widths wide, and other types show a 48 by 48 EffectSprite.
        switch (bullet.bulletType)
        {
            case FLAME_BULLET:
            case LASER_BULLET:
            case EM_BULLET:
                break;
            case MISSILE_BULLET:
            {
                float size = bullet.width * 3;
                new Explosion(bullet.engine, bullet.level, (int) (bullet.entity.j() + bullet.width / 2),
                    (int) (bullet.entity.k() + bullet.height / 2), (int) size, (int) size, 12, 1);
                break;
            }
            default:
                new EffectSprite(bullet.engine, bullet.textures, (int) (bullet.entity.j() + bullet.width / 2),
                    (int) (bullet.entity.k() + bullet.height / 2), 48, 48).playSpawnEffect(bullet.layer, 12);
                break;
        }
        // Like explode, this marks the level ready.
        bullet.level.ready = true;
    }

    /**
     * Called repeatedly while a turn is pending. Each call moves angle by turnStep toward
     * turnTarget and snaps to the target once the next step would overshoot. For example, angle
     * 10, target -10 and step 6 give 4, -2, -8, then -10. Java's % keeps the sign, so -10 stays
     * -10.
     */
    protected final void updateTurn()
    {
        // check turning
        if (turnDirection != 0)
        {
            if (turnDirection > 0)
            {
                if (angle + turnStep <= turnTarget)
                {
                    angle += turnStep;
                } else
                {
                    angle = turnTarget % 360;
                    turnDirection = 0;
                }
            } else
            {
                if (angle - turnStep >= turnTarget)
                {
                    angle -= turnStep;
                } else
                {
                    angle = turnTarget % 360;
                    turnDirection = 0;
                }
            }
            // The sprite's rotation follows angle. Velocity is rebuilt from speed and angle - 90,
            // the same convention fireRebound and fireRocket use, so the bullet keeps its speed
            // while it turns.
            sprite.c(angle);

            float vx = 0, vy = 0;

            vx = (float) (speed * Math.cos(org.andengine.f.h.a_2.b(angle - 90)));
            vy = (float) (speed * Math.sin(org.andengine.f.h.a_2.b(angle - 90)));

            mover.a(vx, vy);
        }
    }

    @Override
    public final void setRotation(float arg0)
    {
        entity.c(rotationOffset + arg0);
    }

    /**
     * Sets a pending turn toward the direction (dx, dy) for updateTurn to carry out. A vector with
     * both components within 0.3 is ignored.
     */
    public final void aimAt(float dx, float dy)
    {
        float heading = 0, angleDiff = 0;

        if (!(Math.abs(dx) <= 0.3F) || !(Math.abs(dy) <= 0.3F))
        {
            heading = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(dy, dx));
            // Difference between heading + 90 and the current angle, each reduced by % 360. Java's
            // % keeps the sign, so the result lies strictly between -360 and 360.
            angleDiff = ((heading + 90) % 360 - angle % 360) % 360;
            if (angleDiff != 0)
            {
                float turnSize = 0;
                turnSize = Math.abs(angleDiff);
                // A turn of at most 180 degrees goes the direct way; a larger one goes the other
                // way round. For example, angle 10 with a difference of 340 becomes a turn of -20,
                // to target -10.
                if (turnSize <= 180)
                {
                    if (angleDiff > 0)
                    {
                        turnDirection = 1;
                        turnTarget = angle + turnSize;
                    } else
                    {
                        turnDirection = -1;
                        turnTarget = angle - turnSize;
                    }
                } else
                {
                    if (angleDiff > 0)
                    {
                        turnDirection = -1;
                        turnTarget = angle - (360 - turnSize);
                    } else
                    {
                        turnDirection = 1;
                        turnTarget = angle + (360 - turnSize);
                    }
                }
            }
        }
    }

    /**
     * Moves the bullet along a straight two-point path of length distance, from the start point
     * taken relative to entity.m() and entity.n(). It moves at distance / duration; for example,
     * 200 over 0.5 gives 400. The local speed leaves the speed field unchanged.
     */
    public final void fireFlame(float startX, float startY, float angleDeg, float distance, float duration)
    {
        float offsetX = 0;
        float offsetY = 0;

        float speed = distance / duration;

        offsetX = startX - entity.m();
        offsetY = startY - entity.n();

        // 到点就结束
        double x1 = offsetX + Math.cos(org.andengine.f.h.a_2.b(angleDeg - 90)) * distance;
        double y1 = offsetY + Math.sin(org.andengine.f.h.a_2.b(angleDeg - 90)) * distance;

        // The path runs from the offset start to the point distance away along angleDeg - 90. The
        // mover is given a SceneLoadListener built on this bullet.
        org.andengine.c.a.p path = new org.andengine.c.a.p(2).a(offsetX, offsetY).a((float) x1, (float) y1);
        org.andengine.c.a.l mover = new org.andengine.c.a.l(speed, path,
            new SceneLoadListener(this));

        // Flame shots combine the path with a disappear modifier built from speed, 1 and 3. They
        // then call a(100L, true) on the entity cast to the tiled type, which layoutSprites builds
        // for flame.
        if (bulletType == BulletType.FLAME_BULLET)
        {
            // 消散
            org.andengine.c.a.q disappear = new org.andengine.c.a.q(speed, 1, 3);
            org.andengine.c.a.k shot = new org.andengine.c.a.k(mover, disappear);
            entity.a(shot);
            ((org.andengine.c.e.a_2) entity).a(100L, true);
        } else
        {
            entity.a(mover);
        }

        // Every bullet fired this way gets a BulletHitCheck attached to its sprite.
        BulletHitCheck enemyMonitor = new BulletHitCheck(this);
        sprite.a(enemyMonitor);
    }

    // 直接平射
    public final void fireAt(float startX, float startY, float radius, float length, TankUnit attacker) {
        // Only laser and EM bullets get a ProgressSprite in layoutSprites, so any other type fails
        // this cast.
        ProgressSprite img = (ProgressSprite) (sprite);

        int step = level.getTileWidth();

        // Length is capped at the sprite's maxValue and shown as a percentage of it. For example,
        // with maxValue 500, a length of 800 is capped to 500 and gives progress 100, and a length
        // of 250 gives 50.
        if (length > img.maxValue)
        {
            length = img.maxValue;
        }

        System.out.println("raylength=" + length);

        // The start point, moved by minus half the width in y, is used as the center.
        placeAt(startX, startY - getWidth() / 2);

        // Listed in owner.projectiles when that list exists; destroy removes it again.
        if (owner.projectiles != null) {
            owner.projectiles.add(this);
        }

        setRotation(0);

        img.setProgress(length / img.maxValue * 100);

        // Attached to the attacker's turret with 0, then the laser or EM animation starts.
        super.attachTo(attacker.turret, 0);
        emitSmoke();

        // RayTracer gets the capped length, with the tile width as its step.
        RayTracer extractor = new RayTracer(this, attacker, startX, startY, length, img, step);
        sprite.a(extractor);
    }

    /**
     * @brief Follow a target assigned by a turret tank
     * @param target Target to follow
     * @param turretTank Tank that assigned the target
     */
    public final void attach(org.andengine.b.a.a_2 target, PlayerTankUnit turretTank)
    {
        // Stored so destroy can unregister the listener and hand the target back through
        // bindCamera.
        shooter = turretTank;
        this.target = target;

        moveListener = new TargetFollower(this, target);
        entity.a(moveListener);
    }

    // 发射弹道,带抛物线
    public final void fireTo(float startX, float startY, float radius, float length, TankUnit attacker)
    {
        // Same ProgressSprite cast and length cap as fireAt.
        ProgressSprite img = (ProgressSprite) (sprite);

        int step = level.getTileWidth();

        if (length > img.maxValue) {
            length = img.maxValue;
        }

        // Both the start point and the point shifted by half the width go through
        // attacker.turret.e. The first feeds ArcShotTask and the second places the bullet.
        float[] pivotPoint2 = attacker.turret.e(startX, startY);
        float posX = pivotPoint2[0];
        float posY = pivotPoint2[1];
        float[] pivotPoint1 = attacker.turret.e(startX, startY - getWidth() / 2);

        placeAt(pivotPoint1[0], pivotPoint1[1]);

        if (owner.projectiles != null)
        {
            owner.projectiles.add(this);
        }

        // Rotation is radius plus rotationOffset, set before the bullet is attached to
        // turretRegion.
        setRotation(radius);

        img.setProgress(length / img.maxValue * 100);
        img.a(false);

        super.attachTo(attacker.turretRegion, 0);
        emitSmoke();

        // timer starts again at 0 for the arc.
        timer = 0;

        // Launch parabola
        ArcShotTask parabolaThrower = new ArcShotTask(this, length, img, posX, posY, step);
        sprite.a(parabolaThrower);
    }

    // 反弹
    public final void fireRebound(float startX, float startY, float radius, float resistance, float length) {
        // Moves the bullet with a ChaseUpdater built from length and resistance. length also
        // becomes speed for later updateTurn calls.
        speed = length;

        float offsetX = startX - entity.m();
        float offsetY = startY - entity.n();

        // The sprite is offset by the start point taken relative to entity.m() and entity.n().
        sprite.b(offsetX, offsetY);
        mover = new ChaseUpdater(this, entity, length, resistance);
        sprite.a(mover);

        
        // Only rebound bullets get the SmokeSpawner, wrapped in an updater built with 0.1F and
        // true.
        if (bulletType == BulletType.REBOUND_BULLET)
        {
            Random r = new Random();
            SmokeSpawner spawner = new SmokeSpawner(this, r);
            org.andengine.b.b.b.b timerUpdater = new org.andengine.b.b.b.b(0.1F, true, spawner);
            sprite.a(timerUpdater);
        }

        // Bullet speed
        double vx = 0, vy = 0;

        // The initial velocity uses the same radius - 90 convention as updateTurn.
        vx = length * Math.cos(org.andengine.f.h.a_2.b(radius - 90));
        vy = length * Math.sin(org.andengine.f.h.a_2.b(radius - 90));

        mover.a((float) vx, (float) vy);

        moveTime = 0;
    }

    /**
     * 导弹的发射方法,直线
     */
    public final void fireRocket(float startX, float startY, float radius, float resistance, float length) {
        // Like fireRebound, but with a PlayerUpdater, a rotated sprite and heading state for
        // updateTurn.
        speed = length;

        float offsetX = startX - entity.m();
        float offsetY = startY - entity.n();

        sprite.b(offsetX, offsetY);

        // 根据角度计算向量
        mover = new PlayerUpdater(this, entity, length, resistance);
        sprite.a(mover);

        setRotation(radius);

        // Seeding angle and turnTarget with the launch heading lets later aimAt and updateTurn
        // calls turn from the real direction. For a missile, rotationOffset is 0, so both equal
        // radius.
        turnTarget = rotationOffset + radius;
        angle = turnTarget;

        // Bullet speed
        double vx = 0, vy = 0;

        vx = length * Math.cos(org.andengine.f.h.a_2.b(radius - 90));
        vy = length * Math.sin(org.andengine.f.h.a_2.b(radius - 90));

        mover.a((float) vx, (float) vy);

        // moveTime restarts at 0. The cast that follows needs the tiled sprite, which
        // layoutSprites builds only for flame and missile.
        moveTime = 0;

        ((org.andengine.c.e.a_2) entity).a(100L, true);
    }

    @Override
    public final float[] getCenter()
    {
        // Returns a new two-element array holding the first two values that entity.e gives for
        // entity.m() and entity.n().
        float[] center = entity.e(entity.m(), entity.n());

        return new float[]{center[0], center[1]};
    }

    /**
     * Ends the bullet. It clears alive, so every hit and touch method ignores the bullet, then
     * undoes the registrations made by attach, the fire methods and the constructor.
     */
    protected final void destroy()
    {
        entity.t();
        alive = false;

        super.refresh();

        // Only attach sets shooter. The follow listener is removed and the target is handed back
        // to the turret tank through bindCamera, then both references are cleared.
        if (shooter != null)
        {

            entity.b(moveListener);
            moveListener = null;
            shooter.bindCamera(target);
            target = null;
            shooter = null;
        }

        if (owner.projectiles != null)
        {
            owner.projectiles.remove(this);
        }

        // Pairs with the add in the constructor.
        owner.map.effects.remove(this);
    }

    private void emitSmoke()
    {
        // Laser and EM start their ProgressSprite with a(100L, true); other types do nothing here.
        switch (bulletType)
        {
            case LASER_BULLET:
                ((ProgressSprite) sprite).a(100L, true);
                break;
            case EM_BULLET:
                ((ProgressSprite) sprite).a(100L, true);
                break;
            default:
        }
    }

    @Override
    public final void attachTo(c_2 arg0, int arg1)
    {
        super.attachTo(arg0, arg1);
    }

    /**
     * Attaches to a layer of the same type as the layer field, through the superclass attachTo.
     */
    public final void drawTo(org.andengine.c.c.d arg0, int arg1)
    {
        super.attachTo(arg0, arg1);
    }

    @Override
    protected final void layoutSprites(ResourceManager resources, org.andengine.opengl.c.c.a_2 region, int x, int y, int boxWidth, int boxHeight)
    {
        float size = 0;
        float sizeY = 0;
        org.andengine.opengl.c.c.a_2 bullet = null;

        // Sizes are fractions of Display.cameraWidth. With width 1000, gatlin, shotgun and armor are 15
        // wide, flame 20, rebound and missile 30, and laser and EM 1000.
        switch (bulletType)
        {
            case GATLIN_BULLET:
                useTiled = false;
                bullet = (org.andengine.opengl.c.c.a_2) (resources.textures.get(23));
                size = Display.cameraWidth * 0.015F;
                // sizeY scales size by the texture's e() to d() ratio, and every case does the
                // same.
                sizeY = size * (bullet.e() / bullet.d());
                break;
            case SHOTGUN_BULLET:
                useTiled = false;
                bullet = (org.andengine.opengl.c.c.a_2) (resources.textures.get(24));
                size = Display.cameraWidth * 0.015F;
                sizeY = size * (bullet.e() / bullet.d());
                break;
            case FLAME_BULLET:
                useTiled = true;
                bullet = (org.andengine.opengl.c.c.a_2) (resources.textures.get(27));
                size = Display.cameraWidth * 0.02F;
                sizeY = size * (bullet.e() / bullet.d());
                break;
            case ARMOR_BULLET:
                useTiled = false;
                bullet = (org.andengine.opengl.c.c.a_2) (resources.textures.get(25));
                size = Display.cameraWidth * 0.015F;
                sizeY = size * (bullet.e() / bullet.d());
                break;
            case REBOUND_BULLET:
                useTiled = false;
                bullet = (org.andengine.opengl.c.c.a_2) (resources.textures.get(26));
                size = Display.cameraWidth * 0.03F;
                sizeY = size * (bullet.e() / bullet.d());
                // Rebound, laser and EM sprites get a -90 rotationOffset, which setRotation adds
                // to every angle.
                rotationOffset = -90;
                break;
            case MISSILE_BULLET:
                // 导弹
                useTiled = true;
                bullet = (org.andengine.opengl.c.c.a_2) (resources.textures.get(28));
                size = Display.cameraWidth * 0.03F;
                sizeY = size * (bullet.e() / bullet.d());
                break;
            case LASER_BULLET:
                useTiled = true;
                // Laser and EM take a() of their texture. They are the only types built as
                // ProgressSprite below.
                bullet = ((org.andengine.opengl.c.c.a_2) resources.textures.get(30)).a();
                size = Display.cameraWidth;
                sizeY = size * (bullet.e() / bullet.d());
                rotationOffset = -90;
                break;
            case EM_BULLET:
                useTiled = true;
                bullet = ((org.andengine.opengl.c.c.a_2) resources.textures.get(29)).a();
                size = Display.cameraWidth;
                sizeY = size * (bullet.e() / bullet.d());
                rotationOffset = -90;
                break;
            default:
                useTiled = false;
                bullet = (org.andengine.opengl.c.c.a_2) (resources.textures.get(23));
                size = Display.cameraWidth * 0.015F;
                sizeY = size * (bullet.e() / bullet.d());
        }

        // 以下可以封装
        if (!useTiled)
        {
            // 一般类型
            sprite = new org.andengine.c.e.d(x - size / 2, y - sizeY / 2, size, sizeY,
                (org.andengine.opengl.c.c.d) bullet,
                engine.f());
        } else
        {
            // 动画类型
            if (bulletType == BulletType.EM_BULLET
                || bulletType == BulletType.LASER_BULLET) {
                // The ProgressSprite built here is what fireAt and fireTo cast to.
                sprite = new ProgressSprite(this,
                    x - size / 2, y - sizeY / 2, size, sizeY,
                    (org.andengine.opengl.c.c.e) bullet,
                    engine.f());
            } else
            {
                // Tiled type;
                sprite = new org.andengine.c.e.a_2(
                    x - size / 2, y - sizeY / 2, size, sizeY,
                    (org.andengine.opengl.c.c.e) bullet,
                    engine.f());
            }
        }
        // The sprite is built at (x, y) moved back by half of size and half of sizeY.
        sprite.c(size / 2, sizeY / 2);

        // 弹片默认旋转角度// Default rotation angle of current sprite;
        sprite.c(0);

        // explode, expire, placeAt and getCenter read entity, width and height, so these must be
        // set before any fire method runs.
        entity = sprite;
        width = size;
        height = sizeY;
    }
}
