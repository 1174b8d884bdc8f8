// Stand-in for the game engine (not the engine itself): colour modifier.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class b extends Timed {
	private final float fromRed, toRed, fromGreen, toGreen, fromBlue, toBlue;

	public b(float duration, float fromRed, float toRed, float fromGreen, float toGreen, float fromBlue, float toBlue) {
		// No listener or ease function can be given here; the engine's colour modifier accepts
		// both.
		super(duration, null);
		this.fromRed = fromRed;
		this.toRed = toRed;
		this.fromGreen = fromGreen;
		this.toGreen = toGreen;
		this.fromBlue = fromBlue;
		this.toBlue = toBlue;
	}

	public b(float duration, org.andengine.f.e.a_2 from, org.andengine.f.e.a_2 to) {
		this(duration, from.getRed(), to.getRed(), from.getGreen(), to.getGreen(), from.getBlue(), to.getBlue());
	}

	void apply(c_2 item, float elapsed, float fraction) {
		item.a(fromRed + (toRed - fromRed) * fraction, fromGreen + (toGreen - fromGreen) * fraction,
				fromBlue + (toBlue - fromBlue) * fraction);
	}
}
