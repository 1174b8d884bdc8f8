// Stand-in for the game engine (not the engine itself): wake-lock option.
package org.andengine.b.c;

public enum h {
	SCREEN_OFF
}
