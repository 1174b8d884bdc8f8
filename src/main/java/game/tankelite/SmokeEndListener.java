/*
 * Modifier listener for one smoke sprite. Its a callback calls the sprite's q, the same call
 * SpriteObject.refresh makes on an entity, and its b callback does nothing.
 */
package game.tankelite;

/** Listener of a smoke puff's modifiers: removes the puff when they have finished. */
final class SmokeEndListener implements org.andengine.f.i.h
{
    private final org.andengine.c.e.d sprite;

    SmokeEndListener(SmokeSpawner spawner, org.andengine.c.e.d sprite)
    {
        this.sprite = sprite;
    }

    @Override
    public final void a(org.andengine.f.i.f modifier, Object item)
    {
        sprite.q();
    }

    @Override
    public final void b(org.andengine.f.i.f modifier, Object item)
    {
    }
}
