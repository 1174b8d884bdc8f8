// Stand-in for the game engine (not the engine itself): alpha modifier (duration, from, to).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class a_2 extends Timed {
	private final float from, to;

	public a_2(float duration, float from, float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	void apply(c_2 item, float elapsed, float fraction) {
		item.g(from + (to - from) * fraction);
	}
}
