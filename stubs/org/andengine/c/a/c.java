// Stand-in for the game engine (not the engine itself): delay modifier (waits its duration).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class c extends Timed {
	public c(float duration) {
		super(duration, null);
	}

	void apply(c_2 item, float elapsed, float fraction) {
	}
}
