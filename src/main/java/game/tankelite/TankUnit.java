package game.tankelite;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.andengine.c.c_2;
import org.andengine.c.e.b_2;

/** Base class for the tanks used in the game.
 * This class deals with basic movement,
 * pathfinding,
 * collision detection,
 * aiming, and firing. */
public class TankUnit extends SpriteObject {

    public static int STATE_IDLE = 0, STATE_ACTIVE = 1;
    /** Statistics for all types of chassis: base health, movement speed, and range of vision. */
    protected final static Map CHASSIS_STATS = new TankStatsMap();
    /** Statistics for all types of turrets: reload time, range, and damage. */
    private static Map TURRET_STATS = new TurretStatsMap();
    /** Chassis upgrade prices. */
    public final static Map CHASSIS_UPGRADES = new TankPriceMap();
    /** Turret upgrade prices. */
    public final static Map TURRET_UPGRADES = new TurretPriceMap();
    /** Faction of this tank. Faction 0 gets a path marker and the simple movement check. */
    public int faction = 0;
    /** Whether or not this tank is active. */
    public boolean active = true;
    /** The attached chassis type for this unit. */
    public TankType chassisType = TankType.MEDIUM_TANK;
    /** The attached turret type for this unit. */
    public TurretType turretType = TurretType.GATLIN_TURRET;
    /** The chassis sprite for this tank. */
    protected org.andengine.c.e.a_2 body = null;
    /** The turret sprite for this tank. */
    protected org.andengine.c.e.a_2 turret = null;
    /** Target angle (rotation) for this tank's body. */
    private float bodyTargetAngle = 0;
    /** Per-tick rotation adjustment amount for the body. */
    private float bodyTurnSpeed = 0;
    /** Current rotation direction for the body. */
    private float bodyTurnDirection = 0;
    /** Target angle (rotation) for this tank's turret. */
    protected float turretTargetAngle = 0;
    /** Per-tick rotation adjustment amount for the turret. */
    private float turretTurnSpeed = 0;
    /** Current rotation direction for the turret. */
    private float turretTurnDirection = 0;
    /** Actual angle (rotation) for this tank's turret, compared to
     * {@link #turretTargetAngle} to figure out how much more the turret needs to be
     * rotated. */
    protected float turretAngle = 0;
    /** Whether or not this tank can fire again. */
    protected boolean canFire = true;
    /** Timer that ends the reload delay between shots. */
    org.andengine.b.b.b.b moveModifier = null;
    /** Whether or not the tank's turret has reloaded. */
    protected boolean reloaded = true;
    /** Set while the turret is being aimed in a direction. */
    public boolean moving = false;
    /** Whether a looping firing animation was started on the turret. */
    private boolean firing = false;
    /** Physics handler that moves this tank. */
    private org.andengine.b.b.a.a_2 movement = null;
    /** Layer that this tank's projectiles are attached to. */
    protected org.andengine.c.c.d turretRegion = null;
    /** Resources used by this tank, like icons and sounds. */
    protected ResourceManager assets = null;
    /** The current game map that this character exists in. */
    protected LevelScene map = null;
    /** A tank currently blocking this tank's path, if any.
     * @see #getNearbyTanks */
    private TankUnit blockingTank = null;
    /** An object currently blocking this tank's path, if any.
     * @see #getNearbyTargets() */
    private Prop blockingTarget = null;
    /** Corner points of the chassis in local coordinates. */
    private List cornerPoints = new ArrayList();
    /** Angle of the chassis diagonal in degrees, used to tell side contacts from end contacts. */
    protected float collisionAngle = 0;
    /** Diagonal length of the chassis. */
    float size = 0;
    /** Projectiles fired by this tank's turret that are still tracked. */
    protected List projectiles = new ArrayList();
    /** Current missile turret barrel used to fire - on the left side or the right side. */
    private int missileSide = 0;
    /** Maximum speed. */
    public float maxSpeed = 3;
    /** Overlay attached to the chassis when {@link #hasOverlay} is set. */
    protected HealthBar turretOverlay = null;
    /** Whether or not this tank shows the overlay. */
    public boolean hasOverlay = false;
    public boolean enabled = true;
    /** The current path being used by this tank to get to a target. */
    protected org.andengine.f.b.b.c path = null;
    /** Current step along the tank's path. */
    private int pathStep = 0;
    /** Target location for the currently-active path. */
    protected int targetTileX = 0, targetTileY = 0;
    /** Marker placed on the next node of the path. */
    private org.andengine.c.b.b pathMarker = null;
    /** Reset to zero when the tank stops. */
    private int idleTicks = 0;
    /** Upgrade level that raises health. */
    protected int armorLevel = 0;
    /** Upgrade level that raises turret turning speed. */
    protected int turnSpeedLevel = 0;
    /** Upgrade level that raises movement and chassis turning speed. */
    protected int moveSpeedLevel = 0;
    /** Upgrade level that raises vision range. */
    protected int visionLevel = 0;
    /** Upgrade level that shortens reload time and raises damage and shotgun spread. */
    protected int rangeLevel = 0;
    /** The sound played when this tank's turret fires. */
    private org.andengine.a.b.a_2 fireSound = null;
    /** Delay between shots in milliseconds. */
    protected int reloadTime = 150;
    ///////////////////////////////////////////////////////	
    // Characteristics that directly affect this tank's  //
    // functionality and strength in combat.             //
    ///////////////////////////////////////////////////////
    /** Amount of damage this tank can accept before being destroyed. */
    protected int health = 100;
    /** Movement speed. */
    protected int speed = 100;
    /** Range of vision in pixels. */
    private int visionRange = 100;
    /** Damage done to other tanks when this tank fires. */
    protected int attackDamage = 100;
    /** Range of this tank's projectiles. */
    protected int attackRange = 100;
    /** Shots left before the turret stops firing. */
    protected int cooldownTicks = Integer.MAX_VALUE;
    protected int maxCooldownTicks = Integer.MAX_VALUE;
    /** Maximum amount of health. */
    protected int maxHealth = health;
    /** Worker thread that handles path requests. */
    protected WorkerThread updateThread = new WorkerThread(this);
    /** Listener for the end of a firing animation. */
    private b_2 fireCallback = new FireAnimationEndListener(this);
    /** Listener notified when health or remaining shots change. */
    private UiSync listener = null;
    /** Position of the tank when the path marker last moved. */
    private float[] lastPosition = new float[2];
    /** Last known distances to the tanks this tank overlaps. */
    private Map neighborDistances = new HashMap();
    /** Thread started by {@link #follow}. */
    private Thread followThread = null;
    boolean pathReady = false;
    /** Whether or not this tank has been destroyed. */
    boolean destroyed = false;
    /** Whether or not this tank is selected. */
    public boolean selected = false;
    /** Tank to follow around. */
    TankUnit followTarget = null;
    /** Whether a path request was posted and has not been answered yet. */
    boolean pathRequested = false;
    /** Tiles this tank currently marks as occupied. */
    private List occupiedTiles = new ArrayList();

    protected TankUnit(org.andengine.e.a.b activity, LevelScene map) {
        super(activity);
        this.map = map;
        assets = this.map.resources;
        sounds = new SoundPlayer(app, assets);
        // The field initializer has already set faction to 0 before this runs, so every tank gets
        // a path marker here.
        if (faction == 0) {
            pathMarker = new org.andengine.c.b.b( 0, 0, 0.2f * this.map.getTileWidth(), 0.2f * this.map.getTileHeight(), engine.f());
        }
        // The worker thread runs from construction, so requestPath can post to it at any time.
        updateThread.start();
    }

    /** Finds a path between two tiles, treating the tiles covered by whatever occupies the destination as blocked. */
    private org.andengine.f.b.b.c findPath(LevelScene l, int fromCol, int fromRow, int toCol, int toRow) {
        // Cells of the prop and of the tank on the destination tile are passed to the filter as
        // blocked, so a path cannot end inside whatever stands there.
        List blocked = new ArrayList();
        MapTile t = map.getTile(toCol, toRow);
        if (t != null) {
            synchronized (t) {
                if (t.prop != null) {
                    blocked.addAll(t.prop.getOccupiedCells());
                }
                if (t.owner != null) {
                    blocked.addAll(t.owner.getCoveredTiles());
                }
            }
        }
        org.andengine.f.b.b.c p = null;
        // Both ends must lie inside the map; otherwise no search runs and null is returned.
        if (!(fromCol < 0 || fromCol > l.tmxMap.a() - 1 || toCol < 0 || toCol > l.tmxMap.a() - 1 || fromRow < 0 || fromRow > l.tmxMap.b() - 1 || toRow < 0 || toRow > l.tmxMap.b()- 1)) {
        org.andengine.f.b.a.a_2 h = new org.andengine.f.b.a.a_2();
        ReachabilityFilterWithBlocked rf = new ReachabilityFilterWithBlocked(this, blocked);
        ZeroCostFunctionAlt cf = new ZeroCostFunctionAlt(this);
        p = PathFinder.findPath(rf, 0, 0, l.tmxMap.a()- 1, l.tmxMap.b()- 1, l, fromCol, fromRow, toCol, toRow, true, h, cf, Float.MAX_VALUE);
        }
        return p;
    }

