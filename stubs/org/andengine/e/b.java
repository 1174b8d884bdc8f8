// Stand-in for the game engine (not the engine itself): onCreateResources callback.
package org.andengine.e;

public interface b {
	void a();
}
