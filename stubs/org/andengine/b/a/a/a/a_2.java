// Stand-in for the game engine (not the engine itself): on-screen analog control (base + knob), a HUD scene.
package org.andengine.b.a.a.a;

public class a_2 extends org.andengine.b.a.a.a_2 {
	private final org.andengine.c.e.d base, knob;
	private final e listener;
	private int pointerId = -1;
	private float valueX, valueY;
	private boolean releasePending;

	public a_2(float x, float y, org.andengine.b.a.b camera, org.andengine.opengl.c.c.b baseRegion,
			org.andengine.opengl.c.c.b knobRegion, float timeBetweenUpdates,
			org.andengine.opengl.e.e vertexBufferObjectManager, e listener) {
		k = camera;
		this.listener = listener;
		base = new org.andengine.c.e.d(x, y, baseRegion.d(), baseRegion.e(), baseRegion, vertexBufferObjectManager);
		knob = new org.andengine.c.e.d(0, 0, knobRegion.d(), knobRegion.e(), knobRegion, vertexBufferObjectManager);
		centreKnob();
		b(base);
		b(knob);
		// While held: the knob offset every interval; after a release: (0, 0) once.
		a(new org.andengine.b.b.b.b(timeBetweenUpdates, true, new org.andengine.b.b.b.a_2() {
			public void a() {
				// The stub reports only while held, plus one (0, 0) after release, while
				// AndEngine's control reports its current value on every interval, held or not.
				if (pointerId != -1) {
					a_2.this.listener.a(valueX, valueY);
				} else if (releasePending) {
					releasePending = false;
					a_2.this.listener.a(0, 0);
				}
			}
		}));
	}

	public org.andengine.c.e.d c() {
		return base;
	}

	public org.andengine.c.e.d d() {
		return knob;
	}

	// the control's own touch first, then its child scene
	protected boolean dispatchTouch(org.andengine.d.b.a_2 event) {
		return b(event) || super.dispatchTouch(event);
	}

	// Camera coordinates. A down on the base captures that pointer; its moves drag the knob; its up releases.
	protected boolean b(org.andengine.d.b.a_2 event) {
		int action = event.e();
		if (action == 0) {
			if (pointerId != -1 || !base.a(event.b(), event.c())) {
				return false;
			}
			pointerId = event.getPointerID();
			moveKnob(event.b(), event.c());
			return true;
		}
		if (pointerId == -1 || event.getPointerID() != pointerId) {
			return false;
		}
		if (action == 2) {
			moveKnob(event.b(), event.c());
			return true;
		}
		if (action == 1 || action == 3) {
			pointerId = -1;
			valueX = 0;
			valueY = 0;
			releasePending = true;
			centreKnob();
			return true;
		}
		return false;
	}

	// The knob follows the finger within the base (an ellipse of the base's half sizes).
	private void moveKnob(float touchX, float touchY) {
		float radiusX = base.d() / 2, radiusY = base.A() / 2;
		float nx = (touchX - (base.j() + radiusX)) / radiusX, ny = (touchY - (base.k() + radiusY)) / radiusY;
		float length = (float) Math.sqrt(nx * nx + ny * ny);
		if (length > 1) {
			nx /= length;
			ny /= length;
		}
		valueX = nx;
		valueY = ny;
		knob.b(base.j() + radiusX + nx * radiusX - knob.d() / 2, base.k() + radiusY + ny * radiusY - knob.A() / 2);
	}

	private void centreKnob() {
		knob.b(base.j() + (base.d() - knob.d()) / 2, base.k() + (base.A() - knob.A()) / 2);
	}
}
