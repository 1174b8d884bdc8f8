// Stand-in for the game engine (not the engine itself): single texture region (x, y, width, height in atlas pixels).
package org.andengine.opengl.c.c;

public class d extends a_2 {
	private float x, y, width, height;

	public d(float textureX, float textureY, float width, float height) {
		this.x = textureX;
		this.y = textureY;
		this.width = width;
		this.height = height;
	}

	public float c() { return x; }
	public float d() { return width; }
	public float e() { return height; }
	public void a(float textureX) { x = textureX; }
	public void b(float textureWidth) { width = textureWidth; }

	public a_2 a() {
		return new d(x, y, width, height);
	}
}
