// Stand-in for the game engine (not the engine itself): camera = the visible rectangle of the scene, plus its HUD.
package org.andengine.b.a;

public class b {
	float xMin, yMin, xMax, yMax;
	private volatile org.andengine.b.a.a.a_2 hud;

	public b(float x, float y, float width, float height) {
		xMin = x;
		yMin = y;
		xMax = x + width;
		yMax = y + height;
	}

	public float g() { return (xMin + xMax) / 2; }
	public float h() { return (yMin + yMax) / 2; }

	// centre on (centerX, centerY)
	public void a(float centerX, float centerY) {
		float dx = centerX - g(), dy = centerY - h();
		xMin += dx;
		xMax += dx;
		yMin += dy;
		yMax += dy;
	}

	// set the visible rectangle
	public void b(float xMin, float yMin, float xMax, float yMax) {
		this.xMin = xMin;
		this.yMin = yMin;
		this.xMax = xMax;
		this.yMax = yMax;
	}

	// scene -> camera coordinates
	public void a(org.andengine.d.b.a_2 event) {
		// The stub only offsets, while AndEngine's camera also undoes its scene rotation and
		// applies its camera-scene rotation here.
		event.offset(-xMin, -yMin);
	}

	// camera -> scene coordinates
	public void b(org.andengine.d.b.a_2 event) {
		event.offset(xMin, yMin);
	}

	public void a(org.andengine.b.a.a.a_2 hud) {
		this.hud = hud;
		if (hud != null) {
			hud.setCamera(this);
		}
	}

	public org.andengine.b.a.a.a_2 getHUD() { return hud; }
	public float getXMin() { return xMin; }
	public float getYMin() { return yMin; }
	public float getWidth() { return xMax - xMin; }
	public float getHeight() { return yMax - yMin; }
}
