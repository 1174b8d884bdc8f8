// Stand-in for the game engine (not the engine itself): touch options holder (options.a()).
package org.andengine.b.c;

public class TouchOptions {
	private boolean flag;

	public void a(boolean value) {
		flag = value;
	}
}
