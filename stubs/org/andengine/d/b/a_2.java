// Stand-in for the game engine (not the engine itself): touch event (action codes as MotionEvent: 0 down, 1 up, 2 move, 3 cancel).
package org.andengine.d.b;

import android.view.MotionEvent;

public class a_2 {
	private final int action, pointerId;
	private float x, y;
	private final MotionEvent motionEvent;

	public a_2(int action, int pointerId, float x, float y, MotionEvent motionEvent) {
		this.action = action;
		this.pointerId = pointerId;
		this.x = x;
		this.y = y;
		this.motionEvent = motionEvent;
	}

	public int e() { return action; }
	public float b() { return x; }
	public float c() { return y; }
	public MotionEvent h() { return motionEvent; }
	public int getPointerID() { return pointerId; }

	public void offset(float dx, float dy) {
		x += dx;
		y += dy;
	}
}
