// Stand-in for the game engine (not the engine itself): sprite = a shape holding a texture region (draws nothing).
package org.andengine.c.e;

public class d extends org.andengine.c.Shape {
	private final org.andengine.opengl.c.c.b region;

	public d(float x, float y, float width, float height, org.andengine.opengl.c.c.b region, org.andengine.opengl.e.e vertexBufferObjectManager) {
		super(x, y, width, height);
		this.region = region;
	}

	public org.andengine.opengl.c.c.b D() {
		return region;
	}

	// refresh after the region changed: nothing to redraw here
	public void H() {
	}
}
