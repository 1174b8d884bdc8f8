// Stand-in for the game engine (not the engine itself): entity-modifier base (started/finished listener, reset).
package org.andengine.c.a;

import org.andengine.c.c_2;

public abstract class EntityModifier implements org.andengine.f.i.f {
	private final org.andengine.f.i.h listener;
	private boolean started, finished;

	protected EntityModifier(org.andengine.f.i.h listener) {
		this.listener = listener;
	}

	// Advances by up to secondsElapsed and returns the seconds used. A reset c() from the finished callback
	// leaves the modifier unfinished, so it runs again.
	public final float onUpdate(float secondsElapsed, c_2 item) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.b(this, item);
			}
		}
		float used = step(secondsElapsed, item);
		if (done()) {
			finished = true;
			onFinished(item);
			if (listener != null) {
				listener.a(this, item);
			}
		}
		return used;
	}

	public final boolean isFinished() {
		return finished;
	}

	public void c() {
		started = false;
		finished = false;
		restart();
	}

	protected abstract float step(float secondsElapsed, c_2 item);

	protected abstract boolean done();

	protected abstract void restart();

	protected void onFinished(c_2 item) {
	}
}
