// Stand-in for the game engine (not the engine itself): a TMX object (Tiled units; y of a tile object is its bottom).
package a.a.a.a;

public class e {
    private final int gid, x, y, width, height;

    e(int gid, int x, int y, int width, int height) {
        this.gid = gid;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int a() {
        return gid;
    }

    public int b() {
        return x;
    }

    public int c() {
        return y;
    }

    public int d() {
        return width;
    }

    public int e() {
        return height;
    }
}
