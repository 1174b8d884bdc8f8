/*
 * Holds one engine entity plus a logical width and height, and gives subclasses positioning
 * helpers built on them. entity stays null until a subclass creates it in layoutSprites, so
 * attachTo and every getter need that call first. Centres are the entity's top-left corner plus
 * half the logical size.
 */
package game.tankelite;

/**
 * Base of the game objects that own one engine entity: tanks, bullets, props, pickups, effects and
 * bars. Subclasses build the entity in layoutSprites.
 */
public abstract class SpriteObject
{
    /** The game activity. */
    public org.andengine.e.a.b engine = null;
    public GameApplication app = null;
    /** Root entity of this object. */
    public org.andengine.c.c_2 entity = null;
    public float width = 0;
    public float height = 0;
    /**
     * Not set by these constructors; it must be assigned before a subclass plays a sound.
     */
    public SoundPlayer sounds = null;

    public SpriteObject(org.andengine.e.a.b engine)
    {
        this.engine = engine;
        this.app = (GameApplication) engine.getApplication();
    }

    public SpriteObject(org.andengine.e.a.b engine, int w, int h)
    {
        this(engine);
        // This is the logical size used to find centres, not a size read from the entity.
        this.width = w;
        this.height = h;
    }

    /** Builds the sprites of this object at (x, y) with size w x h. */
    protected void layoutSprites(ResourceManager res, org.andengine.opengl.c.c.a_2 region, int x, int y, int w, int h)
    {
    }

    /** Attaches the entity to the parent with the given z-index. */
    public void attachTo(org.andengine.c.c_2 parent, int z)
    {
        parent.b(entity);
        entity.a(z);
    }

    /** Detaches the entity from its parent. */
    public void refresh()
    {
        entity.q();
    }

    /** Centre of the entity in its parent's coordinates. */
    public float[] getPosition()
    {
        // For example, an entity at (100, 40) sized 32 by 16 gives (116, 48).
        return new float[]{entity.j() + width / 2, entity.k() + height / 2};
    }

    /** Centre of the entity in scene coordinates. */
    public float[] getCenter()
    {
        return entity.e(width / 2, height / 2);
    }

    public void setRotation(float angle)
    {
        entity.c(angle);
    }

    public float getRotation()
    {
        return entity.l();
    }

    public float getX()
    {
        return entity.j();
    }

    public float getY()
    {
        return entity.k();
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }
}
