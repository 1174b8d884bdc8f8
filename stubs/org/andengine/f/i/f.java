// Stand-in for the game engine (not the engine itself): a modifier.
package org.andengine.f.i;

public interface f {
	// reset: the modifier starts over (safe inside its own finished callback)
	void c();
}
