/*
 * Builds and runs a tank upgrade screen: a grid of eight turret slots, level and experience
 * purchases for the selected turret, three chassis stats, and an animated gold counter. The build
 * hooks lay out sprites and keep references to them in fields. buildItems relies on buildPanels
 * having run first, because it reads the rowHeight, labels and buttons that buildPanels creates.
 * onMenuItemClick sorts clicks by item id: ids 10 to 17 are turret slots and 0 to 6 are buttons.
 * Each purchase checks a cap and the cached cost against the engine's gold, writes the new value
 * into the engine's property maps, subtracts the cost, redraws the affected display and then calls
 * updateMoney.
 */
package dalsatix.tankelite.upgrade;

import java.util.List;

import game.tankelite.Display;
import game.tankelite.ResourceManager;
import game.tankelite.PlayerTankUnit;
import game.tankelite.HealthBar;
import game.tankelite.TurretType;
import game.tankelite.SoundPlayer;

/**
 * Scene whose state lives in two places: the cached costs and display references held in these
 * fields, and the engine's turretProperties, chassisProperties and goldsCount, which the purchase
 * code reads and writes directly.
 */
public final class TurretUpgradeScene extends BaseScene
{
    private NumberDisplay damageCostLabel = null;
    private NumberDisplay rateCostLabel = null;
    private NumberDisplay armorCostLabel = null;
    private NumberDisplay moveCostLabel = null;
    private NumberDisplay rotationCostLabel = null;
    /**
     * One pip per purchasable step of each chassis stat; updateStatPips lights them for values 2
     * to 9.
     */
    private org.andengine.c.e.d[] armorPips = new org.andengine.c.e.d[8];
    private org.andengine.c.e.d[] movePips = new org.andengine.c.e.d[8];
    private org.andengine.c.e.d[] rotationPips = new org.andengine.c.e.d[8];
    /**
     * Ten pips cover turret levels 0 to 9, the range allowed by the level cap in onMenuItemClick.
     */
    private org.andengine.c.e.d[] levelPips = new org.andengine.c.e.d[10];
    private org.andengine.c.e.a_2 spinningCoin = null;
    /**
     * Package-private, like money, updateHandler and rollStep, so other classes in this package
     * can reach them.
     */
    NumberDisplay moneyDisplay = null;
    private HealthBar expBar = null;
    ToggleButton damageButton = null;
    ToggleButton rateButton = null;
    /**
     * Height of one stat icon row, set in buildPanels; the cost labels and stat buttons are spaced
     * 1.1 times this apart.
     */
    private float rowHeight = 0.0F;

    /**
     * Last gold balance passed to updateMoney; it starts equal to goldsCount, so a call with an
     * unchanged balance does nothing.
     */
    int money = 0;
    org.andengine.b.b.b.b updateHandler = null;


    /**
     * These costs are cached by updateUpgradeDisplay and updateStatPips, and onMenuItemClick
     * charges the cached value. Every change that affects a price must therefore call the matching
     * update method, or the next purchase is charged the old price.
     */
    private int damageUpgradeCost = 0;
    private int rateUpgradeCost = 0;
    private int armorUpgradeCost = 0;
    private int moveUpgradeCost = 0;
    private int rotationUpgradeCost = 0;

    /**
     * Starts as the gatling turret, which buildItems also selects through the first slot (id 10).
     */
    private TurretType selectedTurret = TurretType.GATLIN_TURRET;
    /**
     * The locked slot whose purchase dialog was opened last; it is set only on the locked branch
     * of onMenuItemClick.
     */
    org.andengine.c.c.b.a.a_2 pendingItem = null;
    /**
     * A single listener instance, shared by every TurretInfoDialog this scene opens.
     */
    private Listener clickListener = new TurretDialogListener(this);
    int rollStep = 0;



    /**
     * Only hands the arguments to BaseScene; every sprite and label field stays null until the
     * build hooks run.
     */
    public TurretUpgradeScene(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List list)
    {
        super(activity, scene, list);
    }

    /**
     * Maps each turret type to its slot id, 10 to 17; it is the inverse of fromTurretId. The
     * gatling turret, like any type not listed, gets the default 10. The baseId argument is not
     * read.
     */
    @SuppressWarnings("incomplete-switch")
    private static int toTurretId(TurretType turretType, int baseId)
    {
        int itemId = 10;
        switch (turretType)
        {
            case SHOTGUN_TURRET:
                itemId = 11;
                break;
            case FLAME_TURRET:
                itemId = 14;
                break;
            case ARMOR_TURRET:
                itemId = 12;
                break;
            case REBOUND_TURRET:
                itemId = 13;
                break;
            case MISSILE_TURRET:
                itemId = 15;
                break;
            case LASER_TURRET:
                itemId = 17;
                break;
            case EM_TURRET:
                itemId = 16;
                break;
        }
        return itemId;
    }

