// Stand-in for the game engine (not the engine itself): onPopulateScene callback.
package org.andengine.e;

public interface d {
	void a();
}
