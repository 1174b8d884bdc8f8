/*
 * Loops on its own thread, polling every 200 ms until the owner is destroyed or the thread is
 * interrupted. Each time pathReady is false, it targets the followed tank's current tile,
 * recomputes the path and sets pathReady again.
 */
package game.tankelite;

/**
 * Runs on the tank's path thread started by follow. Whenever follow has cleared pathReady, it
 * takes the followed tank's tile as the target and recomputes the path, until the tank is
 * destroyed.
 */
final class FollowTask implements Runnable
{
    private final TankUnit owner;

    FollowTask(TankUnit tank)
    {
        owner = tank;
    }

    @Override
    public final void run()
    {
        while (!owner.destroyed)
        {
            if (!owner.pathReady)
            {
                int[] target = owner.followTarget.getTileCoords();
                owner.targetTileX = target[0];
                owner.targetTileY = target[1];
                owner.computePath();
                // Set only after computePath returns, so a reader that sees true gets a finished
                // path.
                owner.pathReady = true;
            }
            try
            {
                Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
                // An interrupt ends the loop at once, even if the owner is still alive.
                return;
            }
        }
    }
}
