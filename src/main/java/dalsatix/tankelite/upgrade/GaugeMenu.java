/*
 * HUD strip built once per level. buildPanels lays out two HealthBars and a coin counter on the
 * left, and buildItems packs four items from the right edge inward. The game then pushes state
 * through showHealth, setCooldown, setScore and setWeapon, which need onSceneEnter to have built
 * their targets first. The strip is not modal, so in isTopmostAt a touch outside it goes on to the
 * dialogs beneath.
 */
package dalsatix.tankelite.upgrade;

import java.util.List;

import game.tankelite.HealthBar;
import game.tankelite.ResourceManager;
import game.tankelite.TurretType;

/**
 * The in-level strip along the top: health and ammo bars and the coins on the left; on the right
 * the items 0 sound and 1 music (ToggleItems, checked = off), 3 weapon switch (showing the current
 * turret) and 4 leave.
 */
public class GaugeMenu extends BaseScene
{
    /**
     * These four are created in buildPanels and stay null until then.
     */
    private HealthBar healthBar = null;
    private HealthBar ammoBar = null;
    private NumberDisplay coinDisplay = null;
    private org.andengine.c.e.a_2 weaponIcon = null;

    public GaugeMenu(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List list)
    {
        super(activity, scene, list);
        this.modal = false;
    }

    @Override
    protected void buildPanels(ResourceManager resourceManager)
    {
        // Each bar is 40% of the strip high.
        org.andengine.opengl.c.c.d healthBack = (org.andengine.opengl.c.c.d)resourceManager.textures.get(91);
        // The width follows the back region's proportions at 40% of the strip height; barX is a 2%
        // margin.
        float barWidth = this.sceneHeight * 0.4F * (healthBack.d() / healthBack.e());
        float barX = this.sceneWidth * 0.02F;
        this.healthBar = new HealthBar(this.engine, 1);
        // With each bar 40% high, health spans 6%–46% of the strip and ammo spans 54%–94%.
        this.healthBar.layoutSprites(resourceManager, null, (int)barX, (int)(this.sceneHeight * 0.06F), (int)barWidth, 0);
        this.healthBar.attachTo(this.layer, 0);
        this.ammoBar = new HealthBar(this.engine, 2);
        this.ammoBar.layoutSprites(resourceManager, null, (int)barX, (int)(this.sceneHeight * 0.54F), (int)barWidth, 0);
        this.ammoBar.attachTo(this.layer, 0);

        org.andengine.opengl.c.c.e coin = (org.andengine.opengl.c.c.e)resourceManager.textures.get(94);
        float coinSize = this.sceneHeight * 0.5F;
        // The coin starts one margin after the bars. Example: a strip 800 wide with bars 200 wide
        // gives barX 16 and coinX 16 · 2 + 200 = 232.
        float coinX = barX * 2.0F + barWidth;
        // The coin is half the strip high with its top at 25%, so it is centred vertically.
        addSprite(coin.a(0), coinX, this.sceneHeight * 0.25F, coinSize, coinSize);
        org.andengine.opengl.c.c.e digits = (org.andengine.opengl.c.c.e)resourceManager.textures.get(95);
        float digitHeight = this.sceneHeight * 0.4F;
        this.coinDisplay = new NumberDisplay(this.engine, 8, true);
        // The digits start 0.2 coin-widths right of the coin. Eight places let scores up to
        // 99999999 show in full.
        this.coinDisplay.create(digits, (int)(coinX + coinSize * 1.2F), (int)(this.sceneHeight * 0.3F), (int)(digitHeight * (digits.d() / digits.e())), (int)digitHeight);
        this.coinDisplay.attachTo(this.layer, 0);
    }

