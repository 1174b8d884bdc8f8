/*
 * Shared life cycle of every HUD menu and dialog. onSceneEnter records the size and runs the
 * background, panel and item hooks in that order. show places the layer, registers the items and
 * appends the dialog to the shared list. hide unregisters the items, lets the subclass release
 * sprites, resets to an empty state and leaves the list. Touches come back through onItemTouched,
 * which checks isTopmostAt over the shared list and, on a release of an enabled item, calls the
 * subclass's onMenuItemClick. While showing is false, onTouch and contains both answer false.
 */
package dalsatix.tankelite.upgrade;

import java.util.ArrayList;
import java.util.List;

import game.tankelite.GameApplication;
import game.tankelite.ResourceManager;

/**
 * A menu or dialog on the HUD. Its sprites hang on layer, which show attaches to the HUD; its
 * items are registered on the HUD as touch areas while it is shown, and it sits in the shared
 * dialogs list, whose last entry is the topmost.
 */
public abstract class DialogBase
{
    /**
     * Set by show and cleared by hide.
     */
    public boolean showing = false;
    /**
     * When true, isTopmostAt stops its top-down walk at this dialog, whether or not the dialog
     * contains the point, so dialogs lower in the list get nothing.
     */
    public boolean modal = false;

    protected org.andengine.e.a.b engine = null;
    protected GameApplication game = null;
    protected ResourceManager resources = null;
    protected org.andengine.c.c.d menuScene = null;
    /**
     * Shared by the dialogs of a scene. show appends and hide removes, so the most recently shown
     * dialog is the last entry.
     */
    protected List dialogs = null;
    /**
     * Replaced by onUnload, so each hide leaves a fresh, empty layer for the next build.
     */
    protected org.andengine.c.a_2 layer = new org.andengine.c.a_2(0.0F, 0.0F);
    protected List items = new ArrayList();
    /**
     * Set by onSceneEnter; contains uses them as the hit box's size from the layer's position.
     */
    protected int sceneWidth = 0;
    protected int sceneHeight = 0;

    public DialogBase(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List list)
    {
        this.engine = activity;
        this.game = (GameApplication)activity.getApplication();
        this.menuScene = scene;
        this.dialogs = list;
    }