    /**
     * Maps a slot id back to its turret type. Any id outside 10 to 17 falls back to the gatling
     * turret, so for example toTurretId(fromTurretId(13)) gives 13, but an id of 5 comes back as
     * 10.
     */
    private static TurretType fromTurretId(int turretId)
    {
        TurretType itemType = TurretType.GATLIN_TURRET;
        switch (turretId)
        {
            case 10:
                itemType = TurretType.GATLIN_TURRET;
                break;
            case 11:
                itemType = TurretType.SHOTGUN_TURRET;
                break;
            case 12:
                itemType = TurretType.ARMOR_TURRET;
                break;
            case 13:
                itemType = TurretType.REBOUND_TURRET;
                break;
            case 14:
                itemType = TurretType.FLAME_TURRET;
                break;
            case 15:
                itemType = TurretType.MISSILE_TURRET;
                break;
            case 16:
                itemType = TurretType.EM_TURRET;
                break;
            case 17:
                itemType = TurretType.LASER_TURRET;
                break;
        }
        return itemType;
    }

    // Replaces a locked turret slot with an unlocked one at the same place and size.
    void unlockTurretUnit(TurretUnit unit)
    {
        // These are the same texture keys buildItems uses for the unlocked images and the slot
        // frame, so the new slot matches the ones built unlocked.
        org.andengine.opengl.c.c.e unlockedRegions = (org.andengine.opengl.c.c.e)this.resources.textures.get(86);
        org.andengine.opengl.c.c.d frameRegion = (org.andengine.opengl.c.c.d)this.resources.textures.get(88);
        // The old unit's size, position and id are read before it is taken out of the layer,
        // menuScene and items lists, so the replacement keeps them.
        float width = unit.d();
        float height = unit.A();
        float x = unit.j();
        float y = unit.k();
        int turretId = unit.a();
        unit.r();
        this.layer.c(unit);
        this.menuScene.b(unit);
        this.items.remove(unit);
        // Region index turretId minus 10 matches buildItems, where slot i has id i plus 10 and
        // image i.
        TurretUnit newUnit = new TurretUnit(this, turretId, width, height, unlockedRegions.a(turretId - 10), frameRegion, this.resources, this.engine.f());
        newUnit.b(x, y);
        // The new unit is appended to the end of items, so the list order changes; updateUnitBars
        // and onMenuItemClick find slots by id, not by position.
        this.items.add(newUnit);
        this.layer.b(newUnit);
        this.menuScene.a(newUnit);
        // Ends with b() and c(), the same pair buildItems calls on the first slot.
        newUnit.b();
        newUnit.c();
    }

    /**
     * Makes the clicked slot the selected turret and redraws its costs and bars. The damage and
     * rate buttons are enabled only for an unlocked slot, so a locked turret can be viewed but not
     * upgraded.
     */
    private void onItemClicked(TurretUnit turretUnit)
    {
        this.selectedTurret = fromTurretId(turretUnit.a());
        updateUpgradeDisplay(this.selectedTurret);
        updateUnitBars(toTurretId(this.selectedTurret, 10));
        if (!turretUnit.unlocked)
        {
            this.damageButton.setEnabled(false);
            this.rateButton.setEnabled(false);
        }
        else
        {
            this.damageButton.setEnabled(true);
            this.rateButton.setEnabled(true);
        }
    }

    /**
     * Reads level (index 1) and experience (index 2) from the engine and prices from turretStats.
     * The damage cost grows by 70 percent of its base per level and is truncated: a base of 100 at
     * level 2 gives 100 + 140 = 240. The rate cost is the flat value at index 3. Pips up to and
     * including the level are set white and the rest black, so level 2 lights pips 0, 1 and 2.
     * Although the type is passed in, the level and experience are read for selectedTurret.
     */
    private void updateUpgradeDisplay(TurretType itemType)
    {
        int level = ((Integer[])this.game.engine.turretProperties.get(this.selectedTurret))[1];
        int exp = ((Integer[])this.game.engine.turretProperties.get(this.selectedTurret))[2];
        Integer[] infos = (Integer[])PlayerTankUnit.turretStats.get(itemType);
        this.damageUpgradeCost = ((int)(infos[1].intValue() + infos[1].intValue() * level * 0.7F));
        int expStep = infos[2].intValue();
        this.rateUpgradeCost = infos[3].intValue();
        this.damageCostLabel.setValue(this.damageUpgradeCost);
        this.rateCostLabel.setValue(this.rateUpgradeCost);
        for (int i = 0; i < this.levelPips.length; i++) {
            if (i <= level) {
                this.levelPips[i].a(1.0F, 1.0F, 1.0F);
            } else {
                this.levelPips[i].a(0.0F, 0.0F, 0.0F);
            }
        }
        // The bar's full scale is its segment count times the per-purchase experience step. For
        // example, 25 segments with a step of 40 give 1000, and an experience of 200 shows as 20.
        float barScale = this.expBar.getSegmentCount() * expStep;
        this.expBar.setValue((int)(exp / barScale * 100.0F));
    }

