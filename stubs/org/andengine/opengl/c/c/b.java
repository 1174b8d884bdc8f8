// Stand-in for the game engine (not the engine itself): texture region: texture x and size.
package org.andengine.opengl.c.c;

public interface b {
	float c();

	float d();

	float e();

	void a(float textureX);

	void b(float textureWidth);
}
