// Stand-in for the game engine (not the engine itself): onCreateScene callback.
package org.andengine.e;

public interface c {
	void a(org.andengine.c.c.d scene);
}