    /**
     * Finds the slot in items with this id and sets its two progress values as percentages.
     * Experience is measured against 25 steps, which is the same cap that case 1 of
     * onMenuItemClick enforces. The level shows as (level + 1) out of 10, so level 4 gives 50 and
     * level 9 gives 100. It expects a slot with this id to be present in items.
     */
    private void updateUnitBars(int turretId)
    {
        TurretUnit unit = null;
        for (int i = 0; i < this.items.size(); i++) {
            if (((org.andengine.c.c.b.a.a_2)this.items.get(i)).a() == turretId)
            {
                unit = (TurretUnit)this.items.get(i);
                break;
            }
        }
        TurretType itemType = fromTurretId(turretId);
        float maxExp = ((Integer[])PlayerTankUnit.turretStats.get(itemType))[2].intValue() * 25;
        unit.setExpProgress(((Integer[])this.game.engine.turretProperties.get(itemType))[2].intValue() / maxExp * 100.0F);
        unit.setLevelProgress((((Integer[])this.game.engine.turretProperties.get(itemType))[1].intValue() + 1.0F) / 10.0F * 100.0F);
    }

    /**
     * Acts only when the balance actually changes. It resets rollStep, stops the coin animation if
     * it is already running and restarts it with a CoinSpinListener, calls a() on the handler that
     * buildPanels built around a SlotHandler, and plays sound 43. moneyDisplay itself is not set
     * here.
     */
    void updateMoney(int newMoney)
    {
        if (this.money != newMoney)
        {
            this.money = newMoney;
            // rollStep goes back to 0 on every balance change.
            this.rollStep = 0;
            if (this.spinningCoin.a()) {
                this.spinningCoin.b();
            }
            this.spinningCoin.a(20L, false, new CoinSpinListener(this));
            this.updateHandler.a();
            SoundPlayer.play(43, false);
        }
    }

    /**
     * A stat value of v lights the pips whose index is at most v minus 2. A value of 1 lights
     * none, a value of 4 lights pips 0 to 2, and the capped value of 9 lights all eight.
     */
    private void updateStatPips()
    {
        int move = ((Integer)this.game.engine.chassisProperties.get("MoveSpeed")).intValue();
        int rotation = ((Integer)this.game.engine.chassisProperties.get("RotationSpeed")).intValue();
        int armor = ((Integer)this.game.engine.chassisProperties.get("Armor")).intValue();
        for (int n = 0; n < this.armorPips.length; n++) {
            if (n <= armor - 2) {
                this.armorPips[n].a(true);
            } else {
                this.armorPips[n].a(false);
            }
        }
        for (int n = 0; n < this.movePips.length; n++) {
            if (n <= move - 2) {
                this.movePips[n].a(true);
            } else {
                this.movePips[n].a(false);
            }
        }
        for (int n = 0; n < this.rotationPips.length; n++) {
            if (n <= rotation - 2) {
                this.rotationPips[n].a(true);
            } else {
                this.rotationPips[n].a(false);
            }
        }
        move = ((Integer)this.game.engine.chassisProperties.get("MoveSpeed")).intValue();
        rotation = ((Integer)this.game.engine.chassisProperties.get("RotationSpeed")).intValue();
        armor = ((Integer)this.game.engine.chassisProperties.get("Armor")).intValue();

        // Each stat's cost is its base from stageThresholds plus 70 percent of that base per
        // current point, truncated. With an armor base of 50 and armor 3, the cost is 50 + 3 × 35
        // = 155. Indexes 0, 1 and 2 are the bases for armor, move and rotation.
        float armorBaseCost = PlayerTankUnit.stageThresholds[0].intValue();
        this.armorUpgradeCost = ((int)(armor * (PlayerTankUnit.stageThresholds[0].intValue() * 0.7F) + armorBaseCost));
        this.moveUpgradeCost = ((int)(PlayerTankUnit.stageThresholds[1].intValue() + move * (PlayerTankUnit.stageThresholds[1].intValue() * 0.7F)));
        this.rotationUpgradeCost = ((int)(PlayerTankUnit.stageThresholds[2].intValue() + rotation * (PlayerTankUnit.stageThresholds[2].intValue() * 0.7F)));

        // These labels must already exist, which is why buildPanels calls this only after it
        // creates them.
        this.armorCostLabel.setValue(this.armorUpgradeCost);
        this.moveCostLabel.setValue(this.moveUpgradeCost);
        this.rotationCostLabel.setValue(this.rotationUpgradeCost);
    }

    @Override
    protected final void buildBackground(ResourceManager resourceManager)
    {
        // The sprite covers the whole scene, so y works out to 0.
        org.andengine.opengl.c.c.d backgroundRegion = (org.andengine.opengl.c.c.d)resourceManager.textures.get(149);
        float width = this.sceneWidth;
        float height = this.sceneHeight;
        float y = (this.sceneHeight - height) / 2.0F;
        org.andengine.c.e.d background = new org.andengine.c.e.d(0.0F, y, width, height, backgroundRegion, this.engine.f());

        this.layer.b(background);
    }

