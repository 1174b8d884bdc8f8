// Stand-in for the game engine (not the engine itself): camera kept inside bounds (default bounds = the starting rectangle).
package org.andengine.b.a;

public class a_2 extends b {
	private float boundsXMin, boundsYMin, boundsXMax, boundsYMax;
	private boolean boundsEnabled;

	public a_2(float x, float y, float width, float height) {
		super(x, y, width, height);
		boundsXMin = x;
		boundsYMin = y;
		boundsXMax = x + width;
		boundsYMax = y + height;
	}

	public void a(float xMin, float yMin, float xMax, float yMax) {
		boundsXMin = xMin;
		boundsYMin = yMin;
		boundsXMax = xMax;
		boundsYMax = yMax;
		clamp();
	}

	public void a(boolean enabled) {
		boundsEnabled = enabled;
	}

	public void a(float centerX, float centerY) {
		super.a(centerX, centerY);
		clamp();
	}

	// A bounds range smaller than the camera centres the camera on it; otherwise the camera is pushed inside.
	private void clamp() {
		if (!boundsEnabled) {
			return;
		}
		float dx = 0, dy = 0;
		if (boundsXMax - boundsXMin < xMax - xMin) {
			dx = (boundsXMin + boundsXMax) / 2 - g();
		} else if (xMin < boundsXMin) {
			dx = boundsXMin - xMin;
		} else if (xMax > boundsXMax) {
			dx = boundsXMax - xMax;
		}
		if (boundsYMax - boundsYMin < yMax - yMin) {
			dy = (boundsYMin + boundsYMax) / 2 - h();
		} else if (yMin < boundsYMin) {
			dy = boundsYMin - yMin;
		} else if (yMax > boundsYMax) {
			dy = boundsYMax - yMax;
		}
		xMin += dx;
		xMax += dx;
		yMin += dy;
		yMax += dy;
	}
}
