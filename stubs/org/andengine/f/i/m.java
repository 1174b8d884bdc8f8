// Stand-in for the game engine (not the engine itself): sequence listener; index = position of the child in the sequence.
package org.andengine.f.i;

public interface m {
	// child finished
	void a(f modifier, Object item, int index);

	// child started
	void b(f modifier, Object item, int index);
}
