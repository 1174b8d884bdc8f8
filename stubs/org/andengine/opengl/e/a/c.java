// Stand-in for the game engine (not the engine itself): draw descriptor handed through to the shader program.
package org.andengine.opengl.e.a;

public class c {
}
