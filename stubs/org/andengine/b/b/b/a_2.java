// Stand-in for the game engine (not the engine itself): timer callback.
package org.andengine.b.b.b;

public interface a_2 {
	void a();
}
