/*
 * Level select grid whose size comes from GameResources.levelPaths and whose locks come from the
 * engine's unlockedCount. unlockedCount is read only in buildItems, so a rebuild through
 * onSceneEnter is needed to show newly unlocked levels. isItemEnabled drops clicks on disabled
 * buttons, so locked levels never reach the MenuListener.
 */
package dalsatix.tankelite.upgrade;

import java.util.List;

import game.tankelite.GameResources;
import game.tankelite.ResourceManager;

/**
 * The level select: a level_button per level, ten to a row, with item id 3 + level index, and
 * the items 0 garage and 1 title. A level above the saved unlockedCount shows the lock and takes
 * no clicks.
 */
public class LevelSelectMenu extends BaseScene
{
    public LevelSelectMenu(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List list)
    {
        super(activity, scene, list);
    }

    @Override
    protected void buildBackground(ResourceManager resourceManager)
    {
        addSprite((org.andengine.opengl.c.c.d)resourceManager.textures.get(149), 0.0F, 0.0F, this.sceneWidth, this.sceneHeight);
    }

    @Override
    protected void buildItems(ResourceManager resourceManager)
    {
        org.andengine.opengl.c.c.d levelRegion = (org.andengine.opengl.c.c.d)resourceManager.textures.get(104);
        org.andengine.opengl.c.c.d lockRegion = (org.andengine.opengl.c.c.d)resourceManager.textures.get(107);
        org.andengine.opengl.c.c.e digits = (org.andengine.opengl.c.c.e)resourceManager.textures.get(95);
        float size = this.sceneWidth * 0.07F;
        float gap = this.sceneWidth * 0.02F;
        // Centres ten columns: 70% for the buttons plus 18% for the gaps leaves 12%, so left is 6%
        // of the width.
        float left = (this.sceneWidth - 10.0F * size - 9.0F * gap) / 2.0F;
        for (int i = 0; i < GameResources.levelPaths.length; i++)
        {
            ToggleButton button = new ToggleButton(this, 3 + i, size, size, levelRegion, this.engine.f());
            // Indices up to and including unlockedCount are open. With unlockedCount 2, indices 0
            // to 2 (shown as 1 to 3) open and index 3 onward is locked.
            if (i > this.game.engine.unlockedCount)
            {
                float lockHeight = size * 0.7F;
                float lockWidth = lockHeight * (lockRegion.d() / lockRegion.e());
                // The lock is 70% of the button high, centred in the button, with its width in the
                // region's proportions.
                button.b(new org.andengine.c.e.d((size - lockWidth) / 2.0F, (size - lockHeight) / 2.0F, lockWidth, lockHeight, lockRegion, this.engine.f()));
                button.setEnabled(false);
            }
            else
            {
                // The level number, i + 1, in two digits 0.3 of the button wide.
                float digitWidth = size * 0.3F;
                NumberDisplay number = new NumberDisplay(this.engine, 2, true);
                // The digits start 20% in from the button's left and 35% down from its top.
                number.create(digits, (int)(size * 0.2F), (int)(size * 0.35F), (int)digitWidth, (int)(digitWidth * (digits.e() / digits.d())));
                number.attachTo(button, 0);
                number.setValue(i + 1);
            }
            // Example: i = 11 is in row 1, column 1, so x is left + size + gap and y is 15% of the
            // height plus one button plus 5% of the height.
            addItem(button, left + (i % 10) * (size + gap), this.sceneHeight * 0.15F + (i / 10) * (size + this.sceneHeight * 0.05F));
        }

        // buttons_0: frame 0 garage, frame 2 title.
        org.andengine.opengl.c.c.e buttons = (org.andengine.opengl.c.c.e)resourceManager.textures.get(97);
        float width = this.sceneWidth * 0.2F;
        float height = width * (buttons.e() / buttons.d());
        float y = this.sceneHeight * 0.94F - height;
        // The two buttons span 20%–40% and 60%–80% of the width, mirroring each other about the
        // centre.
        addItem(new ToggleButton(this, 0, width, height, buttons.a(0), this.engine.f()), this.sceneWidth * 0.2F, y);
        addItem(new ToggleButton(this, 1, width, height, buttons.a(2), this.engine.f()), this.sceneWidth * 0.6F, y);
    }

    @Override
    protected boolean isItemEnabled(org.andengine.c.c.b.a.a_2 item)
    {
        return ((ToggleButton)item).isEnabled();
    }
}
