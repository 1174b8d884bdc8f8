/*
 * A non-modal strip of eight ToggleButtons laid side by side over a translucent rectangle, one per
 * TurretType. Each button is built from the valid or the invalid tiled region according to
 * turretProperties. isItemEnabled passes the button's own flag back to BaseScene. setTurretType
 * moves the highlight sprite to the item at the type's ordinal.
 */
package dalsatix.tankelite.upgrade;

import java.util.List;

import game.tankelite.ResourceManager;
import game.tankelite.TurretType;

/**
 * The weapon strip: items 0 to 7 are the turrets in TurretType order. An owned turret shows its
 * weapon_valid frame and can be picked; the others show weapon_invalid and take no clicks. The
 * weapon_light lies on the current turret.
 */
public class WeaponMenu extends BaseScene
{
    private org.andengine.c.e.d highlight = null;

    public WeaponMenu(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List list)
    {
        super(activity, scene, list);
        this.modal = false;
    }

    @Override
    protected void buildBackground(ResourceManager resourceManager)
    {
        org.andengine.c.b.b back = new org.andengine.c.b.b(0.0F, 0.0F, this.sceneWidth, this.sceneHeight, this.engine.f());
        back.a(0.2F, 0.3F, 0.3F);
        back.g(0.7F);
        // The rectangle is attached straight to the layer, not through addSprite or addItem.
        this.layer.b(back);
    }

    @Override
    protected void buildItems(ResourceManager resourceManager)
    {
        org.andengine.opengl.c.c.e valid = (org.andengine.opengl.c.c.e)resourceManager.textures.get(86);
        org.andengine.opengl.c.c.e invalid = (org.andengine.opengl.c.c.e)resourceManager.textures.get(87);
        // Squares are the smaller of 80% of the height and 10% of the width. At 800x480 that is
        // min(384, 80) = 80, with a gap of 16 and left = (800 - 640 - 112) / 2 = 24, which centres
        // the strip.
        float size = Math.min(this.sceneHeight * 0.8F, this.sceneWidth * 0.1F);
        float gap = this.sceneWidth * 0.02F;
        float left = (this.sceneWidth - 8.0F * size - 7.0F * gap) / 2.0F;
        float y = (this.sceneHeight - size) / 2.0F;
        TurretType[] types = TurretType.values();
        // TurretType needs at least eight values, each with a turretProperties entry; otherwise
        // this loop throws.
        for (int i = 0; i < 8; i++)
        {
            // An entry above zero at index 0 counts as owned, and TurretDialogListener sets it to
            // 1 on a purchase.
            boolean owned = ((Integer[])this.game.engine.turretProperties.get(types[i]))[0].intValue() > 0;
            ToggleButton button = new ToggleButton(this, i, size, size, owned ? valid.a(i) : invalid.a(i), this.engine.f());
            button.setEnabled(owned);
            addItem(button, left + i * (size + gap), y);
        }
        // The highlight starts on the first square and is added after the buttons.
        this.highlight = addSprite((org.andengine.opengl.c.c.d)resourceManager.textures.get(88), left, y, size, size);
    }

    @Override
    protected boolean isItemEnabled(org.andengine.c.c.b.a.a_2 item)
    {
        return ((ToggleButton)item).isEnabled();
    }

    public void setTurretType(TurretType turretType)
    {
        // The item index matches the ordinal only because buildItems adds the buttons in
        // TurretType order.
        org.andengine.c.c_2 item = (org.andengine.c.c_2)this.items.get(turretType.ordinal());
        this.highlight.b(item.j(), item.k());
    }
}
