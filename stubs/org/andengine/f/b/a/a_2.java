// Stand-in for the game engine (not the engine itself): A* heuristic, Euclidean distance in tiles.
package org.andengine.f.b.a;

public class a_2 {
    public float a(int fromX, int fromY, int toX, int toY) {
        float dx = toX - fromX, dy = toY - fromY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
