// Stand-in for the game engine (not the engine itself): scene in camera coordinates (touches converted on the way in and out).
package org.andengine.b.a.a;

public class CameraScene extends org.andengine.c.c.d {
	protected org.andengine.b.a.b k;

	public CameraScene() {
	}

	public void setCamera(org.andengine.b.a.b camera) {
		k = camera;
	}

	public boolean a(org.andengine.d.b.a_2 event) {
		org.andengine.b.a.b camera = k;
		// Without a camera the stub still dispatches the event unconverted, while AndEngine's
		// camera scene handles nothing and returns false.
		if (camera == null) {
			return dispatchTouch(event);
		}
		camera.a(event);
		boolean handled = dispatchTouch(event);
		camera.b(event);
		return handled;
	}

	// A camera-scene child converts for itself, so it is handed scene coordinates.
	protected boolean dispatchToChildScene(org.andengine.c.c.d child, org.andengine.d.b.a_2 event) {
		org.andengine.b.a.b camera = k;
		if (camera == null || !(child instanceof CameraScene)) {
			return super.dispatchToChildScene(child, event);
		}
		camera.b(event);
		boolean handled = child.a(event);
		camera.a(event);
		return handled;
	}
}
