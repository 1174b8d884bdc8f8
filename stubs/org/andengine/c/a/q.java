// Stand-in for the game engine (not the engine itself): scale modifier (duration, from, to[, listener]).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class q extends Timed {
	private final float from, to;

	public q(float duration, float from, float to) {
		this(duration, from, to, null);
	}

	public q(float duration, float from, float to, org.andengine.f.i.h listener) {
		super(duration, listener);
		this.from = from;
		this.to = to;
	}

	void apply(c_2 item, float elapsed, float fraction) {
		item.f(from + (to - from) * fraction);
	}
}
