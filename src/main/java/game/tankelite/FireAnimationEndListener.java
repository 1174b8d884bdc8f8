/*
 * Resets the sprite that finished its firing animation to tile index 0; the per-frame callback
 * does nothing.
 */
package game.tankelite;

import org.andengine.c.e.b_2;

/** End of a one-shot firing animation: the turret goes back to its first frame. */
final class FireAnimationEndListener implements b_2
{
    FireAnimationEndListener(TankUnit tank)
    {
    }

    @Override
    public final void a(org.andengine.c.e.a_2 sprite)
    {
        sprite.setCurrentTileIndex(0);
    }

    @Override
    public final void a(org.andengine.c.e.a_2 sprite, int frameIndex)
    {
    }
}
