/*
 * Sends every item click of a menu to a single MenuListener, which decides what each item id does.
 * setMenuListener must run before the menu takes its first click, because onMenuItemClick calls
 * the listener directly.
 */
package dalsatix.tankelite.upgrade;

import java.util.List;

/**
 * A menu whose item clicks go to its MenuListener. Menus cover the camera and are modal unless
 * they say otherwise.
 */
public abstract class BaseScene extends DialogBase
{
    private MenuListener menuListener = null;

    public BaseScene(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List list)
    {
        super(activity, scene, list);
        this.modal = true;
    }

    public void setMenuListener(MenuListener listener)
    {
        this.menuListener = listener;
    }

    @Override
    protected boolean onMenuItemClick(org.andengine.c.c.b.a.a_2 item)
    {
        // The listener's answer becomes the click's result.
        return this.menuListener.handleEvent(item);
    }
}
