/*
 * A sprite button that returns its id from a() and forwards every touch to its owner's
 * onItemTouched, which decides the outcome. setEnabled stores a flag for the owner to read and
 * passes full or half values to a(float, float, float).
 */
package dalsatix.tankelite.upgrade;

/**
 * A sprite button. A disabled one is drawn grey, and its owner's isItemEnabled turns its clicks
 * away.
 */
public class ToggleButton extends org.andengine.c.e.d implements org.andengine.c.c.b.a.a_2
{
    private DialogBase owner = null;
    private int id = 0;
    /**
     * Starts true. The constructor does not call setEnabled, so a(...) is first called only when
     * the owner calls setEnabled.
     */
    private boolean enabled = true;

    public ToggleButton(DialogBase owner, int id, float w, float h, org.andengine.opengl.c.c.b region, org.andengine.opengl.e.e vbo)
    {
        super(0.0F, 0.0F, w, h, region, vbo);
        this.owner = owner;
        this.id = id;
    }

    @Override
    public int a()
    {
        return this.id;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        if (enabled)
        {
            a(1.0F, 1.0F, 1.0F);
        }
        else
        {
            a(0.5F, 0.5F, 0.5F);
        }
    }

    @Override
    public boolean onAreaTouched(org.andengine.d.b.a_2 event, float x, float y)
    {
        // The enabled flag is not checked here, so the owner receives every touch, disabled or
        // not.
        return this.owner.onItemTouched(this, event);
    }
}
