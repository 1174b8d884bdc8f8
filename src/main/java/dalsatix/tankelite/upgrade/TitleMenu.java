package dalsatix.tankelite.upgrade;

import java.util.List;

import game.tankelite.ResourceManager;

/**
 * The title menu: title_back, a column of buttons_2 items (0 start, 1 music list, 2 guide,
 * 3 exit) and the copyright line.
 */
public class TitleMenu extends BaseScene
{
    public TitleMenu(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List list)
    {
        super(activity, scene, list);
    }

    @Override
    protected void buildBackground(ResourceManager resourceManager)
    {
        // The width and height come from the scene, not from the image, so the sprite always
        // covers the full scene.
        addSprite((org.andengine.opengl.c.c.d)resourceManager.textures.get(116), 0.0F, 0.0F, this.sceneWidth, this.sceneHeight);
    }

    @Override
    protected void buildPanels(ResourceManager resourceManager)
    {
        org.andengine.opengl.c.c.d copyright = (org.andengine.opengl.c.c.d)resourceManager.textures.get(148);
        float width = this.sceneWidth * 0.5F;
        float height = width * (copyright.e() / copyright.d());
        // The strip is half the scene wide and centred horizontally, with its bottom edge at 98%
        // of the scene height.
        addSprite(copyright, (this.sceneWidth - width) / 2.0F, this.sceneHeight * 0.98F - height, width, height);
    }

    @Override
    protected void buildItems(ResourceManager resourceManager)
    {
        org.andengine.opengl.c.c.e buttons = (org.andengine.opengl.c.c.e)resourceManager.textures.get(117);
        float height = this.sceneHeight * 0.13F;
        float width = height * (buttons.d() / buttons.e());
        for (int i = 0; i < 4; i++)
        {
            // Rows start at 30% of the scene height and are 1.15 button heights apart. With
            // sceneHeight 480 a button is 62.4 high and the rows sit at 144, 215.76, 287.52 and
            // 359.28.
            addItem(new ToggleButton(this, i, width, height, buttons.a(i), this.engine.f()), (this.sceneWidth - width) / 2.0F, this.sceneHeight * 0.3F + i * 1.15F * height);
        }
    }
}
