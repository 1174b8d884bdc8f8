// Stand-in for the game engine (not the engine itself): HUD, the camera scene set on the camera.
package org.andengine.b.a.a;

public class a_2 extends CameraScene {
	public a_2() {
	}
}
