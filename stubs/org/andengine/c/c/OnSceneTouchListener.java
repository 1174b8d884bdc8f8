// Stand-in for the game engine (not the engine itself): scene touch listener.
package org.andengine.c.c;

public interface OnSceneTouchListener {
	boolean a(d scene, org.andengine.d.b.a_2 event);
}