    /** Shoot projectiles from the tank's turret along the given angle. */
    private void shoot(float shootAngle, List projectiles) {
        float ox = 0;
        float damage = attackDamage;
        float range = attackRange;
        float oy = 0;
        float offset = 0;
        float[] p;
        float tox = turret.m();
        float toy = turret.n();
        Bullet b = null;
        switch (turretType) {
            case GATLIN_TURRET:
                oy = toy - turret.A() * 0.8f;
                p = turret.e(tox, oy);
                ox = p[0];
                oy = p[1];
                b = new Bullet(engine, map, assets, ox, oy, BulletType.fromName("Gatlin"), this );
                b.setRotation(shootAngle);
                b.fireFlame(ox, oy, shootAngle, damage, range);
                b.attachTo(turretRegion, 13);
                if (!turret.a()) {
                    firing = true;
                    turret.a(50, firing); // animate with 50ms per frame
                }
                break;
            case SHOTGUN_TURRET:
                // Integer division gives 3 bullets at rangeLevel 0 or 1, 4 at 2 or 3, and 5 at 4.
                int spread = rangeLevel / 2 + 3;
                Random r = new Random();
                offset = turret.A() * 0.45f;
                p = turret.e(tox, toy - offset);
                ox = p[0];
                oy = p[1];
                // The three fixed bullets use offsets (i*15)-15, which are -15, 0 and +15.
                for (int i = 0; i < 3; i+= 1) {
                    float pbX = (float)(ox + Math.cos(org.andengine.f.h.a_2.b(turretAngle - 90 + ((i * 15) - 15))) * (0.6f * offset));
                    float pbY = (float)(oy + Math.sin(org.andengine.f.h.a_2.b(turretAngle - 90 + ((i * 15) - 15))) * (0.6f * offset));
                    b = new Bullet(engine, map, assets, pbX, pbY, BulletType.fromName("Shotgun"), this );
                    b.setRotation(shootAngle);
                    b.fireFlame(pbX, pbY, (i * 15) - 15 + shootAngle, damage, range);
                    b.attachTo(turretRegion, 13);
                    projectiles.add(b);
                }
                for (int i = 3; i < spread; i++) {
                    // Extra bullets take offsets from -15 to +14. They start 0.6 to 1.59 times
                    // offset from the muzzle point, using distancePercent/100 of offset.
                    int angleOffset = r.nextInt(30);
                    int distancePercent = r.nextInt(100);
                    float pbX = (float)(ox + Math.cos(org.andengine.f.h.a_2.b(turretAngle - 90 - 15 + angleOffset)) * (0.6f * offset + (distancePercent * offset) / 100));
                    float pbY = (float)(oy + Math.sin(org.andengine.f.h.a_2.b(turretAngle - 90 - 15 + angleOffset)) * ((distancePercent * offset) / 100 + 0.6f * offset));
                    b = new Bullet(engine, map, assets, pbX, pbY, BulletType.fromName("Shotgun"), this );
                    b.setRotation(shootAngle);
                    b.fireFlame(pbX, pbY, shootAngle - 15 + angleOffset, damage, range);
                    b.attachTo(turretRegion, 13);
                    projectiles.add(b);
                }
                firing = false;
                turret.a(24, firing, fireCallback);
                break;
            case FLAME_TURRET:
                oy = toy - turret.A() * 0.7f;
                p = turret.e(tox, oy);
                ox = p[0];
                oy = p[1];
                b = new Bullet(engine, map, assets, ox, oy, BulletType.fromName("Flame"), this );
                b.setRotation(shootAngle);
                b.fireFlame(ox, oy, shootAngle, damage, range);
                b.attachTo(turretRegion, 13);
                break;
            case ARMOR_TURRET:
                oy = toy - turret.A() * 0.7f;
                p = turret.e(tox, oy);
                ox = p[0];
                oy = p[1];
                b = new Bullet(engine, map, assets, ox, oy, BulletType.fromName("Armor"), this );
                b.setRotation(shootAngle);
                b.fireFlame(ox, oy, shootAngle, damage, range);
                b.attachTo(turretRegion, 13);
                firing = false;
                turret.a(100, firing, fireCallback);
                break;
            case REBOUND_TURRET:
                oy = toy - turret.A() * 0.7f;
                p = turret.e(tox, oy);
                ox = p[0];
                oy = p[1];
                b = new Bullet(engine, map, assets, ox, oy, BulletType.fromName("Rebound"), this );
                b.setRotation(shootAngle);
                b.fireRebound(ox, oy, shootAngle, damage, range);
                b.attachTo(turretRegion, 13);
                projectiles.add(b);
                firing = false;
                turret.a(50, firing, fireCallback);
                break;
            case MISSILE_TURRET:
                offset = turret.A();
                if (missileSide == 0) {
                    ox = tox + turret.d() * 0.36f;
                    oy = toy - 1.5f * offset;
                } else {
                    ox = tox - turret.d() * 0.36f;
                    oy = toy - 1.5f * offset;
                }
                // missileSide only ever holds 0 or 1.
                missileSide = (missileSide + 1) % 2; // alternate between the two barrels
                p = turret.e(ox, oy + offset);
                ox = p[0];
                oy = p[1];
                b = new Bullet(engine, map, assets, ox, oy, BulletType.fromName("Missile"), this );
                // Of the cases in this switch, only shotgun, rebound and missile add to
                // projectiles directly. That list drives missile steering in move and aimAt, and
                // the empty checks on the reloadTime 0 and -1 paths.
                projectiles.add(b);
                b.setRotation(shootAngle);
                b.fireRocket(ox, oy, shootAngle, damage, range);
                b.attachTo(turretRegion, 13);
                break;
            case LASER_TURRET:
                oy = toy - turret.A() * 0.7f;
                b = new Bullet(engine, map, assets, tox, oy, BulletType.fromName("Laser"), this );
                b.fireTo(tox, oy, shootAngle, damage, this);
                break;
            case EM_TURRET:
                oy = toy - turret.A() * 0.7f;
                // A new pulse is fired only while projectiles is empty, and it starts the looping
                // sound.
                if (projectiles.isEmpty()) {
                    b = new Bullet(engine, map, assets, tox, oy, BulletType.fromName("EM"), this );
                    b.fireAt(tox, oy, 0, damage, this);
                    sounds.playSoundInstance(fireSound, true);
                }
                break;
            default:
                break;
        }
        // Timed turrets use up one shot of cooldownTicks per shot here; reloadTime 0 turrets count
        // down in move instead. The default of Integer.MAX_VALUE does not run out in practice.
        if (reloadTime != 0) {
            if (cooldownTicks > 0) {
                cooldownTicks--;
                if (cooldownTicks <= 0) {
                    stopFiring();
                }
                if (listener != null) {
                    listener.refreshStats();
                }
            }
        }
        if (reloadTime != 0) {
            sounds.playSoundInstance(fireSound, false);
        }
        if (b != null) {
            onProjectileFired(b);
        }
    }

    /** Checks whether this tank's body touches the given prop. Props of type 0 also
     * count as touched when their centre lies within half their height of the body. */
    private boolean touchesProp(Prop t) {
        boolean result;
        if (t.type == 0) {
            // Type-0 props are tested further only if the first check passes.
            if (!body.a(t.sprite)) {
                result = false;
            } else {
                float[] p = t.getPosition();
                float margin = t.getHeight() / 2;
                // v grows the body box by margin at both vertical ends and h grows it at both
                // horizontal ends. With the corner checks below, this gives a band margin wide
                // around the body.
                org.andengine.c.b.b v = new org.andengine.c.b.b( body.j(), body.k() - margin, body.d(), body.A() + 2 * margin, engine.f());
                v.c(body.l());
                org.andengine.c.b.b h = new org.andengine.c.b.b( body.j() - margin, body.k(), body.d() + 2 * margin, body.A(), engine.f());
                h.c(body.l());
                if (!v.a(p[0], p[1]) && !h.a(p[0], p[1])) {
                    for (int i = 0; i < 4; i++) {
                        // i % 2 and i / 2 give the corner multipliers (0,0), (1,0), (0,1), (1,1);
                        // for example, i = 3 picks (1,1).
                        float[] c = body.e(i % 2 * body.d(), i / 2 * body.A());
                        if (org.andengine.f.h.a_2.a(c[0], c[1], p[0], p[1]) <= margin) {
                            return true;
                        }
                    }
                    return false;
                }
                result = true;
            }
        } else {
            result = body.a(t.sprite);
        }
        return result;
    }

