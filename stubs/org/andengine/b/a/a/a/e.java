// Stand-in for the game engine (not the engine itself): on-screen control listener.
package org.andengine.b.a.a.a;

public interface e {
	// clicked (never reported by the stand-in)
	void a();

	// knob offset, each axis in [-1, 1]
	void a(float x, float y);
}
