/*
 * Confirmation dialog for leaving the level. All button handling comes from Dialog; this class
 * only adds its centred prompt sprite.
 */
package dalsatix.tankelite.upgrade;

import java.util.List;

import game.tankelite.ResourceManager;

/**
 * The "back to the level select?" dialog: confirm_return over yes (0) and no (1).
 */
public class LeaveLevelDialog extends Dialog
{
    public LeaveLevelDialog(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List list)
    {
        super(activity, scene, list);
    }

    @Override
    protected void buildPanels(ResourceManager resourceManager)
    {
        org.andengine.opengl.c.c.d text = (org.andengine.opengl.c.c.d)resourceManager.textures.get(121);
        float width = this.sceneWidth * 0.8F;
        // Same layout as the exit prompt: 80% wide, centred, its top at a quarter of the height,
        // its height in the region's proportions.
        addSprite(text, (this.sceneWidth - width) / 2.0F, this.sceneHeight * 0.25F, width, width * (text.e() / text.d()));
    }
}
