/*
 * Passes each cell test straight to LevelScene.isBlocked with a null owner and a null tile list,
 * so the level decides alone.
 */
package game.tankelite;

/** Path filter for following a tank: terrain and props block, tanks do not, so the path can end at the followed tank. */
final class ReachabilityFilter implements org.andengine.f.b.b.b
{
    ReachabilityFilter(TankUnit tank)
    {
    }

    @Override
    public final boolean a(int column, int row, Object level)
    {
        return ((LevelScene) level).isBlocked(column, row, null, null);
    }
}
