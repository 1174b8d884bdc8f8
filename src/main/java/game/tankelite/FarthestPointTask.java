/*
 * Scores each tile from findTilesInRange by its distance to the threat's tile, keeps the largest,
 * and starts a path to it. Distances are in tile units, since both ends use tile coordinates.
 */
package game.tankelite;

import android.graphics.Point;

import java.util.List;

/**
 * Posted by requestPath to the tank's worker thread: picks the reachable tile within vision range
 * that lies farthest from the threat and starts a path there.
 */
final class FarthestPointTask implements Runnable
{
    private final TankUnit owner;
    private final TankUnit threat;

    FarthestPointTask(TankUnit tank, TankUnit threat)
    {
        this.owner = tank;
        this.threat = threat;
    }

    @Override
    public final void run()
    {
        int[] from = owner.getTileCoords();
        int[] danger = threat.getTileCoords();
        List tiles = owner.findTilesInRange(from[0], from[1], owner.getVisionRange());
        Point best = null;
        // -1 is below any distance, so the first tile always becomes best; the strict > keeps the
        // earlier of tied tiles.
        float bestDistance = -1;
        for (int i = 0; i < tiles.size(); i++)
        {
            Point p = (Point) tiles.get(i);
            float distance = org.andengine.f.h.a_2.a(p.x, p.y, danger[0], danger[1]);
            if (distance > bestDistance)
            {
                bestDistance = distance;
                best = p;
            }
        }
        // An empty tile list leaves best null, and no path is started.
        if (best != null)
        {
            owner.startPathTo(best.x, best.y);
        }
        // Lets requestPath post again.
        owner.pathRequested = false;
    }
}
