// Stand-in for the game engine (not the engine itself): a TMX tile (a non-empty layer cell).
package a.a.a.a;

public class l {
    private final int gid, width, height;

    l(int gid, int width, int height) {
        this.gid = gid;
        this.width = width;
        this.height = height;
    }

    /** The properties its tileset gives this gid, or null. */
    public j a(TiledMap map) {
        n tileset = map.tilesetOf(gid);
        return tileset == null ? null : tileset.a(gid);
    }

    public int c() {
        return width;
    }

    public int d() {
        return height;
    }
}