    private boolean overlapsTile(MapTile t) {
        float x = map.columnToX(t.column);
        float y = map.rowToY(t.row);
        org.andengine.c.b.b r = new org.andengine.c.b.b( x, y, t.width, t.height, engine.f());
        return body.a(r);
    }

    private boolean hasTargetAhead(Prop target) {
        return !getNearbyTargets().isEmpty();
    }

    /** Checks whether this tank overlaps a solid tile other than the given one,
     * or any solid tile if none is given. */
    private boolean hasTileAhead(MapTile tile) {
        // If tile is null and nothing blocks, the loop does not run and the result is false.
        List tiles = getBlockingTiles();
        boolean result;
        if (tile == null && !tiles.isEmpty()) {
            result = true;
        } else {
            for (int i = 0; i < tiles.size(); i++) {
                if (!tile.equals(tiles.get(i))) {
                    return true;
                }
            }
            result = false;
        }
        return result;
    }

    /** Stops the chassis animation and its engine sound. */
    private void stopEngine() {
        int soundID = 49;
        body.b();
        switch (chassisType) {
            case MEDIUM_TANK:
                soundID = 48;
                break;
            case HEAVY_TANK:
                soundID = 47;
                break;
            default:
                break;
        }
        sounds.stopSound(soundID);
    }

    private boolean collidesWithTank(TankUnit t) {
        return body.a(t.body);
    }

    /** Checks if another tank is overlapping this one, other than the given tank if one is given.
     */
    private boolean hasTankAhead(TankUnit blocker) {
        boolean result;
        List tanks = getNearbyTanks();
        if (blocker != null) {
            for (int i = 0; i < tanks.size(); i++) {
                if (!blocker.equals(tanks.get(i))) {
                    return true;
                }
            }
            result = false;
        } else {
            result = !tanks.isEmpty();
        }
        return result;
    }

    /** Finds the map tiles under the bounding box of this tank's corners.
     * @return a list of the covered tiles, clamped to the map. */
    private List getCoveredTiles() {
        List result = new ArrayList();
        List corners = getCornerPoints();
        // The bounding box of the transformed corners is converted to tiles. Only the low ends are
        // clamped at 0 and the high ends at the last row or column. A body wholly off the map
        // gives an empty list, and getTile results may be null.
        int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;
        for (int index = 0; index < corners.size();index++) {
            if (((Point) corners.get(index)).x < minX) {
                minX = ((Point) corners.get(index)).x;
            }
            if (((Point) corners.get(index)).x > maxX) {
                maxX = ((Point) corners.get(index)).x;
            }
            if (((Point) corners.get(index)).y < minY) {
                minY = ((Point) corners.get(index)).y;
            }
            if (((Point) corners.get(index)).y > maxY) {
                maxY = ((Point) corners.get(index)).y;
            }
        }
        int startCol = map.pixelToColumn(minX);
        int endCol = map.pixelToColumn(maxX);
        int startRow = map.pixelToRow(minY);
        int endRow = map.pixelToRow(maxY);
        if (startCol < 0) {
            startCol = 0;
        }
        if (endCol >= map.getColumns()) {
            endCol = map.getColumns()- 1;
        }
        if (startRow < 0) {
            startRow = 0;
        }
        if (endRow >= map.getRows()) {
            endRow = map.getRows()- 1;
        }
        for (int i = startCol; i <= endCol; i++) {
            for (int j = startRow; j <= endRow; j++) {
                result.add(map.getTile(i, j));
            }
        }
        return result;
    }

    /** Finds the solid, non-empty tiles that this tank's body overlaps.
     * @return a list of the overlapped tiles. */
    private List getBlockingTiles() {
        List coveredTiles = getCoveredTiles();
        List result = new ArrayList();
        int i = 0;
        for (i = 0; i < coveredTiles.size();i++) {
            MapTile tile = (MapTile) coveredTiles.get(i);
            if (tile != null) {
                // The covered tiles are a coarse box; the exact overlap test keeps only tiles the
                // body actually meets.
                if (tile.type != CellType.EMPTY && tile.isSolid() && overlapsTile(tile)) {
                    result.add(tile);
                }
            }
        }
        return result;
    }

    /** Finds the other tanks whose bodies overlap this tank's body.
     * @return a list of the overlapping tanks; empty if there are none. */
    private List getNearbyTanks() {
        List result = new ArrayList();
        // The player tank is checked apart from aiTanks, and this tank never lists itself.
        if (!this.equals(map.playerTank) && collidesWithTank(map.playerTank)) {
            result.add(map.playerTank);
        }
        for (int i = 0; i < map.aiTanks.size(); i++) {
            if (!this.equals(map.aiTanks.get(i))  && collidesWithTank((TankUnit) map.aiTanks.get(i)) ) {
                result.add(map.aiTanks.get(i));
            }
        }
        return result;
    }

    /** Finds the props that touch this tank's body.
     * @return a list of the touching props; empty if there are none. */
    private List getNearbyTargets() {
        List result = new ArrayList();
        for (int i = 0; i < map.props.size(); i++) {
            if (touchesProp((Prop) map.props.get(i))) {
                result.add(map.props.get(i));
            }
        }
        return result;
    }

    /** Convert the corner points of the chassis to scene coordinates and return them as a new list.
     * @return a list of four Point objects, representing each corner of the tank's sprite in pixels. */
    private List getCornerPoints() {
        List result = new ArrayList();
        for (int i = 0; i < cornerPoints.size(); i++) {
            int pbX = ((Point)cornerPoints.get(i)).x;
            int pbY = ((Point)cornerPoints.get(i)).y;
            float[] p = body.e(pbX, pbY);
            result.add(new Point((int)p[0], (int)p[1]));
        }
        return result;
    }

    /** Marks the tiles covered by this tank as owned by it. */
    private void occupyTiles() {
        // Releasing first stops tiles the tank has left from keeping it as owner. Each tile is
        // changed under its own lock because findPath reads prop and owner under the same lock.
        releaseTiles();
        occupiedTiles = getCoveredTiles();
        for (int i = 0; i < occupiedTiles.size();i++) {
            MapTile tile = (MapTile)occupiedTiles.get(i);
            if (tile != null) {
                synchronized (tile) {
                    tile.owner = this;
                }
            }
        }
    }
    /** Remove references on tiles so they no longer care that this tank
     * previously occupied them. */
    final void releaseTiles() {
        int i = 0;
        for (i = 0; i < occupiedTiles.size();i++) {
            synchronized (occupiedTiles.get(i)) {
                ((MapTile)occupiedTiles.get(i)).owner = null;
            }
        }
        occupiedTiles.clear();
    }

    protected final List findTilesInRange(int col, int row, float pixelsAway) {
        ArrayList result = new ArrayList();
        ReachabilityFilterWithTanks rf = new ReachabilityFilterWithTanks(this);
        UnitCostFunction cf = new UnitCostFunction(this);
        // The pixel range is converted to tiles; for example, 160 pixels with 32-pixel tiles gives
        // 5.
        PathFinder.findReachableTiles(result, rf, 0, 0, map.getColumns() - 1, map.getRows() - 1, map, col, row, true, cf, pixelsAway / map.getTileWidth());
        return result;
    }
    /** Reset upgrades for this tank to zero. */
    protected void resetUpgrades() {
        armorLevel = 0;
        turnSpeedLevel = 0;
        moveSpeedLevel = 0;
        visionLevel = 0;
        rangeLevel = 0;
    }

