// Stand-in for the game engine (not the engine itself): texture region base.
package org.andengine.opengl.c.c;

public abstract class a_2 implements b {
	// deep copy
	public abstract a_2 a();
}
