/*
 * A Runnable bound to one ArcShotTask; running it destroys that task's bullet.
 */
package game.tankelite;

/** Ends a laser shot once its half second has passed. */
final class ArcShotStep implements Runnable
{
    private final ArcShotTask task;

    ArcShotStep(ArcShotTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        // task.bullet is read when run() executes, not at construction.
        task.bullet.destroy();
    }
}
