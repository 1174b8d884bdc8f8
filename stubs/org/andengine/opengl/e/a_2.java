// Stand-in for the game engine (not the engine itself): vertex attributes (only the size is read).
package org.andengine.opengl.e;

public class a_2 {
	private int size;

	public int a() {
		return size;
	}
}
