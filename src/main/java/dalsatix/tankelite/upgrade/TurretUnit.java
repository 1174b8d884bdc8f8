/*
 * Holds a turret icon sprite with child sprites attached. A frame child is present when a frame
 * region is given, and two bar children sit at the bottom with widths set from percentages.
 * setPrice adds a five-digit number, and r() is called before the slot is replaced. Every touch is
 * forwarded to TurretUpgradeScene.onItemTouched, which reads a() as the slot id.
 */
package dalsatix.tankelite.upgrade;

import game.tankelite.ResourceManager;

/**
 * A turret slot of the garage, ids 10 to 17. An owned turret is built with the light frame over
 * its icon; a locked one has no frame and shows its price. Two thin bars along the bottom show
 * the ammo (exp) and the level.
 */
public class TurretUnit extends org.andengine.c.e.d implements org.andengine.c.c.b.a.a_2
{
    /**
     * Set only in the constructor, from whether frameRegion was non-null. Nothing in this class
     * sets it back to false.
     */
    public boolean unlocked = false;
    private TurretUpgradeScene owner = null;
    private int id = 0;
    private ResourceManager resources = null;
    /**
     * Stays null on a locked slot, which is why r() checks it.
     */
    private org.andengine.c.e.d frame = null;
    private org.andengine.c.b.b expBar = null;
    private org.andengine.c.b.b levelBar = null;
    /**
     * Null until setPrice runs, and r() skips it then.
     */
    private NumberDisplay priceDisplay = null;

    public TurretUnit(TurretUpgradeScene owner, int id, float w, float h, org.andengine.opengl.c.c.b icon, org.andengine.opengl.c.c.d frameRegion, ResourceManager resourceManager, org.andengine.opengl.e.e vbo)
    {
        super(0.0F, 0.0F, w, h, icon, vbo);
        this.owner = owner;
        this.id = id;
        this.resources = resourceManager;
        if (frameRegion != null)
        {
            this.unlocked = true;
            this.frame = new org.andengine.c.e.d(0.0F, 0.0F, w, h, frameRegion, vbo);
            b(this.frame);
        }
        // Both bars start at width 0. They are 5% of the height tall, at 86% and 93% of the
        // height, with 2% between them.
        this.expBar = new org.andengine.c.b.b(0.0F, h * 0.86F, 0.0F, h * 0.05F, vbo);
        this.expBar.a(1.0F, 0.8F, 0.0F);
        b(this.expBar);
        this.levelBar = new org.andengine.c.b.b(0.0F, h * 0.93F, 0.0F, h * 0.05F, vbo);
        this.levelBar.a(0.0F, 1.0F, 0.0F);
        b(this.levelBar);
    }

    @Override
    public int a()
    {
        return this.id;
    }

    // Every slot takes clicks: a locked one opens the purchase dialog.
    public boolean isEnabled()
    {
        return true;
    }

    // Selected: drawn a little larger.
    public void b()
    {
        f(1.1F);
    }

    // Unselected: back to its size.
    public void c()
    {
        f(1.0F);
    }

    // Takes the frame, bars and price off the slot before it is replaced.
    public void r()
    {
        if (this.frame != null)
        {
            this.frame.q();
        }
        this.expBar.q();
        this.levelBar.q();
        if (this.priceDisplay != null)
        {
            this.priceDisplay.refresh();
        }
    }

    public void setPrice(int price)
    {
        org.andengine.opengl.c.c.e digits = (org.andengine.opengl.c.c.e)this.resources.textures.get(99);
        // Digits are 12% of the slot's d() wide. The number starts at 20% of d() across and 50% of
        // A() down, measured within the slot because it is attached to this sprite.
        float digitW = d() * 0.12F;
        float digitH = digitW * (digits.e() / digits.d());
        this.priceDisplay = new NumberDisplay(this.owner.engine, 5, true);
        this.priceDisplay.create(digits, (int)(d() * 0.2F), (int)(A() * 0.5F), (int)digitW, (int)digitH);
        this.priceDisplay.attachTo(this, 0);
        // setPrice creates a new NumberDisplay on every call, and only the latest one is kept in
        // priceDisplay for r().
        this.priceDisplay.setValue(price);
    }

    public void setExpProgress(float percent)
    {
        // percent is on a 0 to 100 scale. For example, 50 on a slot whose d() is 80 gives a bar 40
        // wide. Values are not clamped.
        this.expBar.i(d() * percent / 100.0F);
    }

    public void setLevelProgress(float percent)
    {
        this.levelBar.i(d() * percent / 100.0F);
    }

    @Override
    public boolean onAreaTouched(org.andengine.d.b.a_2 event, float x, float y)
    {
        return this.owner.onItemTouched(this, event);
    }
}
