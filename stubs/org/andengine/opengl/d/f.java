// Stand-in for the game engine (not the engine itself): GL state; hands out buffer ids, draws nothing.
package org.andengine.opengl.d;

public class f {
	private int lastId;

	public int d() {
		return ++lastId;
	}

	public void a(int bufferId) {
	}

	public void b(int bufferId) {
	}
}
