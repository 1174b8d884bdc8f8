// Stand-in for the game engine (not the engine itself): a TMX tileset.
package a.a.a.a;

import java.util.HashMap;

public class n {
    private final int firstGid, tileWidth, tileHeight, margin, spacing, columns;
    private final String name;
    final HashMap<Integer, j> properties = new HashMap<Integer, j>();

    n(int firstGid, String name, int tileWidth, int tileHeight, int margin, int spacing, int imageWidth) {
        this.firstGid = firstGid;
        this.name = name;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.margin = margin;
        this.spacing = spacing;
        this.columns = Math.max(1, (imageWidth - 2 * margin + spacing) / (tileWidth + spacing));
    }

    public String b() {
        return name;
    }

    /** Properties of the tile with this gid, or null. */
    public j a(int gid) {
        return properties.get(gid - firstGid);
    }

    /** Texture region of the tile with this gid. */
    public org.andengine.opengl.c.c.b b(int gid) {
        int id = gid - firstGid;
        return new org.andengine.opengl.c.c.d(margin + id % columns * (tileWidth + spacing),
                margin + id / columns * (tileHeight + spacing), tileWidth, tileHeight);
    }

    public int getFirstGlobalTileID() {
        return firstGid;
    }
}