    /** Sets the tank's velocity from a direction vector and starts turning
     * the chassis toward that direction. A zero vector stops the tank. */
    public final void steer(float dx, float dy) {
        int soundID = 49;
        if (dx == 0 && dy == 0) {
            movement.a(0, 0);
            if (body.a()) {
                stopEngine(); 
            }
        } else {
            // The engine animation and looping sound start when either part of the vector is
            // non-zero.
            if (!body.a() && (dx != 0 || dy != 0)) {
                body.a(100L); // animate with 100ms per frame, looping
                // Sound ids 48 for medium, 47 for heavy and 49 otherwise must match those stopped
                // in stopEngine.
                switch (chassisType) {
                    case MEDIUM_TANK:
                        soundID = 48;
                        break;
                    case HEAVY_TANK:
                        soundID = 47;
                        break;
                    default:
                        break;
                }
                sounds.playSound(soundID, true);
            }
            float relativeAngle = org.andengine.f.h.a_2.a(dy, dx);
            float mag = org.andengine.f.h.a_2.b(dx, dy);
            // The same speed multiplies both components of the vector's magnitude.
            float offsetX = (float)(speed * mag * Math.cos(relativeAngle));
            double scaledMag = mag * speed;
            float offsetY = (float)(Math.sin(relativeAngle) * scaledMag);
            movement.a(offsetX, offsetY);
            float angle = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(dy, dx)) + 90;
            float currentAngle = entity.l();
            // Both angles are brought into [0, 360) and the tank turns the shorter way. For
            // example, a target of 350 from 10 gives diff 340, which is larger than 180, so the
            // tank turns -1 by 20.
            angle = angle % 360;
            float srcAngle = currentAngle % 360;
            if (srcAngle < 0) {
                srcAngle += 360;
            }
            float diff = (angle < 0 ? angle + 360 : angle) - srcAngle;
            float adjAngle = Math.abs(diff);
            if (diff != 0) {
                if (adjAngle <= 180) {
                    if (diff > 0) {
                        bodyTurnDirection = 1;
                        bodyTargetAngle = entity.l() + adjAngle;
                    } else {
                        bodyTurnDirection = -1;
                        bodyTargetAngle = entity.l() - adjAngle;
                    }
                }
                else {
                    if (diff > 0) {
                        bodyTurnDirection = -1;
                        bodyTargetAngle = entity.l() - (360 - adjAngle);
                    } else {
                        bodyTurnDirection = 1;
                        bodyTargetAngle = entity.l() + (360 - adjAngle);
                    }
                }
            } else {
                bodyTargetAngle = srcAngle;
            }
        }
    }

    /** Apply an amount of damage to the tank, never going below zero health. */
    public void takeDamage(int amount) {
        // Health never goes below zero. A negative amount raises health, with no cap at maxHealth.
        health-= amount;
        if (health < 0) {
            health = 0;
        }
        if (listener != null) {
            listener.refreshScore();
        }
    }

    protected final void startPathTo(int col, int row) {
        float[] xy = getPosition();
        int fromCol = map.pixelToColumn(xy[0]);
        int fromRow = map.pixelToRow(xy[1]);
        path = findPath(map, fromCol, fromRow, col, row);
        pathStep = 0;
        if (path != null) {
            float gx = path.a(pathStep);
            float gy = path.b(pathStep);
            float nodeX = map.columnToX(gx) + map.getTileWidth() / 2;
            float nodeY = map.rowToY((int) gy) + map.getTileHeight() / 2;
            pathMarker.b(nodeX - pathMarker.d() / 2, nodeY - pathMarker.A() / 2);
            lastPosition[0] = xy[0];
            lastPosition[1] = xy[1];
        }
    }

    /** Applies damage dealt by another tank. */
    public void onHitBy(int damage, TankUnit unit) {
        takeDamage(damage);
    }

    /** Reads the chassis and turret types from the map object's tile properties and sets up the tank at the object's position. */
    public final void loadFromMapObject(a.a.a.a.e object, ResourceManager resources) {
        float x = object.b();
        float y = object.c();
        // Types go back to the defaults first, so a missing or unknown property keeps medium and
        // gatlin.
        chassisType = TankType.MEDIUM_TANK;
        turretType = TurretType.GATLIN_TURRET;
        int gid = object.a();
        ArrayList tileSets = map.tmxMap.e();
        a.a.a.a.n iconSet = null;
        for (int i = 0; i < tileSets.size(); i++) {
            if (((a.a.a.a.n) tileSets.get(i)).b().equals("tankicons")) {
                iconSet = (a.a.a.a.n) tileSets.get(i);
                break;
            }
        }
        a.a.a.a.j properties = iconSet.a(gid);
        if (properties != null) {
            for (int i = 0; i < properties.size(); i++) {
                String name = ((a.a.a.a.m) properties.get(i)).a();
                String value = ((a.a.a.a.m) properties.get(i)).b();
                if (name != null && value != null) {
                    if (name.equals("ChassisType")) {
                        if (TankType.fromName(value) != null) {
                            chassisType = TankType.fromName(value);
                        }
                    } else if (name.equals("TurretType") && TurretType.fromName(value) != null) {
                        turretType = TurretType.fromName(value);
                    }
                }
            }
        }
        // Upgrades are reset just before, so level is 0 and health starts at the chassis base.
        resetUpgrades();
        updateStats();
        Integer[] chassisStats = (Integer[]) CHASSIS_STATS.get(chassisType);
        int baseHealth = chassisStats[0];
        health = chassisStats[0].intValue() * armorLevel + baseHealth;
        maxHealth = health;
        // The 96 taken from y matches the 96-pixel height passed alongside it.
        layoutSprites(resources, null, (int) x, (int) (y - 96), 96, 96);
        // Tiles can only be claimed after createSprites, because the covered tiles come from the
        // body corners.
        occupyTiles();
    }

    /** Turns the chassis and turret toward their target angles and moves the tank,
     * sliding it along tiles, tanks and props that it runs into. */
    protected final void updateMovement(org.andengine.b.b.a.a_2 handler, float elapsed, c_2 shape) {
        if (turretTurnDirection != 0) {
            if (turretTurnDirection > 0) {
                // The angle moves by turretTurnSpeed each update until the next step would pass
                // the target, then snaps to the target mod 360 and stops. For example, at speed
                // 1.5, 368.5 becomes 370; the next step would reach 371.5, so the angle snaps to
                // 10.
                if (turretAngle + turretTurnSpeed <= turretTargetAngle) {
                    turretAngle += turretTurnSpeed;
                } else {
                    turretAngle = turretTargetAngle % 360;
                    turretTurnDirection = 0;
                }
            } else if (turretAngle - turretTurnSpeed >= turretTargetAngle) {
                turretAngle -= turretTurnSpeed;
            } else {
                turretAngle = turretTargetAngle % 360;
                turretTurnDirection = 0;
            }
            // The turret is given turretAngle minus the chassis value. It is set again in the
            // chassis branch below, so both change together when the body turns.
            turret.c(turretAngle - entity.l());
        }
        if (bodyTurnDirection != 0) {
            float currentAngle = entity.l();
            float rotation;
            if (bodyTurnDirection > 0) {
                if (bodyTurnSpeed + currentAngle <= bodyTargetAngle) {
                    rotation = currentAngle + bodyTurnSpeed;
                } else {
                    // The target may be above 360 or negative; it is wrapped only on arrival, as
                    // for the turret.
                    rotation = bodyTargetAngle % 360;
                    bodyTurnDirection = 0;
                }
            } else if (currentAngle - bodyTurnSpeed >= bodyTargetAngle) {
                rotation = currentAngle - bodyTurnSpeed;
            } else {
                rotation = bodyTargetAngle % 360;
                bodyTurnDirection = 0;
            }
            entity.c(rotation);
            turret.c(turretAngle - rotation);
            if (hasOverlay) {
                turretOverlay.setRotation(-rotation);
            }
        }
        // Faction 0 moves without sliding. After the tentative move, any overlapping tank that is
        // new or nearer than its recorded distance undoes the move, stops the tank and recomputes
        // the path.
        if (this.faction == 0) {
            float velX = handler.a();
            float velY = handler.b();
            if (velX != 0 || velY != 0) {
                float oldX = shape.j();
                float oldY = shape.k();
                float newX = velX * elapsed + shape.j();
                float newY = velY * elapsed + shape.k();
                // A step over the 45 limit is not applied at all; it is only logged.
                if (!(org.andengine.f.h.a_2.a(oldX, oldY, newX, newY) > 45)) {
                    shape.b(newX, newY);
                    boolean closer = false;
                    List tanks = getNearbyTanks();
                    if (!tanks.isEmpty()) {
                        for (int i = 0; i < tanks.size(); i++) {
                            float[] xy = getPosition();
                            float[] otherXY = ((TankUnit) tanks.get(i)).getPosition();
                            float distance = org.andengine.f.h.a_2.a(xy[0], xy[1], otherXY[0], otherXY[1]);
                            if (neighborDistances.containsKey(tanks.get(i))) {
                                if (distance < (Float) neighborDistances.get(tanks.get(i))) {
                                    neighborDistances.put(tanks.get(i), distance);
                                    closer = true;
                                }
                            } else {
                                neighborDistances.put(tanks.get(i), distance);
                                closer = true;
                            }
                        }
                    }
                    // iterate over a copy so entries can be removed
                    for (TankUnit other : new ArrayList<TankUnit>((Set<TankUnit>) neighborDistances.keySet())) {
                        if (!tanks.contains(other)) {
                            neighborDistances.remove(other);
                        }
                    }
                    if (closer) {
                        shape.b(oldX, oldY);
                        stop();
                        computePath();
                    }
                } else {
                    System.out.println("over max move distance...");
                }
            }
        } else {
            // Other factions slide along obstacles. Tiles are handled first, then tanks, then
            // props, and only the first item of each list is used.
            float velX = handler.a();
            float velY = handler.b();
            if (velX != 0 || velY != 0) {
                float oldX = shape.j();
                float oldY = shape.k();
                shape.b(shape.j() + velX * elapsed, shape.k() + velY * elapsed);
                List tiles = getBlockingTiles();
                if (!tiles.isEmpty()) {
                    MapTile tile = (MapTile) tiles.get(0);
                    float[] xy = getPosition();
                    float tileAngle = org.andengine.f.h.a_2.a(xy[1] - tile.centerY, xy[0] - tile.centerX);
                    float moveSpeed = org.andengine.f.h.a_2.b(velX, velY);
                    float moveAngle = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(velY, velX));
                    // The bounds are ±π/4 and ±3π/4. A tileAngle within π/4 of zero or of ±π takes
                    // this branch.
                    if (tileAngle >= -Math.PI / 4 && tileAngle <= Math.PI / 4 || tileAngle >= 3 * Math.PI / 4
                            || tileAngle <= -3 * Math.PI / 4) {
                        // the tile is to the side: keep the vertical part of the movement
                        if (moveAngle > 0 && moveAngle < 180) {
                            if (moveAngle < 5) {
                                moveAngle = 5;
                            } else if (moveAngle > 175) {
                                moveAngle = 175;
                            }
                        } else if (moveAngle < 0 && moveAngle > -180) {
                            if (moveAngle > -5) {
                                moveAngle = -5;
                            } else if (moveAngle < -175) {
                                moveAngle = -175;
                            }
                        } else if (moveAngle == 0) {
                            if (tileAngle >= 0) {
                                moveAngle = -5;
                            } else {
                                moveAngle = 5;
                            }
                        } else if (tileAngle >= 0) {
                            moveAngle = -175;
                        } else {
                            moveAngle = 175;
                        }
                        float slideY = (float) (oldY + moveSpeed * Math.sin(org.andengine.f.h.a_2.b(moveAngle)) * elapsed);
                        shape.b(oldX, slideY);
                        float pushX = oldX;
                        // Steps x one unit at a time until overlapsTile is false. The step is
                        // rightward when tileAngle is within π/4 of zero, otherwise leftward.
                        while (overlapsTile(tile)) {
                            if (tileAngle >= -Math.PI / 4 && tileAngle <= Math.PI / 4) {
                                pushX += 1;
                            } else {
                                pushX -= 1;
                            }
                            shape.b(pushX, slideY);
                        }
                    } else {
                        // the tile is above or below: keep the horizontal part of the movement
                        if (moveAngle > -95 && moveAngle < -85) {
                            if (moveAngle < -90) {
                                moveAngle = -95;
                            } else if (moveAngle > -90) {
                                moveAngle = -85;
                            } else if (tileAngle >= -90) {
                                moveAngle = -85;
                            } else if (tileAngle < -90) {
                                moveAngle = -95;
                            }
                        } else if (moveAngle > 85 && moveAngle < 95) {
                            if (moveAngle > 90) {
                                moveAngle = 95;
                            } else if (moveAngle < 90) {
                                moveAngle = 85;
                            } else if (tileAngle <= 90) {
                                moveAngle = 85;
                            } else if (tileAngle > 90) {
                                moveAngle = 95;
                            }
                        }
                        float slideX = (float) (oldX + moveSpeed * Math.cos(org.andengine.f.h.a_2.b(moveAngle)) * elapsed);
                        shape.b(slideX, oldY);
                        float pushY = oldY;
                        // Steps y one unit at a time until overlapsTile is false, upward in value
                        // when tileAngle is positive.
                        while (overlapsTile(tile)) {
                            if (tileAngle > 0) {
                                pushY += 1;
                            } else {
                                pushY -= 1;
                            }
                            shape.b(slideX, pushY);
                        }
                    }
                    // If the slid position still meets another tile, any tank or any prop, the
                    // move is undone for this update.
                    if (hasTileAhead(tile) || hasTankAhead(null) || hasTargetAhead(null)) {
                        shape.b(oldX, oldY);
                    }
                } else {
                    List tanks = getNearbyTanks();
                    if (!tanks.isEmpty()) {
                        TankUnit other = (TankUnit) tanks.get(0);
                        // The first tank met is remembered until the centres are farther apart
                        // than the two half sizes.
                        if (blockingTank == null) {
                            blockingTank = other;
                        }
                        float[] xy = getPosition();
                        float[] otherXY = other.getPosition();
                        float angleToOther = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(xy[1] - otherXY[1], xy[0] - otherXY[0]));
                        float otherHeading = (other.body.l() - 90) % 360;
                        float headingRadians = org.andengine.f.h.a_2.b(otherHeading);
                        // This wraps into [-180, 180]; for example, 270 becomes -90.
                        float relativeAngle = (angleToOther - otherHeading) % 360;
                        if (relativeAngle > 180) {
                            relativeAngle += -360;
                        } else if (relativeAngle < -180) {
                            relativeAngle += 360;
                        }
                        float moveSpeed = org.andengine.f.h.a_2.b(velX, velY);
                        float moveAngle = org.andengine.f.h.a_2.a(velY, velX) - headingRadians;
                        float along = (float) (moveSpeed * Math.cos(moveAngle));
                        float across = (float) (moveSpeed * Math.sin(moveAngle));
                        // A contact within collisionAngle of 0 or 180 counts as front or back.
                        // collisionAngle comes from the other tank's half-extents in
                        // createSprites.
                        if (relativeAngle >= -other.collisionAngle && relativeAngle <= other.collisionAngle
                                || relativeAngle >= 180 - other.collisionAngle || relativeAngle <= -(180 - other.collisionAngle)) {
                            // touching the other tank's front or back: slide sideways
                            float step = across * elapsed;
                            float nextX = (float) (step * Math.cos(headingRadians + Math.PI / 2)) + oldX;
                            float nextY = (float) (step * Math.sin(headingRadians + Math.PI / 2)) + oldY;
                            shape.b(nextX, nextY);
                            float push = 0;
                            // push grows by one on each pass and is added again each time, so the
                            // offset builds up as 1, 3, 6. After three passes the tank has moved 6
                            // units along the heading.
                            while (collidesWithTank(other)) {
                                if (relativeAngle >= -other.collisionAngle && relativeAngle <= other.collisionAngle) {
                                    push += 1;
                                } else {
                                    push -= 1;
                                }
                                nextX += (float) (push * Math.cos(headingRadians));
                                nextY += (float) (push * Math.sin(headingRadians));
                                shape.b(nextX, nextY);
                            }
                        } else {
                            // touching the other tank's side: slide along it
                            float step = along * elapsed;
                            float nextX = (float) (step * Math.cos(headingRadians)) + oldX;
                            float nextY = (float) (step * Math.sin(headingRadians)) + oldY;
                            shape.b(nextX, nextY);
                            float push = 0;
                            // This is the same growing push as above, but across the other tank's
                            // heading, toward the side given by the sign of relativeAngle.
                            while (collidesWithTank(other)) {
                                if (relativeAngle > 0) {
                                    push += 1;
                                } else {
                                    push -= 1;
                                }
                                nextX += (float) (push * Math.cos(headingRadians + Math.PI / 2));
                                nextY += (float) (push * Math.sin(headingRadians + Math.PI / 2));
                                shape.b(nextX, nextY);
                            }
                        }
                        // The tank just handled is excluded; a second tank, any solid tile or any
                        // prop undoes the move.
                        if (hasTankAhead(other) || hasTileAhead(null) || hasTargetAhead(null)) {
                            shape.b(oldX, oldY);
                        }
                    } else {
                        if (blockingTank != null) {
                            float[] xy = getPosition();
                            float[] otherXY = blockingTank.getPosition();
                            if (org.andengine.f.h.a_2.a(xy[0], xy[1], otherXY[0], otherXY[1]) > size / 2 + blockingTank.size / 2) {
                                blockingTank = null;
                            }
                        }
                        List props = getNearbyTargets();
                        if (!props.isEmpty()) {
                            Prop prop = (Prop) props.get(0);
                            if (blockingTarget == null) {
                                blockingTarget = prop;
                            }
                            if (velX != 0 || velY != 0) {
                                float startX = shape.j();
                                float startY = shape.k();
                                float[] xy = getPosition();
                                float[] propXY = prop.getPosition();
                                // The slide runs at right angles to the line toward the prop,
                                // using only the sideways part of the velocity.
                                float propAngle = org.andengine.f.h.a_2.a(propXY[1] - xy[1], propXY[0] - xy[0]);
                                float moveSpeed = org.andengine.f.h.a_2.b(velX, velY);
                                float moveAngle = org.andengine.f.h.a_2.a(velY, velX) - propAngle;
                                float step = (float) (Math.sin(moveAngle) * moveSpeed) * elapsed;
                                shape.b((float) (step * Math.cos(propAngle + Math.PI / 2)) + startX,
                                        (float) (step * Math.sin(propAngle + Math.PI / 2)) + startY);
                                float push = 0;
                                // Unlike the tank case, push here is the full distance from the
                                // start point. The tank is set push units straight away from the
                                // prop until contact ends.
                                while (touchesProp(prop)) {
                                    push += 1;
                                    shape.b((float) (push * Math.cos(propAngle + Math.PI)) + startX,
                                            (float) (push * Math.sin(propAngle + Math.PI)) + startY);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Tiles are claimed again after every update, then the path is advanced from the new
        // position.
        occupyTiles();
        updatePath();
    }

    /** Attaches this tank to the given layer and uses that layer for its projectiles. */
    protected final void attachTo(org.andengine.c.c.d layer, int zIndex) {
        // Tanks always attach at 11; bullets in shoot use 13 on the same layer.
        super.attachTo(layer, 11);
        this.turretRegion = layer;
    }

    /** Starts following the given tank on a background thread. */
    protected final void follow(TankUnit followTarget) {
        this.followTarget = followTarget;
        // Only the first call starts a thread; later calls change the target and clear pathReady.
        if (followThread == null) {
            followThread = new Thread(new FollowTask(this));
            followThread.start();
        } else {
            pathReady = false;
        }
    }

    @Override
    protected void layoutSprites(ResourceManager resources, org.andengine.opengl.c.c.a_2 region, int x, int y, int width, int height) {
        this.width = width;
        this.height = height;
        float bodyWidth = width;
        float bodyHeight = height;
        switch (chassisType) {
            case LIGHT_TANK: {
                org.andengine.opengl.c.c.e texture = (org.andengine.opengl.c.c.e) resources.textures.get(12);
                body = new org.andengine.c.e.a_2(0, 0, bodyWidth, bodyHeight, texture, engine.f());
                break;
            }
            case MEDIUM_TANK: {
                org.andengine.opengl.c.c.e texture = (org.andengine.opengl.c.c.e) resources.textures.get(13);
                body = new org.andengine.c.e.a_2(0, 0, bodyWidth, bodyHeight, texture, engine.f());
                break;
            }
            case HEAVY_TANK: {
                org.andengine.opengl.c.c.e texture = (org.andengine.opengl.c.c.e) resources.textures.get(14);
                body = new org.andengine.c.e.a_2(0, 0, bodyWidth, bodyHeight, texture, engine.f());
                break;
            }
            default:
                break;
        }
        // The corners are in local chassis pixels, in order (0,0), (w,0), (w,h), (0,h).
        cornerPoints.add(new Point(0, 0));
        cornerPoints.add(new Point((int) bodyWidth, 0));
        cornerPoints.add(new Point((int) bodyWidth, (int) bodyHeight));
        cornerPoints.add(new Point(0, (int) bodyHeight));
        collisionAngle = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(bodyWidth / 2, bodyHeight / 2));
        size = org.andengine.f.h.a_2.a(0, 0, bodyWidth, bodyHeight);
        switch (turretType) {
            case GATLIN_TURRET: {
                org.andengine.opengl.c.c.e texture = (org.andengine.opengl.c.c.e) resources.textures.get(15);
                float turretWidth = bodyWidth * 0.6f;
                float turretHeight = turretWidth * (texture.e() / texture.d());
                turret = new org.andengine.c.e.a_2((width - turretWidth) / 2, 0.3f * -turretHeight, turretWidth, turretHeight, texture, engine.f());
                turret.c(turretWidth / 2, 0.64f * turretHeight);
                break;
            }
            case SHOTGUN_TURRET: {
                org.andengine.opengl.c.c.e texture = (org.andengine.opengl.c.c.e) resources.textures.get(16);
                float turretWidth = bodyWidth * 0.6f;
                float turretHeight = turretWidth * (texture.e() / texture.d());
                turret = new org.andengine.c.e.a_2((width - turretWidth) / 2, 0.23f * -turretHeight, turretWidth, turretHeight, texture, engine.f());
                turret.c(turretWidth / 2, 0.6f * turretHeight);
                break;
            }
            case FLAME_TURRET: {
                org.andengine.opengl.c.c.e texture = (org.andengine.opengl.c.c.e) resources.textures.get(19);
                float turretWidth = bodyWidth * 0.95f;
                float turretHeight = turretWidth * (texture.e() / texture.d());
                turret = new org.andengine.c.e.a_2((width - turretWidth) / 2, 0.35f * -turretHeight, turretWidth, turretHeight, texture, engine.f());
                turret.c(turretWidth / 2, 0.65f * turretHeight);
                break;
            }
            case ARMOR_TURRET: {
                org.andengine.opengl.c.c.e texture = (org.andengine.opengl.c.c.e) resources.textures.get(17);
                float turretWidth = bodyWidth * 0.7f;
                float turretHeight = turretWidth * (texture.e() / texture.d());
                turret = new org.andengine.c.e.a_2((width - turretWidth) / 2, 0.4f * -turretHeight, turretWidth, turretHeight, texture, engine.f());
                turret.c(turretWidth / 2, 0.67f * turretHeight);
                break;
            }
            case REBOUND_TURRET: {
                org.andengine.opengl.c.c.e texture = (org.andengine.opengl.c.c.e) resources.textures.get(18);
                float turretWidth = bodyWidth * 0.7f;
                float turretHeight = turretWidth * (texture.e() / texture.d());
                turret = new org.andengine.c.e.a_2((width - turretWidth) / 2, 0.37f * -turretHeight, turretWidth, turretHeight, texture, engine.f());
                turret.c(turretWidth / 2, 0.67f * turretHeight);
                break;
            }
            case MISSILE_TURRET: {
                org.andengine.opengl.c.c.e texture = (org.andengine.opengl.c.c.e) resources.textures.get(20);
                float turretWidth = bodyWidth * 0.95f;
                float turretHeight = turretWidth * (texture.e() / texture.d());
                turret = new org.andengine.c.e.a_2((width - turretWidth) / 2, 0.35f * -turretHeight, turretWidth, turretHeight, texture, engine.f());
                turret.c(turretWidth / 2, 0.65f * turretHeight);
                break;
            }
            case LASER_TURRET: {
                org.andengine.opengl.c.c.e texture = (org.andengine.opengl.c.c.e) resources.textures.get(22);
                float turretWidth = bodyWidth * 0.6f;
                float turretHeight = turretWidth * (texture.e() / texture.d());
                turret = new org.andengine.c.e.a_2((width - turretWidth) / 2, 0.21f * -turretHeight, turretWidth, turretHeight, texture, engine.f());
                turret.c(turretWidth / 2, 0.61f * turretHeight);
                break;
            }
            case EM_TURRET: {
                org.andengine.opengl.c.c.e texture = (org.andengine.opengl.c.c.e) resources.textures.get(21);
                float turretWidth = bodyWidth * 0.6f;
                float turretHeight = turretWidth * (texture.e() / texture.d());
                turret = new org.andengine.c.e.a_2((width - turretWidth) / 2, 0.3f * -turretHeight, turretWidth, turretHeight, texture, engine.f());
                turret.c(turretWidth / 2, 0.66f * turretHeight);
                break;
            }
            default:
                break;
        }
        // The body is the entity that carries the turret, the movement handler and the reload
        // timer.
        entity = body;
        entity.b(turret);
        turret.a(1);
        movement = new MovementHandler(this, entity);
        entity.a(movement);
        entity.b(x, y);
        entity.d(body.d() / 2);
        entity.e(body.A() / 2);
        // hasOverlay must be set before this runs; setting it later does not create the overlay.
        if (hasOverlay) {
            turretOverlay = new HealthBar(engine, 0);
            turretOverlay.layoutSprites(assets, null, 0, -20, (int) this.height, -1);
            turretOverlay.attachTo(entity, 2);
            turretOverlay.moveTo(entity.m(), entity.n() - -20.0f);
        }
        ReloadCallback reloadCallback = new ReloadCallback(this);
        // The 1.0 seconds here is replaced by reloadTime before each timed shot in move.
        moveModifier = new org.andengine.b.b.b.b(1.0f, true, reloadCallback);
        entity.a(moveModifier);
        entity.s();
    }

    public final void setListener(UiSync listener) {
        this.listener = listener;
    }

    /** Called after this tank fires a projectile. Does nothing by default. */
    protected void onProjectileFired(Bullet b) {

    }

    /** Aims at the target point, or steers the active missile toward it. */
    protected final void aimAt(float[] origin, float[] target) {
        // A missile turret with a tracked missile steers that missile toward the target; otherwise
        // the turret is aimed from origin and fires through move.
        if (turretType != TurretType.MISSILE_TURRET || projectiles.isEmpty()) {
            float angle = org.andengine.f.h.a_2.a(target[1] - origin[1], target[0] - origin[0]);
            float dx = (float)(Math.cos(angle) * 1);
            float dy = (float)(Math.sin(angle) * 1);
            move(dx, dy);
        } else {
            Bullet missile = (Bullet) projectiles.get(0);
            float[] mp = missile.getPosition();
            float angle = org.andengine.f.h.a_2.a(target[1] - mp[1], target[0] - mp[0]);
            float dx = (float)(Math.cos(angle) * 1);
            float dy = (float)(Math.sin(angle) * 1);
            missile.aimAt(dx, dy);
        }
    }

    /** Recomputes this tank's statistics and firing sound from its chassis, turret and upgrade levels. */
    protected void updateStats() {
        int tileSize = map.getTileWidth();
        Integer[] chassisStats = (Integer[])CHASSIS_STATS.get(chassisType);
        // speed rises by 20% of base per moveSpeedLevel; for example, base 100 at level 2 gives 140.
        speed = (int)(chassisStats[1].intValue() + moveSpeedLevel * chassisStats[1].intValue() * 0.2);
        double baseVision = chassisStats[2].intValue();
        // Vision is measured in tiles and converted to pixels. For example, base 4 at visionLevel
        // 5 with 32-pixel tiles gives (4 + 2) × 32 = 192.
        visionRange = (int)((baseVision + chassisStats[2].intValue() * visionLevel * 0.1) * tileSize);
        // Each level adds half a unit of turn per update; level 2 gives 2.
        turretTurnSpeed = 1 + turnSpeedLevel * 0.50f;
        bodyTurnSpeed = 1 + moveSpeedLevel * 0.50f;
        Integer[] turretStats = (Integer[])TURRET_STATS.get(turretType);
        if (turretType != TurretType.FLAME_TURRET) {
            if (turretStats[0].intValue() > 0) {
                // For example, base 100 gives 200 at rangeLevel 0 and 100 at rangeLevel 10. The
                // flame turret always keeps its base value, and 0 and negative bases are copied
                // unchanged because move treats them as firing modes.
                reloadTime = (int)(turretStats[0].intValue() + (10 - rangeLevel) * turretStats[0].intValue() * 0.1);
            } else if (turretStats[0].intValue() == 0) {
                reloadTime = 0;
            } else {
                reloadTime = turretStats[0].intValue();
            }
        } else {
            reloadTime = turretStats[0].intValue();
        }
        attackRange = turretStats[1].intValue();
        float baseDamage = turretStats[2].intValue();
        // Damage is scaled by tile width. For example, base 2 at rangeLevel 5 with 32-pixel tiles
        // gives (2 + 2) × 32 = 128.
        attackDamage = (int)((turretStats[2].intValue() * rangeLevel * 0.20f + baseDamage) * tileSize);
        maxSpeed = 3;
        switch (turretType) {
            case GATLIN_TURRET:
                // fireSound holds the turret's firing sound, which shoot and stopFiring play and
                // stop.
                fireSound = (org.andengine.a.b.a_2)assets.sounds.get(0);
                break;
            case SHOTGUN_TURRET:
                fireSound = (org.andengine.a.b.a_2)assets.sounds.get(1);
                break;
            case FLAME_TURRET:
                fireSound = (org.andengine.a.b.a_2)assets.sounds.get(4);
                break;
            case ARMOR_TURRET:
                fireSound = (org.andengine.a.b.a_2)assets.sounds.get(2);
                break;
            case REBOUND_TURRET:
                fireSound = (org.andengine.a.b.a_2)assets.sounds.get(3);
                break;
            case MISSILE_TURRET:
                fireSound = (org.andengine.a.b.a_2)assets.sounds.get(5);
                break;
            case LASER_TURRET:
                fireSound = (org.andengine.a.b.a_2)assets.sounds.get(7);
                break;
            case EM_TURRET:
                fireSound = (org.andengine.a.b.a_2)assets.sounds.get(6);
                break;
            default:
                fireSound = (org.andengine.a.b.a_2)assets.sounds.get(0);
                break;
        }
    }
    /** Aims the turret along a direction vector and fires once it points there;
     * steers the active missile instead while one is in flight. */
    public final void move(float dx, float dy) {
        if (turretType != TurretType.MISSILE_TURRET || projectiles.isEmpty()) {
            // A vector with both parts within 0.3 is a dead zone that ends firing.
            if (Math.abs(dx) <= 0.3f && Math.abs(dy) <= 0.3f) {
                moving = false;
                stopFiring();
            } else {
                moving = true;
                aimTurret(dx, dy);
                // Firing needs shots left and the turret within 5 of its target angle.
                if (cooldownTicks > 0 && Math.abs(turretTargetAngle - turretAngle) < 5) {
                    if (reloadTime > 0) {
                        if (canFire && reloaded) {
                            // reloadTime is in milliseconds and is passed to the reload timer in
                            // seconds; for example, 150 becomes 0.15.
                            float reloadMillis = reloadTime;
                            shoot(turretAngle % 360, projectiles);
                            moveModifier.b(reloadMillis / 1000f);
                            moveModifier.a();
                            reloaded = false;
                            canFire = false;
                        }
                    } else if (reloadTime == 0) {
                        if (projectiles.isEmpty()) {
                            shoot(turretAngle % 360, projectiles);
                        }
                        if (cooldownTicks > 0) {
                            cooldownTicks--;
                            if (cooldownTicks <= 0) {
                                stopFiring();
                            }
                            if (listener != null) {
                                listener.refreshStats();
                            }
                        }
                    } else if (reloadTime == -1 && projectiles.isEmpty()) {
                        shoot(turretAngle % 360, projectiles);
                    }
                }
            }
        } else {
            ((Bullet) projectiles.get(0)).aimAt(dx, dy);
        }
    }

    /** Asks the worker thread for a path away from the given tank, unless a path exists or was already requested. */
    protected final void requestPath(TankUnit threat) {
        // Requests are ignored while a path exists or one has already been posted.
        if (path == null && !pathRequested) {
            pathRequested = true;
            updateThread.handler.post(new FarthestPointTask(this, threat));
        }
    }

    /** Retrieve the X,Y position of the chassis' rotation centre in scene coordinates. */
    @Override
    public final float[] getPosition() {
        // A new array is returned on each call, so callers may keep or change it.
        return new float[]{body.m() + body.j(), body.n() + body.k()};
    }

    /** Steers the tank toward the next node of its path, advancing along the path when the node is reached. */
    protected void updatePath() {
        if (path != null)
        {
            org.andengine.f.b.b.c currentPath = path;
            // A path whose steps are all used stops the tank and is cleared.
            if (!(pathStep < currentPath.a())) {
                movement.a(0, 0);
                path = null;
            } else {
                float gx = 0, gy = 0, nodeX = 0, nodeY = 0;
                float[] xy = getPosition();
                float halfX = pathMarker.d() / 2;
                float halfY = pathMarker.A() / 2;
                float markerX = pathMarker.j() + halfX;
                float markerY = pathMarker.k() + halfY;
                // the marker lies between the previous and the current position
                boolean inside = ((markerX >= lastPosition[0] && markerX <= xy[0]) || (markerX >= xy[0] && markerX <= lastPosition[0])) && ((markerY >= lastPosition[1] && markerY <= xy[1]) || (markerY >= xy[1] && markerY <= lastPosition[1]));
                // A node also counts as passed when the marker centre lies in the box spanned by
                // the position recorded when the marker moved and the current position. A step
                // that jumps over the marker in one update still advances the path.
                if (pathMarker.a(xy[0], xy[1]) || inside) {
                    pathStep++;
                    // Passing the last node stops the tank and drops the path before any steering
                    // is done.
                    if (pathStep >= currentPath.a()) {
                        movement.a(0, 0);
                        path = null;
                        return;
                    }
                    gx = currentPath.a(pathStep);
                    gy = currentPath.b(pathStep);
                    nodeX = map.columnToX(gx) + map.getTileWidth() / 2;
                    nodeY = map.rowToY((int) gy) + map.getTileHeight() / 2;
                    pathMarker.b(nodeX - halfX, nodeY - halfY);
                    // The box for the passed-node test starts again from here each time the marker
                    // moves to a new node.
                    lastPosition[0] = xy[0];
                    lastPosition[1] = xy[1];
                }
                markerX = pathMarker.j() + halfX;
                markerY = pathMarker.k() + halfY;
                float angle = org.andengine.f.h.a_2.a(markerY - xy[1], markerX - xy[0]);
                float dx = (float)(Math.cos(angle) * 1);
                float dy = (float)(Math.sin(angle) * 1);
                // Steering is toward the marker centre, so the tank heads for the middle of each
                // path tile.
                steer(dx, dy);
            }
        }
    }

    @Override
    public final void refresh() {
        // destroyed is set before the base refresh runs.
        destroyed = true;
        super.refresh();
    }

    /** Turn the tank's turret toward the direction of the given vector. */
    protected final void aimTurret(float x, float y) {
        // This uses the same shorter-turn rule as steer. Java's % keeps the sign, so diff lies in
        // (-360, 360). For example, theta 10 and turretAngle 350 give diff -340, which is larger
        // than 180. The turret turns +1 toward 370, and updateMovement wraps that to 10 on
        // arrival.
        float theta = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(y, x)) + 90;
        float diff = (theta % 360 - turretAngle % 360) % 360;
        float adjAngle = Math.abs(diff);
        // With a zero difference, the direction and target from the last call are left unchanged.
        if (diff != 0) {
            if (adjAngle <= 180) {
                if (diff > 0) {
                    turretTurnDirection = 1;
                    turretTargetAngle = turretAngle + adjAngle;
                } else {
                    turretTurnDirection = -1;
                    turretTargetAngle = turretAngle - adjAngle;
                }
            } else { //move the opposite direction
                if (diff > 0) {
                    turretTurnDirection = -1;
                    turretTargetAngle = turretAngle - (360 - adjAngle);
                } else {
                    turretTurnDirection = 1;
                    turretTargetAngle = turretAngle + (360 - adjAngle);
                }
            }
        }
    }

    protected final boolean containsPoint(float x, float y) {
        return body.a(x, y);
    }

    /** Allows firing again, stops the looping firing animation, and stops the EM turret's sound. */
    public final void stopFiring() {
        // Clearing the dead zone or running out of shots comes here and allows firing again. The
        // EM turret also stops its looping sound and queues a ShotClearTask.
        canFire = true;
        if (firing) {
            turret.b();
        }
        if (turretType == TurretType.EM_TURRET) {
            sounds.stopSoundInstances(fireSound);
            engine.a(new ShotClearTask(this));
        }
    }

    /** Get the current tile coordinates for the tank sprite. */
    public final int[] getTileCoords() {
        float[] xy = getPosition();
        int c = map.pixelToColumn(xy[0]);
        int r = map.pixelToRow(xy[1]);
        return new int[]{c, r};
    }

    public final float getVisionRange() {
        return visionRange;
    }

    /** Marks this tank inactive and schedules its removal task on the engine. */
    public final void deactivate() {
        active = false;
        engine.a(new DeathTask(this));
    }

    /** Finds an A* path from the tank's current tile to (targetTileX, targetTileY) and moves the path marker to its first node. */
    protected final void computePath() {
        int toCol = targetTileX;
        int toRow = targetTileY;
        float[] xy = getPosition();
        int fromCol = this.map.pixelToColumn(xy[0]);
        int fromRow = this.map.pixelToRow(xy[1]);
        LevelScene l = this.map;
        org.andengine.f.b.b.c p;
        if (fromCol >= 0 && fromCol <= l.tmxMap.a() - 1 && toCol >= 0 && toCol <= l.tmxMap.a() - 1 && fromRow >= 0 && fromRow <= l.tmxMap.b() - 1 && toRow >= 0
                && toRow <= l.tmxMap.b() - 1) {
            org.andengine.f.b.a.a_2 h = new org.andengine.f.b.a.a_2();
            org.andengine.f.b.b.b rf = new ReachabilityFilter(this);
            org.andengine.f.b.b.a_2 cf = new ZeroCostFunction(this);
            int maxCol = l.tmxMap.a() - 1;
            int maxRow = l.tmxMap.b() - 1;
            // No search runs when the tank already stands on the goal tile, or when the filter
            // test that rejects neighbours also rejects the goal; path then becomes null.
            if ((fromCol != toCol || fromRow != toRow) && !rf.a(toCol, toRow, l)) {
                PathNode start = new PathNode(fromCol, fromRow, h.a(fromCol, fromRow, toCol, toRow));
                long startId = start.key;
                long goalId = PathNode.keyOf(toCol, toRow);
                org.andengine.f.a.b.a_2 closedNodes = new org.andengine.f.a.b.a_2();
                org.andengine.f.a.b.a_2 openNodes = new org.andengine.f.a.b.a_2();
                org.andengine.f.a.d.a_2 openQueue = new org.andengine.f.a.d.b(new org.andengine.f.a.a.b());
                openNodes.a(startId, start);
                openQueue.c(start);
                PathNode current = null;
                // A* search over the grid. Each node taken from the queue is closed, then its
                // eight neighbours, diagonals included, are opened or improved. The loop ends on
                // the goal or when the queue is empty.
                while (openQueue.b() > 0) {
                    current = (PathNode) openQueue.d();
                    long currentId = current.key;
                    if (currentId == goalId) {
                        break;
                    }
                    closedNodes.a(currentId, current);
                    for (int dx = -1; dx <= 1; dx++) {
                        for (int dy = -1; dy <= 1; dy++) {
                            if (dx != 0 || dy != 0) {
                                int neighborX = current.tileX + dx;
                                int neighborY = current.tileY + dy;
                                long neighborId = PathNode.keyOf(neighborX, neighborY);
                                // A neighbour is considered only if it passes the range check
                                // against 0..maxCol and 0..maxRow, the filter test and the
                                // closed-set lookup.
                                if (android.support.v4.a.a_2.a(0, 0, maxCol, maxRow, neighborX, neighborY) && !rf.a(neighborX, neighborY, l)
                                        && closedNodes.b(neighborId) < 0) {
                                    PathNode neighbor = (PathNode) openNodes.a(neighborId);
                                    boolean isNew;
                                    if (neighbor == null) {
                                        neighbor = new PathNode(neighborX, neighborY, h.a(neighborX, neighborY, toCol, toRow));
                                        isNew = true;
                                    } else {
                                        isNew = false;
                                    }
                                    float cost = cf.a(rf, current.tileX, current.tileY, neighborX, neighborY, l) + current.cost;
                                    if (isNew) {
                                        // Every finite cost passes, so a new neighbour is always
                                        // opened unless its cost is infinite or NaN.
                                        if (cost <= Float.MAX_VALUE) {
                                            neighbor.link(current, cost);
                                            openNodes.a(neighborId, neighbor);
                                            openQueue.c(neighbor);
                                        }
                                    } else if (cost < neighbor.cost) {
                                        neighbor.link(current, cost);
                                        openQueue.b(neighbor);
                                        openQueue.c(neighbor);
                                    }
                                }
                            }
                        }
                    }
                }
                // The search structures are cleared so nothing from this search is kept.
                closedNodes.b();
                openNodes.b();
                openQueue.c();
                // current is the last node taken. If the queue ran out first, it is not the goal
                // and no path is returned. current is never null here because the start node was
                // queued.
                if (current.key != goalId) {
                    p = null;
                } else {
                    // length counts nodes from the goal back to the start, both included. For
                    // example, start (2,2), goal (4,2) through (3,2) gives length 3 and indices
                    // 0..2.
                    int length = 1;
                    PathNode node = current;
                    while (node.key != startId) {
                        node = node.parent;
                        length++;
                    }
                    p = new org.andengine.f.b.b.c(length);
                    int index = length - 1;
                    while (current.key != startId) {
                        p.a(index, current.tileX, current.tileY);
                        current = current.parent;
                        index--;
                    }
                    // The copy loop stops before the start node, so index 0 is filled with the
                    // start tile here.
                    p.a(0, fromCol, fromRow);
                }
            } else {
                p = null;
            }
        } else {
            p = null;
        }
        path = p;
        pathStep = 0;
        if (path != null) {
            float gx = path.a(pathStep);
            float gy = path.b(pathStep);
            float nodeX = map.columnToX(gx) + map.getTileWidth() / 2;
            float nodeY = map.rowToY((int) gy) + map.getTileHeight() / 2;
            pathMarker.b(nodeX - pathMarker.d() / 2, nodeY - pathMarker.A() / 2);
            lastPosition[0] = xy[0];
            lastPosition[1] = xy[1];
        }
    }

    /**
     * This zeroes velocity, drops the path, resets idleTicks and stops the engine sound and
     * animation.
     */
    public final void stop() {
        movement.a(0, 0);
        path = null;
        idleTicks = 0;
        stopEngine();
    }

}
