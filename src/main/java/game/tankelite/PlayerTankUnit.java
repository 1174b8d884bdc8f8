/*
 * Drives the player's tank each update. updatePath runs the base update, then, for an active
 * faction-0 tank, serves the current goal, releases a reached target cell, stops when there is no
 * route, and scans the map's pickups. The order methods (attackTank, attackProp,
 * attackTilesAround, moveToCell) only set goal fields and null the path. Route searches are posted
 * to updateThread as NavigateTask or PathMoveTask, and those tasks set the path later. Touched
 * pickups leave map.pickups inside the scan, but a PickupDetachTask on the engine refreshes them
 * afterwards. A turret change rebuilds the stats before the sprite is rebuilt on the UI thread.
 */
package game.tankelite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tank whose targeting logic runs only while faction is 0. Each update it serves one goal in
 * priority order: a target tank, then a prop, then queued cells. Alongside that it moves toward a
 * chosen cell and collects pickups.
 */
public final class PlayerTankUnit extends TankUnit {
    /**
     * Stays null until bindCamera runs, and onProjectileFired hands a missile to the camera only
     * when it is set.
     */
    private org.andengine.b.a.a_2 camera = null;
    public static final Map turretStats = new PlayerTurretStatsMap();
    public static final Integer[] stageThresholds = {
            700, 600, 500
    };
    /**
     * Chassis and turret property tables, taken from the application's engine in the constructor.
     * resetUpgrades reads the first by key name, and both methods read the second by turretType.
     */
    private Map attributes = null;
    private Map turretConfigs = null;
    /**
     * Highest-priority goal: while it is set, updatePath ignores targetProp and pendingCells.
     */
    private EnemyTankUnit targetTank = null;
    private Prop targetProp = null;
    /**
     * Set by attackTilesAround so that updatePath calls clearPending exactly once, after
     * pendingCells has emptied.
     */
    private boolean pathDirty = false;
    /**
     * Cells queued by attackTilesAround. updatePath serves only index 0 and removes it once its
     * type is EMPTY.
     */
    private List pendingCells = new ArrayList();
    /**
     * Cell chosen by moveToCell. While it is set, updatePath neither chases nor stops for a
     * target. It is cleared once the tank is inside the cell and the route is finished.
     */
    private MapTile targetCell = null;
    /**
     * Used by ChaseUpdateHandler as the look-ahead distance along the heading while the tank
     * moves.
     */
    float boundsRadius = org.andengine.f.h.a_2.b(Display.cameraWidth / 2.0F, Display.cameraHeight / 2.0F);
    /**
     * Added to the entity by bindCamera, then removed and nulled in onProjectileFired when a
     * targetless missile takes over the camera.
     */
    private org.andengine.b.b.d moveHandler = null;
    /**
     * ChaseUpdateHandler lowers this by one per update and leaves the view still until it reaches
     * zero.
     */
    public int cooldown = 0;
    /**
     * Optional listener, called for each touched pickup after it has left map.pickups and before
     * its sound plays.
     */
    private PickupHandler pickupListener = null;
    /**
     * Set when a NavigateTask is posted and cleared by that task after it runs, so at most one
     * route request toward a prop is queued at a time.
     */
    boolean attackPending = false;

    /**
     * The application's engine must already hold the chassis and turret tables when a tank is
     * built, since both are read here. enabled and hasOverlay start false.
     */
    protected PlayerTankUnit(org.andengine.e.a.b engine, LevelScene parent){
        super(engine, parent);
        hasOverlay = false;
        enabled = false;
        // Faction 0 is what enables the targeting branch in updatePath.
        faction = 0;
        GameApplication app = (GameApplication) this.engine.getApplication();
        attributes = app.engine.chassisProperties;
        turretConfigs = app.engine.turretProperties;
    }

    /**
     * Nulling path as well means updatePath stops the tank on the same update.
     */
    private void clearTargetCell(){
        path = null;
        targetCell = null;
    }

