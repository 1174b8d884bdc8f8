/*
 * Adapts LevelScene.isBlocked to the engine's path-filter interface, passing the owning tank and
 * its exempt-tile list with each cell. The level object is cast to LevelScene.
 */
package game.tankelite;

import java.util.List;

/** Path filter for moving to a tile: tiles in the list are judged by terrain only, other tiles also by props and other tanks. */
final class ReachabilityFilterWithBlocked implements org.andengine.f.b.b.b
{
    private final TankUnit owner;
    private final List blocked;

    ReachabilityFilterWithBlocked(TankUnit tank, List blocked)
    {
        this.owner = tank;
        this.blocked = blocked;
    }

    @Override
    public final boolean a(int column, int row, Object level)
    {
        return ((LevelScene) level).isBlocked(column, row, owner, blocked);
    }
}
