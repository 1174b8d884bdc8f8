/*
 * Intro box that borrows its resources from the first dialog in the shared list. onSceneEnter
 * ignores its own argument and reuses the ResourceManager that entry kept, so another dialog must
 * already have been entered and shown. The level number is fixed at construction and drawn once in
 * buildPanels. Unlike the other Dialogs, a click on its single button hides it directly, with no
 * Listener involved.
 */
package dalsatix.tankelite.upgrade;

import java.util.List;

import game.tankelite.ResourceManager;

/**
 * The intro shown when one of the first levels starts: the alert icon, the level number and a
 * close button (1), which closes it.
 */
public class LevelIntroDialog extends Dialog
{
    private int levelIndex = 0;

    public LevelIntroDialog(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List list, int levelIndex)
    {
        super(activity, scene, list);
        this.levelIndex = levelIndex;
    }

    // It is built with no ResourceManager; the menus already shown (the level's gauge) hold the
    // game's one.
    @Override
    public boolean onSceneEnter(ResourceManager resourceManager, int w, int h)
    {
        // get(0) is the oldest entry still in the list; an empty list throws
        // IndexOutOfBoundsException here.
        return super.onSceneEnter(((DialogBase)this.dialogs.get(0)).resources, w, h);
    }

    @Override
    protected void buildPanels(ResourceManager resourceManager)
    {
        org.andengine.opengl.c.c.d alert = (org.andengine.opengl.c.c.d)resourceManager.textures.get(119);
        float alertWidth = this.sceneWidth * 0.2F;
        addSprite(alert, this.sceneWidth * 0.1F, this.sceneHeight * 0.15F, alertWidth, alertWidth * (alert.e() / alert.d()));
        org.andengine.opengl.c.c.e digits = (org.andengine.opengl.c.c.e)resourceManager.textures.get(95);
        float digitWidth = this.sceneWidth * 0.08F;
        NumberDisplay number = new NumberDisplay(this.engine, 2, true);
        number.create(digits, (int)(this.sceneWidth * 0.45F), (int)(this.sceneHeight * 0.2F), (int)digitWidth, (int)(digitWidth * (digits.e() / digits.d())));
        number.attachTo(this.layer, 0);
        // levelIndex counts from zero, so index 0 shows 1.
        number.setValue(this.levelIndex + 1);
    }

    @Override
    protected void buildItems(ResourceManager resourceManager)
    {
        // Id 1, centred at half the width by addButton.
        addButton(1, (org.andengine.opengl.c.c.d)resourceManager.textures.get(147), this.sceneWidth * 0.5F);
    }

    @Override
    protected boolean onMenuItemClick(org.andengine.c.c.b.a.a_2 item)
    {
        // Any click closes the intro, whatever the item.
        hide();
        return false;
    }
}
