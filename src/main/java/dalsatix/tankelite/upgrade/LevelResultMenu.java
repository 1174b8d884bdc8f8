/*
 * Result screen whose content depends on a code set before the build. createForLevel stores the
 * code and then runs onSceneEnter, so the title row matches the outcome. setPickups afterwards
 * adds the destroyed-tank icons and counts to the layer; these are sprites, not items, so they
 * take no touches. Item clicks go to BaseScene's MenuListener with ids 0 to 3, and the screen
 * stays modal as BaseScene set it.
 */
package dalsatix.tankelite.upgrade;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import game.tankelite.ResourceManager;

/**
 * The result screen after a level: battle_victory (code 160) or battle_lose (161) across the top,
 * the tally of destroyed tanks, and the items 0 garage, 1 title, 2 replay and 3 next level.
 */
public class LevelResultMenu extends BaseScene
{
    /**
     * Any code other than 160 selects the lose title.
     */
    private int resultCode = 160;

    public LevelResultMenu(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List list)
    {
        super(activity, scene, list);
    }

    public void createForLevel(ResourceManager resourceManager, int w, int h, int code)
    {
        this.resultCode = code;
        onSceneEnter(resourceManager, w, h);
    }

    @Override
    protected void buildBackground(ResourceManager resourceManager)
    {
        addSprite((org.andengine.opengl.c.c.d)resourceManager.textures.get(149), 0.0F, 0.0F, this.sceneWidth, this.sceneHeight);
    }

    @Override
    protected void buildPanels(ResourceManager resourceManager)
    {
        org.andengine.opengl.c.c.e title = (org.andengine.opengl.c.c.e)resourceManager.textures.get(this.resultCode == 160 ? 100 : 101);
        float tileSize = this.sceneWidth * 0.1F;
        // The title is a row of square tiles, each 10% of the width, centred. When k() is 7 on a
        // width of 800, tileSize is 80 and titleX is (800 − 560) / 2 = 120.
        float titleX = (this.sceneWidth - title.k() * tileSize) / 2.0F;
        for (int i = 0; i < title.k(); i++)
        {
            addSprite(title.a(i), titleX + i * tileSize, this.sceneHeight * 0.05F, tileSize, tileSize);
        }
        org.andengine.opengl.c.c.d text = (org.andengine.opengl.c.c.d)resourceManager.textures.get(105);
        float textWidth = this.sceneWidth * 0.3F;
        addSprite(text, this.sceneWidth * 0.05F, this.sceneHeight * 0.22F, textWidth, textWidth * (text.e() / text.d()));
    }

    // buttons_0: frame 0 garage, 2 title, 1 replay, 3 next, side by side along the bottom.
    @Override
    protected void buildItems(ResourceManager resourceManager)
    {
        org.andengine.opengl.c.c.e buttons = (org.andengine.opengl.c.c.e)resourceManager.textures.get(97);
        int[] frames = {0, 2, 1, 3};
        float width = this.sceneWidth * 0.2F;
        float height = width * (buttons.e() / buttons.d());
        // Four buttons, each 20% wide, share 92% of the width after a 4% left margin, with gap =
        // (0.92 − 0.8) · W / 3. On an 800 width the gap is 32 and the last button ends at 768,
        // leaving 4% on the right.
        float gap = (this.sceneWidth * 0.92F - 4.0F * width) / 3.0F;
        for (int i = 0; i < 4; i++)
        {
            // The item id is the position i, and each button's bottom edge sits at 95% of the
            // height.
            addItem(new ToggleButton(this, i, width, height, buttons.a(frames[i]), this.engine.f()), this.sceneWidth * 0.04F + i * (width + gap), this.sceneHeight * 0.95F - height);
        }
    }

    /**
     * Shows the destroyed tanks: for each key (turret + 8 * chassis, the tankicons frame) its icon
     * with the count, value[0], below it; twelve to a row, in key order.
     */
    public void setPickups(Map counts, ResourceManager resourceManager)
    {
        org.andengine.opengl.c.c.e icons = (org.andengine.opengl.c.c.e)resourceManager.textures.get(102);
        org.andengine.opengl.c.c.e digits = (org.andengine.opengl.c.c.e)resourceManager.textures.get(99);
        float iconWidth = this.sceneWidth * 0.05F;
        float iconHeight = iconWidth * (icons.e() / icons.d());
        float digitWidth = this.sceneWidth * 0.02F;
        float digitHeight = digitWidth * (digits.e() / digits.d());
        int n = 0;
        // Copying into a TreeMap sorts by key, so the icons appear in ascending frame order
        // whatever map is passed. The keys must be Integer and the values Integer arrays.
        for (Iterator it = new TreeMap(counts).entrySet().iterator(); it.hasNext(); n++)
        {
            Map.Entry entry = (Map.Entry)it.next();
            // Example: the 13th entry (n = 12) starts a second row, with x back at 5% of the
            // width.
            float x = this.sceneWidth * 0.05F + (n % 12) * this.sceneWidth * 0.075F;
            // Each row below the first sits lower by one icon, one digit row and 2% of the height.
            float y = this.sceneHeight * 0.4F + (n / 12) * (iconHeight + digitHeight + this.sceneHeight * 0.02F);
            addSprite(icons.a(((Integer)entry.getKey()).intValue()), x, y, iconWidth, iconHeight);
            // Each count gets its own three-place display, so a count over 999 shows only its last
            // three digits.
            NumberDisplay count = new NumberDisplay(this.engine, 3, true);
            count.create(digits, (int)x, (int)(y + iconHeight), (int)digitWidth, (int)digitHeight);
            count.attachTo(this.layer, 0);
            count.setValue(((Integer[])entry.getValue())[0].intValue());
        }
    }
}
