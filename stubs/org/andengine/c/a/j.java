// Stand-in for the game engine (not the engine itself): move modifier (duration, fromX, toX, fromY, toY, ease).
package org.andengine.c.a;

import org.andengine.c.c_2;
import org.andengine.f.i.a.Ease;

public class j extends Timed {
	private final float fromX, toX, fromY, toY;
	private final Ease ease;

	public j(float duration, float fromX, float toX, float fromY, float toY, Ease ease) {
		super(duration, null);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		this.ease = ease;
	}

	void apply(c_2 item, float elapsed, float fraction) {
		float e = ease.getPercentage(elapsed, duration);
		item.b(fromX + (toX - fromX) * e, fromY + (toY - fromY) * e);
	}
}
