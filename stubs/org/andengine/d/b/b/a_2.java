// Stand-in for the game engine (not the engine itself): scene-touch detector base; hands each scene touch to a(event).
package org.andengine.d.b.b;

public abstract class a_2 implements org.andengine.c.c.OnSceneTouchListener {
	public boolean a(org.andengine.c.c.d scene, org.andengine.d.b.a_2 event) {
		return a(event);
	}

	public abstract boolean a(org.andengine.d.b.a_2 event);
}
