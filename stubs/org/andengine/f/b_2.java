// Stand-in for the game engine (not the engine itself): unchecked "already released" error.
package org.andengine.f;

public class b_2 extends RuntimeException {
	public b_2() {
	}
}