    /**
     * Each clear method also stops firing and hides the map cursor, so dropping a goal leaves no
     * shot or marker behind.
     */
    private void clearTargetTank(){
        targetTank = null;
        stopFiring();
        map.hideCursor();
    }

    private void clearTargetProp(){
        targetProp = null;
        stopFiring();
        map.hideCursor();
    }

    /**
     * Empties the queue but leaves pathDirty alone, because updatePath resets that flag itself
     * before calling this.
     */
    private void clearPending(){
        pendingCells.clear();
        stopFiring();
        map.hideCursor();
    }

    @Override
    protected final void resetUpgrades() {
        // Base levels come from the chassis table by key name. turretConfigs gives an optional
        // range override, and turretStats gives the cooldown.
        armorLevel = (Integer) attributes.get("Armor");
        moveSpeedLevel = (Integer) attributes.get("MoveSpeed");
        turnSpeedLevel = (Integer) attributes.get("RotationSpeed");

        // turretType must have an entry in turretConfigs, otherwise config is null and config[0]
        // throws.
        Integer[] config = (Integer[]) turretConfigs.get(turretType);
        // A config with a positive first element overrides rangeLevel with its second element.
        if (config[0] > 0) rangeLevel = config[1];
        // Column 2 of turretStats times 25; e.g. GATLIN_TURRET 200 gives 5000, MISSILE_TURRET 5
        // gives 125.
        maxCooldownTicks = ((Integer[]) turretStats.get(turretType))[2] * 25;
    }

    /**
     * Must run before onProjectileFired can give a targetless missile the camera.
     */
    public final void bindCamera(org.andengine.b.a.a_2 camera){
        this.camera = camera;
        // This handler stays on the entity until a targetless missile is fired in
        // onProjectileFired.
        moveHandler = new ChaseUpdateHandler(this, camera);
        entity.a(moveHandler);
    }

    /**
     * Nulling path drops the current route. Because a tank target outranks a prop and queued cells
     * in updatePath, those goals wait until this one is cleared.
     */
    public final void attackTank(EnemyTankUnit tank){
        this.targetTank = tank;
        path = null;
        selected = true;
    }

    /**
     * Resetting attackPending lets updatePath post a new NavigateTask for this prop even if an
     * older request has not run yet.
     */
    public final void attackProp(Prop prop){
        System.out.println("start attack prop...");
        targetProp = prop;
        path = null;
        attackPending = false;
    }

    /**
     * Queues every cell of the 3x3 block around the tile, the tile included, whose type matches
     * it. pathDirty makes updatePath run one cleanup once the queue has drained.
     */
    public final void attackTilesAround(MapTile tile){
        CellType type = tile.type;
        int col = tile.column;
        int row = tile.row;

        // Visits columns from col-1 to col+1, and within each column the lower row index first, so
        // the centre tile is queued after any matches in its left column.
        for (int dc = -1; dc <= 1; ++dc){
            for (int dr = -1; dr <= 1; ++dr){
                if (map.getTile(col + dc, row + dr).type == type){
                    // A repeated call appends again, so a cell can be queued twice. Each copy is
                    // then fired at until the cell is EMPTY and dropped in turn, one per update.
                    pendingCells.add(map.getTile(col + dc, row + dr));
                }
            }
        }

        path = null;
        pathDirty = true;
    }

    public final void moveToCell(MapTile tile, boolean flag){
        path = null;
        targetCell = tile;
        // The route is computed on the worker thread, so path stays null until PathMoveTask runs
        // and updatePath keeps the tank stopped meanwhile.
        updateThread.handler.post(new PathMoveTask(this, tile, true));
    }

    public final void setPickupListener(PickupHandler listener){
        pickupListener = listener;
    }

    public final void setTurretType(TurretType type){
        stopFiring();
        // turretType must be set first because resetUpgrades and updateStats both read it.
        turretType = type;
        resetUpgrades();
        updateStats();
        // Captures the entity's current rotation as turretAngle before the sprite rebuild is
        // posted.
        turretAngle = entity.l();
        // The sprite is rebuilt on the UI thread, after the stats have changed.
        engine.runOnUiThread(new TurretSpriteSetup(this));
    }

