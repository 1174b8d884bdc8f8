/*
 * A one-shot burst effect. The constructor builds the sprite through layoutSprites. playBurst
 * passes the entity f(0.0F), gives it an org.andengine.c.a.q with this object as listener, and
 * attaches it to the layer. When the listener's a() callback fires, refresh() is called, while b()
 * does nothing.
 */
package game.tankelite;

import java.util.Random;

/** Hit burst: one of the spark images grows from nothing at a point and is removed when full size. */
final class BurstEffect extends SpriteObject implements org.andengine.f.i.h
{
    BurstEffect(org.andengine.e.a.b engine, ResourceManager res, int x, int y, int w, int h)
    {
        super(engine);
        // The region argument is null because this class's layoutSprites ignores it and picks its
        // own texture.
        this.layoutSprites(res, null, x, y, w, h);
    }

    final void playBurst(org.andengine.c.c.d layer, int zIndex)
    {
        this.entity.f(0.0F);
        this.entity.a(new org.andengine.c.a.q(0.15F, 0.0F, 1.0F, this));
        this.attachTo(layer, zIndex);
    }

    /** Centres a w x h sprite on (x, y), drawn with a random one of spark0 to spark3. */
    @Override
    protected final void layoutSprites(ResourceManager res, org.andengine.opengl.c.c.a_2 region, int x, int y, int w, int h)
    {
        this.width = w;
        this.height = h;
        // nextInt(4) gives 0 to 3, so the texture id is 3, 4, 5 or 6.
        int id = 3 + new Random().nextInt(4);
        // Integer division halves w and h, so with w 25 the left edge is x - 12.
        this.entity = new org.andengine.c.e.d(x - w / 2, y - h / 2, w, h,
                (org.andengine.opengl.c.c.b) res.textures.get(id), this.engine.f());
    }

    @Override
    public final void a(org.andengine.f.i.f modifier, Object item)
    {
        this.refresh();
    }

    @Override
    public final void b(org.andengine.f.i.f modifier, Object item)
    {
    }
}
