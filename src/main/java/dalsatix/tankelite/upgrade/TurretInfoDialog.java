/*
 * Shows one turret's icon, title and description, each picked by the TurretType ordinal. In mode 0
 * it also shows a six-digit price read from turretStats. buildItems lays out the buttons by mode,
 * and TurretDialogListener reads turretType back when buy is pressed.
 */
package dalsatix.tankelite.upgrade;

import java.util.List;

import game.tankelite.ResourceManager;
import game.tankelite.PlayerTankUnit;
import game.tankelite.TurretType;

/**
 * The garage's turret dialog: icon, title and description of one turret. Mode 0 offers a locked
 * turret for its price, with buttons 0 buy and 1 close; mode 1 shows an owned one, with button 1
 * close.
 */
public class TurretInfoDialog extends Dialog
{
    /**
     * Package-private, and TurretDialogListener reads it directly after a buy.
     */
    TurretType turretType = null;
    /**
     * Any value other than 0 builds like 1: no price and a single centred close button.
     */
    private int mode = 0;

    public TurretInfoDialog(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List list, TurretType turretType, int mode)
    {
        super(activity, scene, list);
        this.turretType = turretType;
        this.mode = mode;
    }

    // Images follow the TurretType order: title 122 + 2n, description 123 + 2n, icon 138 + n.
    @Override
    protected void buildPanels(ResourceManager resourceManager)
    {
        // For the third TurretType, n is 2, which gives title 126, description 127 and icon 140.
        int n = this.turretType.ordinal();
        org.andengine.opengl.c.c.d icon = (org.andengine.opengl.c.c.d)resourceManager.textures.get(138 + n);
        float iconHeight = this.sceneHeight * 0.6F;
        // The icon is 60% of the scene height tall, and its width follows from that height times
        // the region's d()/e() ratio.
        addSprite(icon, this.sceneWidth * 0.05F, this.sceneHeight * 0.1F, iconHeight * (icon.d() / icon.e()), iconHeight);
        org.andengine.opengl.c.c.d title = (org.andengine.opengl.c.c.d)resourceManager.textures.get(122 + 2 * n);
        float titleHeight = this.sceneHeight * 0.1F;
        addSprite(title, this.sceneWidth * 0.35F, this.sceneHeight * 0.08F, titleHeight * (title.d() / title.e()), titleHeight);
        org.andengine.opengl.c.c.d content = (org.andengine.opengl.c.c.d)resourceManager.textures.get(123 + 2 * n);
        float contentWidth = this.sceneWidth * 0.6F;
        // The description has a fixed width of 60% of the scene; its height follows from the
        // region's e()/d() ratio.
        addSprite(content, this.sceneWidth * 0.35F, this.sceneHeight * 0.22F, contentWidth, contentWidth * (content.e() / content.d()));
        if (this.mode == 0)
        {
            org.andengine.opengl.c.c.e digits = (org.andengine.opengl.c.c.e)resourceManager.textures.get(99);
            float digitWidth = this.sceneWidth * 0.04F;
            NumberDisplay price = new NumberDisplay(this.engine, 6, true);
            price.create(digits, (int)(this.sceneWidth * 0.35F), (int)(this.sceneHeight * 0.58F), (int)digitWidth, (int)(digitWidth * (digits.e() / digits.d())));
            price.attachTo(this.layer, 0);
            // Entry 0 of turretStats is the price that TurretDialogListener deducts on a buy.
            price.setValue(((Integer[])PlayerTankUnit.turretStats.get(this.turretType))[0].intValue());
        }
    }

    @Override
    protected void buildItems(ResourceManager resourceManager)
    {
        org.andengine.opengl.c.c.d close = (org.andengine.opengl.c.c.d)resourceManager.textures.get(147);
        // In buy mode the buttons sit at 30% and 70% of the width. Close keeps id 1 in both modes,
        // so the listener only treats id 0 as a purchase.
        if (this.mode == 0)
        {
            addButton(0, (org.andengine.opengl.c.c.d)resourceManager.textures.get(146), this.sceneWidth * 0.3F);
            addButton(1, close, this.sceneWidth * 0.7F);
        }
        else
        {
            addButton(1, close, this.sceneWidth * 0.5F);
        }
    }

    // Buy mode: enables or disables buy and close.
    public void setButtonsEnabled(boolean first, boolean second)
    {
        ((ToggleButton)this.items.get(0)).setEnabled(first);
        ((ToggleButton)this.items.get(1)).setEnabled(second);
    }
}
