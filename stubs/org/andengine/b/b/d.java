// Stand-in for the game engine (not the engine itself): update handler, called every tick.
package org.andengine.b.b;

public interface d {
	/**
	 * The stub declares no reset(), unlike AndEngine.
	 */
	void a(float secondsElapsed);
}