    // Ids 10 and up are turret slots, lower ids are the upgrade and navigation buttons.
    @Override
    protected final boolean onMenuItemClick(org.andengine.c.c.b.a.a_2 item) {
        // A slot click can do one of three things. On a locked slot it opens the purchase dialog
        // in mode 0. On a slot that is already selected it opens the info dialog in mode 1. On any
        // other slot it only changes the selection. Button ids 5 and 6 match no case below, but
        // they still reach updateMoney and the base class.
        if (item.a() >= 10)
        {
            TurretInfoDialog dialog;
            if (!((TurretUnit)item).unlocked)
            {
                this.pendingItem = item;
                dialog = new TurretInfoDialog(this.engine, this.menuScene, this.dialogs, fromTurretId(item.a()), 0);

                dialog.setButtonListener(this.clickListener);
                // The dialog is 70 percent of the camera width, with a height of 0.6 of that, and
                // is centred. An 800 by 480 camera gives 560 by 336 at 120, 72.
                float dialogWidth = Display.cameraWidth * 0.7F;

                float dialogHeight = 0.6F * dialogWidth;
                float dialogX = (Display.cameraWidth - dialogWidth) / 2.0F;
                float dialogY = (Display.cameraHeight - dialogHeight) / 2.0F;
                dialog.onSceneEnter(this.resources, (int)dialogWidth, (int)dialogHeight);
                TurretType itemType = fromTurretId(item.a());
                int cost = ((Integer[])PlayerTankUnit.turretStats.get(itemType))[0];
                // When the turret's price (turretStats index 0) exceeds the gold, the dialog still
                // opens, but setButtonsEnabled(false, true) is called on it.
                if (cost > this.game.engine.goldsCount) {
                    dialog.setButtonsEnabled(false, true);
                }
                dialog.show((int)dialogX, (int)dialogY, 0);
            } else {
                TurretType itemType = fromTurretId(item.a());
                // The info dialog opens only on a second click on the slot that is already
                // selected; the first click selects it.
                if (this.selectedTurret == itemType)
                {
                    dialog = new TurretInfoDialog(this.engine, this.menuScene, this.dialogs, fromTurretId(item.a()), 1);

                    dialog.setButtonListener(this.clickListener);
                    float dialogWidth = Display.cameraWidth * 0.7F;

                    float dialogHeight = 0.6F * dialogWidth;
                    float dialogX = (Display.cameraWidth - dialogWidth) / 2.0F;
                    float dialogY = (Display.cameraHeight - dialogHeight) / 2.0F;
                    dialog.onSceneEnter(this.resources, (int)dialogWidth, (int)dialogHeight);
                    dialog.show((int)dialogX, (int)dialogY, 0);
                }
                else
                {
                    onItemClicked((TurretUnit)item);
                }
            }
        } else {
            switch (item.a())
            {
                case 0:
                    Integer[]turretLevels = (Integer[])this.game.engine.turretProperties.get(this.selectedTurret);
                    // Level is capped at 9, matching the ten level pips. The new level is written
                    // into the array fetched for the selected turret, and then both displays are
                    // redrawn so the cached cost reflects the new level.
                    if ((turretLevels[1].intValue() < 9) && (this.damageUpgradeCost <= this.game.engine.goldsCount))
                    {
                        turretLevels[1] = ((turretLevels[1]).intValue() + 1);
                        this.game.engine.goldsCount -= this.damageUpgradeCost;
                        updateUpgradeDisplay(this.selectedTurret);
                        updateUnitBars(toTurretId(this.selectedTurret, 10));
                    }
                    break;
                case 1:
                    int expStep = ((Integer[])PlayerTankUnit.turretStats.get(this.selectedTurret))[2];
                    turretLevels = (Integer[])this.game.engine.turretProperties.get(this.selectedTurret);
                    // Experience rises by one step per purchase while below 25 steps. Starting
                    // from 0 with a step of 40, a purchase is allowed at 960 and brings the total
                    // to 1000, the cap, after which further purchases are refused.
                    if ((turretLevels[2].intValue() < expStep * 25) && (this.rateUpgradeCost <= this.game.engine.goldsCount))
                    {
                        turretLevels[2] = (expStep + turretLevels[2].intValue());
                        this.game.engine.goldsCount -= this.rateUpgradeCost;
                        updateUpgradeDisplay(this.selectedTurret);
                        updateUnitBars(toTurretId(this.selectedTurret, 10));
                    }
                    break;
                case 2:
                    int armor = ((Integer)this.game.engine.chassisProperties.get("Armor")).intValue();
                    // Each chassis stat is capped at 9, the value that lights all eight pips. The
                    // cost check only runs below the cap, and updateStatPips reprices all three
                    // stats after the purchase.
                    if (armor < 9)
                    {
                        if (this.armorUpgradeCost <= this.game.engine.goldsCount)
                        {
                            armor++;
                            this.game.engine.chassisProperties.put("Armor", armor);
                            this.game.engine.goldsCount -= this.armorUpgradeCost;
                            updateStatPips();
                        }
                    }
                    break;
                case 3:
                    int move = ((Integer)this.game.engine.chassisProperties.get("MoveSpeed")).intValue();
                    if (move < 9)
                    {
                        if (this.moveUpgradeCost <= this.game.engine.goldsCount)
                        {
                            move++;
                            this.game.engine.chassisProperties.put("MoveSpeed", move);
                            this.game.engine.goldsCount -= this.moveUpgradeCost;
                            updateStatPips();
                        }
                    }
                    break;
                case 4:
                    int rotation = ((Integer)this.game.engine.chassisProperties.get("RotationSpeed")).intValue();
                    if (rotation < 9)
                    {
                        if (this.rotationUpgradeCost <= this.game.engine.goldsCount)
                        {
                            rotation++;
                            this.game.engine.chassisProperties.put("RotationSpeed", rotation);
                            this.game.engine.goldsCount -= this.rotationUpgradeCost;
                            updateStatPips();
                        }
                    }
                    break;
            }
            // Runs after any button click, even when nothing was bought; updateMoney ignores an
            // unchanged balance.
            updateMoney(this.game.engine.goldsCount);
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public final boolean onSceneEnter(ResourceManager resourceManager, int w, int h) {
        // Before the base setup runs, raises the gatling turret's stored experience value (index
        // 2) to at least 1000 when it is lower.
        if (((Integer[])this.game.engine.turretProperties.get(TurretType.GATLIN_TURRET))[2].intValue() < 1000) {
            Integer[] info = (Integer[])this.game.engine.turretProperties.get(TurretType.GATLIN_TURRET); info[2] = 1000;
        }
        return super.onSceneEnter(resourceManager, w, h);
    }

    @Override
    protected final void buildPanels(ResourceManager resourceManager)
    {
        // Positions are fractions of sceneWidth measured around the vertical centre halfH. With an
        // 800 by 480 scene, the left panel is 472 by 339.84 at x 32, and its top sits at 240 −
        // 186.9 = 53.1, so 55 percent of it lies above centre.
        float halfH = this.sceneHeight / 2.0F;

        float leftWidth = this.sceneWidth * 0.59F;
        float leftHeight = leftWidth * 0.72F;
        float leftX = 0.04F * this.sceneWidth;
        float leftY = halfH - 0.55F * leftHeight;
        org.andengine.c.b.b shape = new org.andengine.c.b.b(leftX, leftY, leftWidth, leftHeight, this.engine.f());
        shape.a(0.2F, 0.3F, 0.3F);
        shape.g(0.7F);
        this.layer.b(shape);

        org.andengine.opengl.c.c.d transparentBar = (org.andengine.opengl.c.c.d)resourceManager.textures.get(112);
        // The bar takes the panel's full height, and its width keeps the ratio of the region's d()
        // to e().
        float barWidth = leftHeight * (transparentBar.d() / transparentBar.e());
        org.andengine.c.e.d barSprite = new org.andengine.c.e.d(leftX, leftY, barWidth, leftHeight, transparentBar, this.engine.f());
        this.layer.b(barSprite);

        float rightWidth = this.sceneWidth * 0.31F;
        float rightHeight = rightWidth * 1.37F;
        float rightX = 0.65F * this.sceneWidth;
        float rightY = halfH - 0.55F * rightHeight;
        org.andengine.c.b.b rightShape = new org.andengine.c.b.b(rightX, rightY, rightWidth, rightHeight, this.engine.f());
        rightShape.a(0.2F, 0.3F, 0.3F);
        rightShape.g(0.7F);
        this.layer.b(rightShape);

        org.andengine.opengl.c.c.d rightBar = (org.andengine.opengl.c.c.d)resourceManager.textures.get(113);
        float rightBarHeight = rightWidth * (rightBar.e() / rightBar.d());
        org.andengine.c.e.d rightBarSprite = new org.andengine.c.e.d(rightX, rightY, rightWidth, rightBarHeight, rightBar, this.engine.f());
        this.layer.b(rightBarSprite);

        float titleWidth = this.sceneWidth * 0.28F;
        org.andengine.opengl.c.c.d titleRegion = (org.andengine.opengl.c.c.d)resourceManager.textures.get(115);
        float titleHeight = titleWidth * (titleRegion.e() / titleRegion.d());
        float titleX = (this.sceneWidth - titleWidth) / 2.0F;
        float titleY = halfH - this.sceneWidth * 0.29F;
        org.andengine.c.e.d titleSprite = new org.andengine.c.e.d(titleX, titleY, titleWidth, titleHeight, titleRegion, this.engine.f());
        this.layer.b(titleSprite);

        org.andengine.opengl.c.c.d iconRegion = (org.andengine.opengl.c.c.d)resourceManager.textures.get(109);
        float iconSize = this.sceneWidth * 0.03F;
        float iconX = 0.1F * this.sceneWidth;
        float iconY = halfH + this.sceneWidth * 0.025F;
        org.andengine.c.e.d label = new org.andengine.c.e.d(iconX, iconY, iconSize, iconSize, iconRegion, this.engine.f());
        this.layer.b(label);

        // Texture 99 is the digit set shared by every NumberDisplay on this screen. The cost
        // labels hold 4 digits; the money display holds 8.
        org.andengine.opengl.c.c.e digits = (org.andengine.opengl.c.c.e)resourceManager.textures.get(99);
        float damageCostX = 0.15F * this.sceneWidth;
        float damageCostY = halfH + this.sceneWidth * 0.02F;
        float damageDigitWidth = 0.03F * this.sceneWidth;
        float damageDigitHeight = damageDigitWidth * (digits.e() / digits.d());
        this.damageCostLabel = new NumberDisplay(this.engine, 4, true);
        this.damageCostLabel.create(digits, (int)damageCostX, (int)damageCostY, (int)damageDigitWidth, (int)damageDigitHeight);
        this.damageCostLabel.attachTo(this.layer, 0);

        org.andengine.opengl.c.c.d rateIcon = (org.andengine.opengl.c.c.d)resourceManager.textures.get(111);
        float rateIconWidth = this.sceneWidth * 0.07F;
        float rateIconHeight = rateIconWidth * (rateIcon.e() / rateIcon.d());
        float rateIconX = this.sceneWidth * 0.35F;
        float rateIconY = halfH + this.sceneWidth * 0.03F;
        org.andengine.c.e.d rateIconSprite = new org.andengine.c.e.d(rateIconX, rateIconY, rateIconWidth, rateIconHeight, rateIcon, this.engine.f());
        this.layer.b(rateIconSprite);

        float rateCostX = 0.45F * this.sceneWidth;
        float rateCostY = halfH + this.sceneWidth * 0.02F;
        float rateDigitWidth = 0.03F * this.sceneWidth;
        float rateDigitHeight = rateDigitWidth * (digits.e() / digits.d());
        this.rateCostLabel = new NumberDisplay(this.engine, 4, true);
        this.rateCostLabel.create(digits, (int)rateCostX, (int)rateCostY, (int)rateDigitWidth, (int)rateDigitHeight);
        this.rateCostLabel.attachTo(this.layer, 0);

        // The ten level pips are laid out in a row, each 1.2 pip sizes to the right of the
        // previous one.
        org.andengine.opengl.c.c.d pipDot = (org.andengine.opengl.c.c.d)resourceManager.textures.get(109);
        float pipSize = this.sceneWidth * 0.025F;
        float pipX = 0.1F * this.sceneWidth;
        float pipY = halfH + this.sceneWidth * 0.085F;
        for (int i = 0; i < this.levelPips.length; i++) {
            org.andengine.c.e.d pip = new org.andengine.c.e.d(pipX, pipY, pipSize, pipSize, pipDot, this.engine.f());
            this.levelPips[i] = pip;
            this.layer.b(pip);
            pipX += 1.2F * pipSize;
        }

        float expBarX = 0.1F * this.sceneWidth;
        float expBarY = halfH + this.sceneWidth * 0.13F;
        float expBarLength = this.sceneWidth * 0.3F;
        this.expBar = new HealthBar(this.engine, 2);
        this.expBar.layoutSprites(resourceManager, null, (int)expBarX, (int)expBarY, (int)expBarLength, 0);
        this.expBar.attachTo(this.layer, 0);

        org.andengine.opengl.c.c.e statIcons = (org.andengine.opengl.c.c.e)resourceManager.textures.get(110);
        float statIconWidth = this.sceneWidth * 0.1F;
        float statIconHeight = statIconWidth * (statIcons.e() / statIcons.d());
        float statIconX = this.sceneWidth * 0.67F;
        float statIconY = halfH - this.sceneWidth * 0.15F;
        org.andengine.opengl.c.c.d meterRegion = (org.andengine.opengl.c.c.d)resourceManager.textures.get(114);
        // One icon row per frame of texture 110, with each row 1.1 icon heights below the last.
        // Frames 0, 1 and 2 fill the armor, move and rotation pip arrays; any further frame still
        // draws meters but stores none of them.
        for (int j = 0; j < statIcons.k(); j++)
        {
            org.andengine.c.e.d sprite = new org.andengine.c.e.d(statIconX, statIconY, statIconWidth, statIconHeight, statIcons.a(j), this.engine.f());
            this.layer.b(sprite);

            for (int k = 0; k < 8; k++)
            {
                float meterWidth = statIconWidth * 0.45F;
                float meterHeight = meterWidth * (meterRegion.e() / meterRegion.d());
                // All eight meters of a row share the same position and size. Their second c()
                // call gets k × 30, which steps from 0 to 210.
                org.andengine.c.e.d upMeter = new org.andengine.c.e.d(statIconX + (statIconWidth / 2.0F - meterWidth), statIconY + statIconHeight / 2.0F, meterWidth, meterHeight,
                        meterRegion, this.engine.f());
                upMeter.c(meterWidth, 0.0F);
                upMeter.c(k * 30);
                switch (j)
                {
                    case 0:
                        this.armorPips[k] = upMeter;
                        break;
                    case 1:
                        this.movePips[k] = upMeter;
                        break;
                    case 2:
                        this.rotationPips[k] = upMeter;
                        break;
                }
                this.layer.b(upMeter);
            }
            statIconY += 1.1F * statIconHeight;
        }
        // The stat button rows in buildItems reuse this height for their spacing.
        this.rowHeight = statIconHeight;

        org.andengine.opengl.c.c.e costDigits = (org.andengine.opengl.c.c.e)resourceManager.textures.get(99);
        float costX = this.sceneWidth * 0.8F;
        float costY = halfH - this.sceneWidth * 0.15F;
        float costDigitWidth = this.sceneWidth * 0.03F;
        float costDigitHeight = costDigitWidth * (costDigits.e() / costDigits.d());

        this.armorCostLabel = new NumberDisplay(this.engine, 4, true);
        this.armorCostLabel.create(costDigits, (int)costX, (int)costY, (int)costDigitWidth, (int)costDigitHeight);
        this.armorCostLabel.attachTo(this.layer, 0);
        // The cost labels are stepped by the same 1.1 × rowHeight as the icon rows, so each label
        // lines up with its icon.
        float moveCostY = costY + this.rowHeight * 1.1F;
        this.moveCostLabel = new NumberDisplay(this.engine, 4, true);
        this.moveCostLabel.create(costDigits, (int)costX, (int)moveCostY, (int)costDigitWidth, (int)costDigitHeight);
        this.moveCostLabel.attachTo(this.layer, 0);
        float rotationCostY = moveCostY + this.rowHeight * 1.1F;
        this.rotationCostLabel = new NumberDisplay(this.engine, 4, true);
        this.rotationCostLabel.create(costDigits, (int)costX, (int)rotationCostY, (int)costDigitWidth, (int)costDigitHeight);
        this.rotationCostLabel.attachTo(this.layer, 0);

        // This must come after the three cost labels are created, because it writes to them; it
        // also fills the pip states and cached stat costs before any click.
        updateStatPips();

        org.andengine.opengl.c.c.e coinRegions = (org.andengine.opengl.c.c.e)resourceManager.textures.get(94);
        float coinX = 0.07F * this.sceneWidth;
        float coinY = halfH + this.sceneWidth * 0.225F;
        float coinSize = 0.045F * this.sceneWidth;
        this.spinningCoin = new org.andengine.c.e.a_2(coinX, coinY, coinSize, coinSize, coinRegions, this.engine.f());
        this.layer.b(this.spinningCoin);

        org.andengine.opengl.c.c.e moneyDigits = (org.andengine.opengl.c.c.e)resourceManager.textures.get(99);
        float moneyX = 0.125F * this.sceneWidth;
        float moneyY = halfH + this.sceneWidth * 0.225F;
        float moneyDigitWidth = 0.035F * this.sceneWidth;
        float moneyDigitHeight = moneyDigitWidth * (moneyDigits.e() / moneyDigits.d());
        this.moneyDisplay = new NumberDisplay(this.engine, 8, true);
        this.moneyDisplay.create(moneyDigits, (int)moneyX, (int)moneyY, (int)moneyDigitWidth, (int)moneyDigitHeight);
        this.moneyDisplay.attachTo(this.layer, 0);
        // The handler is built with 0.02F, false and a SlotHandler bound to this scene, then
        // passed to layer.a. releaseSprites passes the same object to layer.b before dropping it.
        SlotHandler moneyHandler = new SlotHandler(this);
        this.updateHandler = new org.andengine.b.b.b.b(0.02F, false, moneyHandler);
        this.layer.a(this.updateHandler);
        // The balance is shown directly here, without calling updateMoney. This keeps money equal
        // to goldsCount so that updateMoney later reacts only to real changes.
        this.money = this.game.engine.goldsCount;
        this.moneyDisplay.setValue(this.money);
    }


    @Override
    protected final boolean isItemEnabled(org.andengine.c.c.b.a.a_2 item)
    {
        // Every entry in items is either a TurretUnit (id 10 and up) or a ToggleButton (ids 0 to
        // 6), which is what both casts rely on.
        if (item.a() >= 10) {
            return ((TurretUnit)item).isEnabled();
        }
        return ((ToggleButton)item).isEnabled();
    }

    @Override
    protected final void buildItems(ResourceManager resourceManager)
    {
        float halfH = this.sceneHeight / 2.0F;
        org.andengine.opengl.c.c.e unlockedRegions = (org.andengine.opengl.c.c.e)resourceManager.textures.get(86);
        org.andengine.opengl.c.c.e lockedRegions = (org.andengine.opengl.c.c.e)resourceManager.textures.get(87);
        org.andengine.opengl.c.c.d frameRegion = (org.andengine.opengl.c.c.d)resourceManager.textures.get(88);
        float slotWidth = this.sceneWidth * 0.1F;
        // Builds the eight slots in a grid of four columns and two rows. Slot i sits in column i %
        // 4 and row i / 4, so slot 5 is in column 1 of row 1. A slot counts as unlocked when the
        // turret's stored value at index 0 is above 0; otherwise it gets the locked image, no
        // frame, and the price from turretStats index 0.
        float slotHeight = slotWidth * (unlockedRegions.e() / unlockedRegions.d());
        float slotsX = this.sceneWidth * 0.125F;
        float slotsY = halfH - this.sceneWidth * 0.22F;
        TurretUnit firstUnit = null;
        int i = 0;
        while (i < 8)
        {
            float slotX = slotsX + 1.2F * slotWidth * (i % 4);
            float slotY = slotsY + 1.1F * slotHeight * (i / 4);
            TurretType itemType = fromTurretId(i + 10);
            TurretUnit unit;
            if (((Integer[])this.game.engine.turretProperties.get(itemType))[0].intValue() > 0) {
                unit = new TurretUnit(this, i + 10, slotWidth, slotHeight, unlockedRegions.a(i), frameRegion, resourceManager, this.engine.f());
            } else {
                unit = new TurretUnit(this, i + 10, slotWidth, slotHeight, lockedRegions.a(i), null, resourceManager, this.engine.f());
                unit.setPrice(((Integer[])PlayerTankUnit.turretStats.get(itemType))[0].intValue());
            }
            unit.b(slotX, slotY);
            this.items.add(unit);
            this.layer.b(unit);
            if (i == 0) {
                firstUnit = unit;
            }
            i++;
        }
        org.andengine.opengl.c.c.e buttonRegions = (org.andengine.opengl.c.c.e)resourceManager.textures.get(108);

        float buttonWidth = this.sceneWidth * 0.12F;
        float buttonHeight = buttonWidth * (buttonRegions.e() / buttonRegions.d());
        float buttonX = this.sceneWidth * 0.45F;
        float buttonY = halfH + this.sceneWidth * 0.07F;
        // Ids 0 and 1 are the damage and rate purchases for the selected turret; 2, 3 and 4 are
        // armor, move and rotation; 5 and 6 are the two navigation buttons. All of them use the
        // same ids that onMenuItemClick switches on.
        this.damageButton = new ToggleButton(this, 0, buttonWidth, buttonHeight, buttonRegions.a(0), this.engine.f());
        this.damageButton.b(buttonX, buttonY);
        this.items.add(this.damageButton);
        this.layer.b(this.damageButton);
        this.rateButton = new ToggleButton(this, 1, buttonWidth, buttonHeight, buttonRegions.a(1), this.engine.f());
        this.rateButton.b(buttonX, buttonY + 1.2F * buttonHeight);
        this.items.add(this.rateButton);
        this.layer.b(this.rateButton);
        ToggleButton statButton;

        float statButtonWidth = this.sceneWidth * 0.12F;
        float statButtonHeight = statButtonWidth * (buttonRegions.e() / buttonRegions.d());
        float statButtonX = this.sceneWidth * 0.8F;
        float statButtonY = halfH - this.sceneWidth * 0.1F;
        statButton = new ToggleButton(this, 2, statButtonWidth, statButtonHeight, buttonRegions.a(2), this.engine.f());
        statButton.b(statButtonX, statButtonY);
        this.items.add(statButton);
        this.layer.b(statButton);

        // rowHeight comes from buildPanels, which puts the stat buttons on the same 1.1 spacing as
        // the icon rows and cost labels.
        statButtonY += this.rowHeight * 1.1F;
        statButton = new ToggleButton(this, 3, statButtonWidth, statButtonHeight, buttonRegions.a(3), this.engine.f());
        statButton.b(statButtonX, statButtonY);
        this.items.add(statButton);
        this.layer.b(statButton);
        statButtonY += this.rowHeight * 1.1F;
        statButton = new ToggleButton(this, 4, statButtonWidth, statButtonHeight, buttonRegions.a(4), this.engine.f());
        statButton.b(statButtonX, statButtonY);
        this.items.add(statButton);
        this.layer.b(statButton);


        ToggleButton navButton;
        org.andengine.opengl.c.c.e startRegions = (org.andengine.opengl.c.c.e)resourceManager.textures.get(97);

        float startWidth = this.sceneWidth * 0.2F;
        float startHeight = startWidth * (startRegions.e() / startRegions.d());
        float startX = this.sceneWidth * 0.5F;
        float startY = halfH + this.sceneWidth * 0.195F;
        navButton = new ToggleButton(this, 5, startWidth, startHeight, startRegions.a(2), this.engine.f());
        navButton.b(startX, startY);
        this.items.add(navButton);
        this.layer.b(navButton);
        org.andengine.opengl.c.c.e cancelRegions = (org.andengine.opengl.c.c.e)resourceManager.textures.get(103);

        float cancelWidth = this.sceneWidth * 0.2F;
        float cancelHeight = cancelWidth * (cancelRegions.e() / cancelRegions.d());
        float cancelX = this.sceneWidth * 0.725F;
        float cancelY = halfH + this.sceneWidth * 0.195F;
        navButton = new ToggleButton(this, 6, cancelWidth, cancelHeight, cancelRegions.a(0), this.engine.f());
        navButton.b(cancelX, cancelY);
        this.items.add(navButton);
        this.layer.b(navButton);

        // These final steps need everything above to exist. onItemClicked enables or disables
        // damageButton and rateButton and writes the cost labels, and the loop fills the bars of
        // all eight slots by id.
        firstUnit.b();
        firstUnit.c();
        onItemClicked(firstUnit);
        for (i = 0; i < 8; i++) {
            updateUnitBars(i + 10);
        }
    }

    @Override
    protected final void releaseSprites()
    {
        // Drops every sprite and label reference built by the build hooks. money, selectedTurret
        // and the cached costs are left as they are.
        this.damageCostLabel = null;
        this.rateCostLabel = null;
        this.armorCostLabel = null;
        this.moveCostLabel = null;
        this.rotationCostLabel = null;
        this.damageButton = null;
        this.rateButton = null;
        for (int i = 0; i < this.levelPips.length; i++) {
            this.levelPips[i] = null;
        }
        for (int i = 0; i < this.armorPips.length; i++) {
            this.armorPips[i] = null;
        }
        for (int i = 0; i < this.movePips.length; i++) {
            this.movePips[i] = null;
        }
        for (int i = 0; i < this.rotationPips.length; i++) {
            this.rotationPips[i] = null;
        }
        this.expBar = null;
        this.spinningCoin = null;
        this.moneyDisplay = null;
        this.layer.b(this.updateHandler);
        this.updateHandler = null;
    }

    @Override
    protected final void onUnload()
    {
        // Adds nothing to the base unload.
        super.onUnload();
    }
}
