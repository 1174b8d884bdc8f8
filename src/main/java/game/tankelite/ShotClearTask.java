/*
 * Runs on the engine and destroys every bullet in the tank's projectiles at that moment. Bullets
 * added afterwards are left alone.
 */
package game.tankelite;

import java.util.ArrayList;
import java.util.List;

/** Run on the engine when an EM turret stops firing: destroys the tank's tracked shots. */
final class ShotClearTask implements Runnable
{
    private final TankUnit owner;

    ShotClearTask(TankUnit tank)
    {
        owner = tank;
    }

    @Override
    public final void run()
    {
        // destroy removes each bullet from projectiles, so a copy is walked.
        List bullets = new ArrayList(owner.projectiles);
        for (int i = 0; i < bullets.size(); i++)
        {
            ((Bullet) bullets.get(i)).destroy();
        }
    }
}
