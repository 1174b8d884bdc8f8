// Stand-in for the game engine (not the engine itself): tiled texture region; d()/e() are one tile's size, tiles numbered row by row.
package org.andengine.opengl.c.c;

public class e extends a_2 {
	private float x, y, tileWidth, tileHeight;
	private final int columns, rows;
	private final d[] tiles;

	public e(float textureX, float textureY, float width, float height, int columns, int rows) {
		this.x = textureX;
		this.y = textureY;
		this.columns = columns;
		this.rows = rows;
		this.tileWidth = width / columns;
		this.tileHeight = height / rows;
		tiles = new d[columns * rows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new d(x + (i % columns) * tileWidth, y + (i / columns) * tileHeight, tileWidth, tileHeight);
		}
	}

	private e(e source) {
		x = source.x;
		y = source.y;
		tileWidth = source.tileWidth;
		tileHeight = source.tileHeight;
		columns = source.columns;
		rows = source.rows;
		tiles = new d[source.tiles.length];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = (d) source.tiles[i].a();
		}
	}

	public int k() { return tiles.length; }
	public b a(int index) { return tiles[index]; }
	public float c() { return x; }
	public float d() { return tileWidth; }
	public float e() { return tileHeight; }
	public void a(float textureX) { x = textureX; }
	public void b(float textureWidth) { tileWidth = textureWidth; }

	public a_2 a() {
		return new e(this);
	}
}
