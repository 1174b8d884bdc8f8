/*
 * Ends every explosion kind in one fixed order: refresh the explosion, call its target if one was
 * set, then set the level's ready flag. Both ExplosionListener and ExplosionSegmentListener queue
 * it on the engine.
 */
package game.tankelite;

/** Run on the engine when an explosion effect has finished: removes it and calls its target. */
final class ExplosionFinishTask implements Runnable
{
    private final Explosion tank;

    ExplosionFinishTask(ExplosionListener listener)
    {
        this(listener.tank);
    }

    ExplosionFinishTask(Explosion tank)
    {
        this.tank = tank;
    }

    @Override
    public final void run()
    {
        tank.refresh();
        if (tank.target != null)
        {
            tank.target.onComplete();
        }
        tank.level.ready = true;
    }
}
