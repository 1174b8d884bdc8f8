// Stand-in for the game engine (not the engine itself): shader program; binds nothing.
package org.andengine.opengl.b;

public class g {
	public void a(org.andengine.opengl.d.f state, org.andengine.opengl.e.a.c descriptor) {
	}

	public void b(org.andengine.opengl.d.f state) {
	}
}
