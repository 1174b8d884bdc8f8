/*
 * Hands each cell test to LevelScene.isBlocked with the owning tank and no tile list, so every
 * cell gets the full check.
 */
package game.tankelite;

/** Path filter for findTilesInRange: terrain, props and other tanks block. */
final class ReachabilityFilterWithTanks implements org.andengine.f.b.b.b
{
    private final TankUnit owner;

    ReachabilityFilterWithTanks(TankUnit tank)
    {
        this.owner = tank;
    }

    @Override
    public final boolean a(int column, int row, Object level)
    {
        return ((LevelScene) level).isBlocked(column, row, owner, null);
    }
}
