// Stand-in for the game engine (not the engine itself): path-modifier listener.
package org.andengine.c.a;

/**
 * The stub has only the finish callback, while AndEngine's path listener also reports the start
 * and each waypoint.
 */
public interface o {
	// the path finished
	void a();
}