    /**
     * True when the touch (camera coordinates) falls on one of this dialog's items while it is
     * shown; a modal dialog swallows the other touches.
     */
    public boolean onTouch(org.andengine.d.b.a_2 event)
    {
        // An empty items list gives false.
        for (int i = 0; i < this.items.size(); i++)
        {
            org.andengine.c.c.b.a.a_2 item = (org.andengine.c.c.b.a.a_2)this.items.get(i);
            // The showing test sits inside the loop, so a hidden dialog answers false even while
            // items remain.
            if (this.showing && item.isVisible() && item.a(event.b(), event.c()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the sprites and items at size w x h; they are placed in local coordinates, 0 to w and
     * 0 to h.
     */
    public boolean onSceneEnter(ResourceManager resourceManager, int w, int h)
    {
        this.resources = resourceManager;
        this.sceneWidth = w;
        this.sceneHeight = h;
        // The three hooks reach the layer in this order: background, then panels, then items.
        buildBackground(resourceManager);
        buildPanels(resourceManager);
        buildItems(resourceManager);
        return true;
    }

    public void show(int x, int y, int z)
    {
        // The layer gets its position and z value before it goes to menuScene.
        this.layer.b(x, y);
        this.layer.a(z);
        this.menuScene.b(this.layer);
        this.menuScene.s();
        // hide walks this same items list to unregister, so items must not change between show and
        // hide.
        for (int i = 0; i < this.items.size(); i++)
        {
            this.menuScene.a((org.andengine.c.c.b.a.a_2)this.items.get(i));
        }
        // Appending makes this dialog the topmost entry for isTopmostAt. A second show without a
        // hide adds it to the list twice.
        this.dialogs.add(this);
        this.showing = true;
    }

    public void hide()
    {
        // Items are unregistered before onUnload clears the list; in the other order they could no
        // longer be reached.
        for (int i = 0; i < this.items.size(); i++)
        {
            this.menuScene.b((org.andengine.c.c.b.a.a_2)this.items.get(i));
        }
        this.layer.q();
        // The subclass hook runs while the old layer is still referenced.
        releaseSprites();
        onUnload();
        // After hide, items and layer are empty, so onSceneEnter must run again before the next
        // show.
        this.dialogs.remove(this);
        this.showing = false;
    }

    protected void buildBackground(ResourceManager resourceManager)
    {
    }

    protected void buildPanels(ResourceManager resourceManager)
    {
    }

    // Builds the items: each goes into items and onto layer; show registers them.
    protected void buildItems(ResourceManager resourceManager)
    {
    }

    /**
     * By default every item can click; Dialog and LevelSelectMenu instead ask the ToggleButton.
     */
    protected boolean isItemEnabled(org.andengine.c.c.b.a.a_2 item)
    {
        return true;
    }

    protected abstract boolean onMenuItemClick(org.andengine.c.c.b.a.a_2 item);

    protected void releaseSprites()
    {
    }

    // Drops what onSceneEnter built; the next onSceneEnter builds it afresh.
    protected void onUnload()
    {
        this.items.clear();
        this.layer = new org.andengine.c.a_2(0.0F, 0.0F);
    }

    final boolean contains(float x, float y)
    {
        // The box is half-open. For example, a dialog 300 wide whose layer sits at x 100 covers
        // 100 up to but not including 400.
        return this.showing && x >= this.layer.j() && x < this.layer.j() + this.sceneWidth
                && y >= this.layer.k() && y < this.layer.k() + this.sceneHeight;
    }

    // The walk ModalAwareScene makes: the topmost dialog containing the point takes the touch, and
    // a modal dialog hides every dialog below it.
    final boolean isTopmostAt(float x, float y)
    {
        // Walks from the most recently shown dialog downwards. Example: with the list [gauge,
        // exit] and exit modal, a touch outside exit reaches exit first, is not inside it, and
        // stops at its modal flag, so the gauge gets false.
        for (int i = this.dialogs.size() - 1; i >= 0; i--)
        {
            DialogBase dialog = (DialogBase)this.dialogs.get(i);
            if (dialog.contains(x, y))
            {
                return dialog == this;
            }
            if (dialog.modal)
            {
                return false;
            }
        }
        // No dialog contains the point and none is modal, so no dialog takes the touch.
        return false;
    }

    /**
     * Called from the items' onAreaTouched (camera coordinates). Only the topmost dialog under the
     * touch takes it; a release on an enabled item is a click.
     */
    final boolean onItemTouched(org.andengine.c.c.b.a.a_2 item, org.andengine.d.b.a_2 event)
    {
        if (!isTopmostAt(event.b(), event.c()))
        {
            return false;
        }
        // Touch actions other than a release still return true, so the topmost dialog keeps the
        // whole gesture.
        if (event.e() == 1 && isItemEnabled(item))
        {
            // The click's result is not used here.
            onMenuItemClick(item);
        }
        return true;
    }

    final void addItem(org.andengine.c.c.b.a.a_2 item, float x, float y)
    {
        item.b(x, y);
        // items is the list that show, hide and onTouch walk.
        this.items.add(item);
        this.layer.b(item);
    }

    final org.andengine.c.e.d addSprite(org.andengine.opengl.c.c.b region, float x, float y, float w, float h)
    {
        // The sprite goes onto the layer only, not into items, so it never takes touches.
        org.andengine.c.e.d sprite = new org.andengine.c.e.d(x, y, w, h, region, this.engine.f());
        this.layer.b(sprite);
        return sprite;
    }
}
