// Stand-in for the game engine (not the engine itself): math helpers.
package org.andengine.f.h;

public final class a_2 {
    /** atan2(y, x) in radians. */
    public static float a(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    /** Radians to degrees. */
    public static float a(float radians) {
        return (float) (radians * 180.0 / Math.PI);
    }

    /** Degrees to radians. */
    public static float b(float degrees) {
        return (float) (degrees * Math.PI / 180.0);
    }

    /** Length of (dx, dy). */
    public static float b(float dx, float dy) {
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** Distance between (x1, y1) and (x2, y2). */
    public static float a(float x1, float y1, float x2, float y2) {
        return b(x2 - x1, y2 - y1);
    }

    /** Smallest power of two that is at least n (1 for n <= 1). */
    public static int b(int n) {
        int p = 1;
        while (p < n) p <<= 1;
        return p;
    }
}
