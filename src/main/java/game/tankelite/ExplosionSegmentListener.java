/*
 * Counts finished segment modifiers for a kind 3 Explosion and queues ExplosionFinishTask on the
 * engine when the count reaches the number of segments. The start callback does nothing.
 */
package game.tankelite;

/** Shared by the segment modifiers of a kind 3 Explosion; finishes the effect once every segment is done. */
final class ExplosionSegmentListener implements org.andengine.f.i.h
{
    private final Explosion tank;
    /**
     * Kept per explosion, since playEffect creates one listener for all of its segments.
     */
    private int finished = 0;

    ExplosionSegmentListener(Explosion tank)
    {
        this.tank = tank;
    }

    @Override
    public final void a(org.andengine.f.i.f modifier, Object item)
    {
        finished++;
        // Equality holds exactly once, on the last completion; with no segments there are no
        // modifiers, so no completion arrives.
        if (finished == tank.segments.size())
        {
            tank.engine.a(new ExplosionFinishTask(tank));
        }
    }

    @Override
    public final void b(org.andengine.f.i.f modifier, Object item)
    {
    }
}
