/*
 * A two-state item. The base sprite uses frame 0, and a child sprite of the same size uses frame
 * 1; the child's a(boolean) call follows the checked flag. Touches go to the owner, and toggle()
 * is package-private, so only code in this package can flip the state.
 */
package dalsatix.tankelite.upgrade;

/**
 * An on/off item from a two-frame region: frame 0 is shown unchecked, frame 1 (laid over it)
 * checked. The owner flips it on a click, before its listener reads isChecked.
 */
public class ToggleItem extends org.andengine.c.e.d implements org.andengine.c.c.b.a.a_2
{
    private DialogBase owner = null;
    private int id = 0;
    private boolean checked = false;
    private org.andengine.c.e.d checkedSprite = null;

    public ToggleItem(DialogBase owner, int id, float w, float h, org.andengine.opengl.c.c.e regions, boolean checked, org.andengine.opengl.e.e vbo)
    {
        super(0.0F, 0.0F, w, h, regions.a(0), vbo);
        this.owner = owner;
        this.id = id;
        this.checkedSprite = new org.andengine.c.e.d(0.0F, 0.0F, w, h, regions.a(1), vbo);
        b(this.checkedSprite);
        this.checked = checked;
        // The flag and the child's a(boolean) call are set together here and again in toggle().
        // Changing one without the other would let the drawn state and isChecked disagree.
        this.checkedSprite.a(checked);
    }

    @Override
    public int a()
    {
        return this.id;
    }

    public boolean isChecked()
    {
        return this.checked;
    }

    void toggle()
    {
        this.checked = !this.checked;
        this.checkedSprite.a(this.checked);
    }

    @Override
    public boolean onAreaTouched(org.andengine.d.b.a_2 event, float x, float y)
    {
        // Nothing changes state here; the owner decides whether to call toggle().
        return this.owner.onItemTouched(this, event);
    }
}
