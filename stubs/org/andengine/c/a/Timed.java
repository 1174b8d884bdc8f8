// Stand-in for the game engine (not the engine itself): modifier running over a fixed duration.
package org.andengine.c.a;

import org.andengine.c.c_2;

abstract class Timed extends EntityModifier {
	final float duration;
	private float elapsed;

	Timed(float duration, org.andengine.f.i.h listener) {
		super(listener);
		this.duration = duration;
	}

	protected float step(float secondsElapsed, c_2 item) {
		float used = Math.max(0, Math.min(secondsElapsed, duration - elapsed));
		elapsed += used;
		if (duration - elapsed < 1e-5f) {
			elapsed = duration;
		}
		apply(item, elapsed, duration <= 0 ? 1 : elapsed / duration);
		return used;
	}

	protected boolean done() {
		return elapsed >= duration;
	}

	protected void restart() {
		elapsed = 0;
	}

	abstract void apply(c_2 item, float elapsed, float fraction);
}
