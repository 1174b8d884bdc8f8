// Stand-in for the game engine (not the engine itself): a path of grid steps.
package org.andengine.f.b.b;

public class c {
    private final int[] xs, ys;

    public c(int length) {
        xs = new int[length];
        ys = new int[length];
    }

    public void a(int index, int x, int y) {
        xs[index] = x;
        ys[index] = y;
    }

    /** length */
    public int a() {
        return xs.length;
    }

    public int a(int index) {
        return xs[index];
    }

    public int b(int index) {
        return ys[index];
    }
}
