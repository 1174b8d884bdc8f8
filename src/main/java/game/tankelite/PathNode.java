/*
 * One A* search node per tile, holding its coordinates, a packed key for lookups, its heuristic,
 * and the cost and parent set through link.
 */
package game.tankelite;

/** A* node for one tile. Queued nodes sort by cost plus heuristic, lowest first. */
final class PathNode implements Comparable<PathNode>
{
    final int tileX;
    final int tileY;
    /** Unique per tile; see keyOf. */
    final long key;
    final float heuristic;
    float cost = 0;
    PathNode parent = null;

    PathNode(int x, int y, float heuristic)
    {
        this.tileX = x;
        this.tileY = y;
        this.heuristic = heuristic;
        this.key = keyOf(x, y);
    }

    static long keyOf(int x, int y)
    {
        // x fills the high 32 bits and y the low 32; the mask stops a negative y from
        // sign-extending into x. For x 1 and y 2 the key is 0x0000000100000002.
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    /**
     * Overwrites both parent and cost, so the last call wins.
     */
    void link(PathNode parent, float cost)
    {
        this.parent = parent;
        this.cost = cost;
    }

    @Override
    public int compareTo(PathNode other)
    {
        // Orders by cost plus heuristic; equal sums compare as 0.
        return Float.compare(cost + heuristic, other.cost + other.heuristic);
    }
}
