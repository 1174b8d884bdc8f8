// Stand-in for the game engine (not the engine itself): inclusive grid range check.
package android.support.v4.a;

public final class a_2 {
    public static boolean a(int minX, int minY, int maxX, int maxY, int x, int y) {
        return x >= minX && y >= minY && x <= maxX && y <= maxY;
    }
}
