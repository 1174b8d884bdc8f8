// Stand-in for the game engine (not the engine itself): a loaded TMX map.
package a.a.a.a;

import java.util.ArrayList;

public class TiledMap {
    private final int columns, rows, tileWidth, tileHeight;
    final ArrayList<n> tilesets = new ArrayList<n>();
    final ArrayList<a_2> layers = new ArrayList<a_2>();
    final ArrayList<ObjectGroup> objectGroups = new ArrayList<ObjectGroup>();

    TiledMap(int columns, int rows, int tileWidth, int tileHeight) {
        this.columns = columns;
        this.rows = rows;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    public int a() {
        return columns;
    }

    public int b() {
        return rows;
    }

    public int c() {
        return tileWidth;
    }

    public int d() {
        return tileHeight;
    }

    public ArrayList e() {
        return tilesets;
    }

    public ArrayList f() {
        return layers;
    }

    public ArrayList getObjectGroups() {
        return objectGroups;
    }

    /** The tileset holding this gid: the one with the highest first gid not above it. */
    n tilesetOf(int gid) {
        n found = null;
        for (n t : tilesets)
            if (t.getFirstGlobalTileID() <= gid && (found == null || t.getFirstGlobalTileID() > found.getFirstGlobalTileID())) found = t;
        return found;
    }
}
