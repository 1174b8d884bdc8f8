// Stand-in for the game engine (not the engine itself): modifier listener.
package org.andengine.f.i;

public interface h {
	// finished
	void a(f modifier, Object item);

	// started
	void b(f modifier, Object item);
}