    // Laid out from the right edge: leave, weapon switch, music, sound.
    @Override
    protected void buildItems(ResourceManager resourceManager)
    {
        float margin = this.sceneWidth * 0.02F;
        float itemHeight = this.sceneHeight * 0.8F;
        float itemY = this.sceneHeight * 0.1F;
        org.andengine.opengl.c.c.d leave = (org.andengine.opengl.c.c.d)resourceManager.textures.get(118);
        float leaveWidth = itemHeight * (leave.d() / leave.e());
        // Example on a strip 800 wide and 50 high: the margin is 16 and the item height 40. A
        // leave region whose proportions make it 80 wide starts at 800 − 16 − 80 = 704.
        float x = this.sceneWidth - margin - leaveWidth;
        addItem(new ToggleButton(this, 4, leaveWidth, itemHeight, leave, this.engine.f()), x, itemY);

        // The current turret's frame of weapon_switch lies on the weapon_light face.
        org.andengine.opengl.c.c.e weapons = (org.andengine.opengl.c.c.e)resourceManager.textures.get(85);
        float weaponWidth = itemHeight * (weapons.d() / weapons.e());
        // Each further item steps left by one margin plus its own width, so the gaps stay equal.
        x -= margin + weaponWidth;
        ToggleButton weapon = new ToggleButton(this, 3, weaponWidth, itemHeight, (org.andengine.opengl.c.c.d)resourceManager.textures.get(88), this.engine.f());
        // weaponIcon is kept so that setWeapon can change its frame later. It sits at the button's
        // origin at the button's size.
        this.weaponIcon = new org.andengine.c.e.a_2(0.0F, 0.0F, weaponWidth, itemHeight, weapons, this.engine.f());
        weapon.b(this.weaponIcon);
        addItem(weapon, x, itemY);

        // Checked means off; the states come from the saved settings.
        float toggleHeight = this.sceneHeight * 0.6F;
        // The toggles are 60% of the strip high with their tops at 20%, so they are centred
        // vertically and smaller than the 80% buttons.
        float toggleY = this.sceneHeight * 0.2F;
        org.andengine.opengl.c.c.e music = (org.andengine.opengl.c.c.e)resourceManager.textures.get(84);
        float musicWidth = toggleHeight * (music.d() / music.e());
        x -= margin + musicWidth;
        // Checked is the negation of the setting: music_on true gives an unchecked item.
        addItem(new ToggleItem(this, 1, musicWidth, toggleHeight, music, !((Boolean)this.game.engine.envSettings.get("music_on")).booleanValue(), this.engine.f()), x, toggleY);
        org.andengine.opengl.c.c.e sound = (org.andengine.opengl.c.c.e)resourceManager.textures.get(83);
        float soundWidth = toggleHeight * (sound.d() / sound.e());
        x -= margin + soundWidth;
        addItem(new ToggleItem(this, 0, soundWidth, toggleHeight, sound, !((Boolean)this.game.engine.envSettings.get("sound_on")).booleanValue(), this.engine.f()), x, toggleY);
    }

    // The toggles flip before the listener reads them.
    @Override
    protected boolean onMenuItemClick(org.andengine.c.c.b.a.a_2 item)
    {
        // Ids 0 and 1 are the ToggleItems. Ids 3 and 4 are ToggleButtons and pass through
        // unchanged.
        if (item.a() <= 1)
        {
            ((ToggleItem)item).toggle();
        }
        return super.onMenuItemClick(item);
    }

    public void showHealth(int hp, int max)
    {
        // The value becomes a percentage: 30 of 120 gives 25.0. A max of 0 would make the float
        // division give infinity or NaN.
        this.healthBar.setValue(hp * 100.0F / max);
    }

    public void setCooldown(int ammo, int max)
    {
        // Same scale as showHealth: ammo 3 of 4 gives 75.0.
        this.ammoBar.setValue(ammo * 100.0F / max);
    }

    public void setScore(int coins)
    {
        this.coinDisplay.setValue(coins);
    }

    public void setWeapon(TurretType turretType)
    {
        // The turret type's ordinal picks the frame, so the frames follow the TurretType
        // declaration order.
        this.weaponIcon.setCurrentTileIndex(turretType.ordinal());
    }
}
