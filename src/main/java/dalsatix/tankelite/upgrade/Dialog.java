/*
 * Base of the two-button boxes. onSceneEnter builds the full-size background, the subclass's
 * panels and then the buttons, and their ids reach the Listener on a release. The dialog never
 * hides itself: the Listener gets the dialog object and must call hide. isItemEnabled drops clicks
 * on a disabled ToggleButton before they reach the Listener.
 */
package dalsatix.tankelite.upgrade;

import java.util.List;

import game.tankelite.ResourceManager;

/**
 * A modal box on dialog_back whose buttons go to its Listener: 0 yes, 1 no. The listener closes
 * the dialog.
 */
public abstract class Dialog extends DialogBase
{
    private Listener buttonListener = null;

    public Dialog(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List list)
    {
        super(activity, scene, list);
        this.modal = true;
    }

    public void setButtonListener(Listener listener)
    {
        this.buttonListener = listener;
    }

    @Override
    protected void buildBackground(ResourceManager resourceManager)
    {
        addSprite((org.andengine.opengl.c.c.d)resourceManager.textures.get(149), 0.0F, 0.0F, this.sceneWidth, this.sceneHeight);
    }

    // Yes and no from buttons_1, frames 1 and 2.
    @Override
    protected void buildItems(ResourceManager resourceManager)
    {
        org.andengine.opengl.c.c.e buttons = (org.andengine.opengl.c.c.e)resourceManager.textures.get(103);
        // The centres are at 30% and 70% of the width, and each button is 30% wide. They therefore
        // span 15%–45% and 55%–85%, with a 10% gap between them.
        addButton(0, buttons.a(1), this.sceneWidth * 0.3F);
        addButton(1, buttons.a(2), this.sceneWidth * 0.7F);
    }

    @Override
    protected boolean isItemEnabled(org.andengine.c.c.b.a.a_2 item)
    {
        return ((ToggleButton)item).isEnabled();
    }

    @Override
    protected boolean onMenuItemClick(org.andengine.c.c.b.a.a_2 item)
    {
        // The Listener must be set before the first click; the false return is the click's result.
        this.buttonListener.onDialogButton(this, item.a());
        return false;
    }

    // A button 30% of the dialog wide, in the region's proportions, centred on centerX near the
    // bottom.
    final void addButton(int id, org.andengine.opengl.c.c.b region, float centerX)
    {
        float w = this.sceneWidth * 0.3F;
        // The height follows the region's proportions at this width. For example, a dialog 300
        // wide gives w = 90.
        float h = w * (region.e() / region.d());
        // The top is sceneHeight − h − 8% of sceneHeight. With height 200 and h 45, the top is at
        // 139 and the button ends at 184, 16 above the bottom.
        addItem(new ToggleButton(this, id, w, h, region, this.engine.f()), centerX - w / 2.0F, this.sceneHeight - h - this.sceneHeight * 0.08F);
    }
}
