// Stand-in for the game engine (not the engine itself): menu item / touch area.
package org.andengine.c.c.b.a;

public interface a_2 extends org.andengine.c.c_2 {
	// id
	int a();

	// contains the scene point
	boolean a(float sceneX, float sceneY);

	boolean onAreaTouched(org.andengine.d.b.a_2 event, float localX, float localY);
}
