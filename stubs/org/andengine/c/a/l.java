// Stand-in for the game engine (not the engine itself): path modifier; moves the entity along the points at constant speed.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class l extends Timed {
	private final p path;
	private final o listener;
	private final float length;

	public l(float duration, p path, o listener) {
		super(duration, null);
		this.path = path;
		this.listener = listener;
		float total = 0;
		for (int i = 1; i < path.count; i++) {
			total += segment(i);
		}
		length = total;
	}

	private float segment(int i) {
		return (float) Math.hypot(path.xs[i] - path.xs[i - 1], path.ys[i] - path.ys[i - 1]);
	}

	void apply(c_2 item, float elapsed, float fraction) {
		// Fewer than two points are accepted here; the engine's path modifier throws for such a
		// path.
		if (path.count == 0) {
			return;
		}
		float left = fraction * length;
		for (int i = 1; i < path.count; i++) {
			float s = segment(i);
			if (left <= s && s > 0) {
				float t = left / s;
				item.b(path.xs[i - 1] + (path.xs[i] - path.xs[i - 1]) * t, path.ys[i - 1] + (path.ys[i] - path.ys[i - 1]) * t);
				return;
			}
			left -= s;
		}
		item.b(path.xs[path.count - 1], path.ys[path.count - 1]);
	}

	protected void onFinished(c_2 item) {
		if (listener != null) {
			listener.a();
		}
	}
}
