// Stand-in for the game engine (not the engine itself): screen orientation option.
package org.andengine.b.c;

public enum e {
	LANDSCAPE_FIXED
}