    @Override
    protected final void onProjectileFired(Bullet bullet){
        // Only a missile fired without a target, and only once a camera is bound, takes over from
        // the chase handler.
        if (bullet.bulletType == BulletType.MISSILE_BULLET && camera != null && bullet.target == null){
            // The chase handler is removed before the missile attaches to the camera, so the
            // handler and the missile do not both steer the view.
            entity.b(moveHandler);
            moveHandler = null;
            bullet.attach(camera, this);
        }
    }

    @Override
    protected final void updateStats(){
        super.updateStats();
        // Same override rule as resetUpgrades: a positive config[0] takes cooldownTicks from
        // config[2].
        Integer[] config = (Integer[]) turretConfigs.get(turretType);
        if (config[0] > 0) cooldownTicks = config[2];
        // Must follow super.updateStats so the boost applies to the freshly computed speed; e.g.
        // 100 becomes 150.
        speed = (int) (speed * 1.5);
    }

    public final void heal(int amount){
        health += amount;
        // Clamps at maxHealth, e.g. 90 + 30 with a maximum of 100 gives 100. The sound plays even
        // when the tank was already full.
        if (health > maxHealth) health = maxHealth;
        sounds.playSound(42, false);
    }

    @Override
    protected final void updatePath(){
        super.updatePath();

        if (faction == 0 && active){
            // Only one goal branch runs per update: tank, else prop, else queued cells.
            if (targetTank != null){
                if (!targetTank.active){
                    // A target that became inactive is dropped on this update, and the prop or
                    // queue is served from the next one.
                    clearTargetTank();
                } else {
                    float[] pos = getPosition();
                    float[] targetPos = targetTank.getPosition();
                    float dist = org.andengine.f.h.a_2.a(pos[0], pos[1], targetPos[0], targetPos[1]);

                    // attackDamage serves as the engagement distance. Inside it the tank aims and
                    // closes to 95% before stopping; e.g. with 200 it follows until within 190.
                    if (dist <= attackDamage){
                        aimAt(getPosition(), targetTank.getPosition());
                        if (targetCell == null){
                            if (dist > attackDamage * 0.95F){
                                // Only done when no cell was chosen, so a manual move order wins
                                // over chasing.
                                follow(targetTank);
                            } else {
                                stop();
                            }
                        }
                    } else {
                        // Out of range, the tank stops shooting but keeps chasing, unless a manual
                        // cell was chosen.
                        stopFiring();
                        if (targetCell == null){
                            follow(targetTank);
                        }
                    }
                }
            } else if (targetProp != null){
                if (!targetProp.active){
                    clearTargetProp();
                } else {
                    float[] pos = getPosition();
                    float[] propPos = targetProp.getPosition();
                    float dist = org.andengine.f.h.a_2.a(pos[0], pos[1], propPos[0], propPos[1]);

                    // Props are engaged only within 80% of attackDamage.
                    if (dist <= attackDamage * 0.8F){
                        aimAt(getPosition(), targetProp.getPosition());
                        // Unlike a tank target, a prop is not closed on: the tank stops as soon as
                        // the prop is within range.
                        if (targetCell == null) stop();
                    } else {
                        stopFiring();
                        if (targetCell == null){
                            // The prop's tile is found from its centre and is used only as the
                            // destination of the route request.
                            MapTile tile = map.getTileAt(propPos[0], propPos[1]);
                            // A new route is requested only when there is no route and none is
                            // already pending.
                            if (path == null && !attackPending){
                                attackPending = true;
                                updateThread.handler.post(new NavigateTask(this, tile));
                            }
                        }
                    }
                }
            } else if (!pendingCells.isEmpty()){
                // Cells that became EMPTY are dropped one per update. Queued cells are never
                // approached, only fired at once already in range.
                if (((MapTile) pendingCells.get(0)).type == CellType.EMPTY){
                    stopFiring();
                    pendingCells.remove(0);
                } else {
                    float[] pos = getPosition();
                    float[] cellPos = {
                            ((MapTile) pendingCells.get(0)).centerX,
                            ((MapTile) pendingCells.get(0)).centerY
                    };
                    float dist = org.andengine.f.h.a_2.a(pos[0], pos[1], cellPos[0], cellPos[1]);

                    // Queued cells use the full attackDamage as their range, not the 80% used for
                    // props.
                    if (dist <= attackDamage){
                        MapTile tile = (MapTile) pendingCells.get(0);
                        aimAt(getPosition(), new float[]{tile.centerX, tile.centerY});
                        if (targetCell == null) stop();
                    } else {
                        stopFiring();
                    }
                }
            }

            // Runs the cleanup once after the queue from overlapsTile empties.
            if (pathDirty && pendingCells.isEmpty()){
                // Clearing the flag first stops clearPending from running again on later updates
                // while the queue stays empty. Its stopFiring and hideCursor end the attack on the
                // last cell.
                pathDirty = false;
                clearPending();
            }

            if (targetCell != null){
                float[] pos = getPosition();
                MapTile tile = targetCell;
                float x = pos[0];
                float y = pos[1];
                // Bounds are inclusive on both sides. For example, a cell centred at 48 with width
                // 32 spans 32 to 64.
                boolean insideX = (x >= tile.centerX - tile.width / 2 && x <= tile.centerX + tile.width / 2);
                boolean insideY = (y >= tile.centerY - tile.height / 2 && y <= tile.centerY + tile.height / 2);

                // The chosen cell is released only when the tank lies within its bounds and the
                // route is finished.
                if (insideX && insideY && path == null){
                    clearTargetCell();
                }
            }
        }

        // No route means no movement this update.
        if (path == null) stop();

        // Collect touched pickups and pull the ones in range toward the tank
        List toRemove = new ArrayList();
        // Read once, so every pickup in this scan is measured against the same tank centre.
        float[] playerPos = getPosition();

        for (int i = 0; i < map.pickups.size(); ++i){
            Pickup t = (Pickup) map.pickups.get(i);
            if (body.a(t.sprite)){
                // A touched pickup leaves map.pickups now, but its refresh is deferred to the
                // PickupDetachTask posted after the loop.
                toRemove.add(t);
                map.pickups.remove(i);
                // Steps back after removing so the element shifted into slot i is not skipped.
                --i;

                if (pickupListener != null){
                    pickupListener.onPickup(t);
                }

                // Only types 0 and 1 have a sound; other types are collected silently.
                switch (t.type){
                    case 0:
                        sounds.playSound(37, false);
                        break;
                    case 1:
                        sounds.playSound(35, false);
                        break;
                }
            } else {
                float[] pos = t.getPosition();
                float dist = org.andengine.f.h.a_2.a(playerPos[0], playerPos[1], pos[0], pos[1]);

                // Pickups within their own range turn toward the tank; those out of range drop any
                // shot.
                if (dist <= t.range){
                    if (!t.isShooting()){
                        t.aimAt(playerPos[0], playerPos[1]);
                    } else {
                        t.turnToward(playerPos[0], playerPos[1]);
                    }
                } else {
                    if (t.isShooting()) t.removeShot();
                }
            }
        }

        if (!toRemove.isEmpty()){
            // Detaching is deferred to the engine, after this loop has finished with
            // map.pickups.
            engine.a(new PickupDetachTask(this, toRemove));
        }
    }

    /**
     * Drops every goal and stops; the tank stays idle until given a new order.
     */
    public final void clearOrders(){
        stop();
        // targetCell is cleared last, which also nulls path, so the tank stays stopped on later
        // updates.
        clearTargetTank();
        clearTargetProp();
        clearPending();
        clearTargetCell();
    }
}
