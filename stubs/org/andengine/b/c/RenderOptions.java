// Stand-in for the game engine (not the engine itself): render options holder (options.c()).
package org.andengine.b.c;

public class RenderOptions {
	private boolean flag;

	public void a(boolean value) {
		flag = value;
	}
}
