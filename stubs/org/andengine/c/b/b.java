// Stand-in for the game engine (not the engine itself): rectangle (draws nothing).
package org.andengine.c.b;

public class b extends org.andengine.c.Shape {
	public b(float x, float y, float width, float height, org.andengine.opengl.e.e vertexBufferObjectManager) {
		super(x, y, width, height);
	}
}
