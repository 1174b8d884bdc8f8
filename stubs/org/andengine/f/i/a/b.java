// Stand-in for the game engine (not the engine itself): linear ease.
package org.andengine.f.i.a;

public class b implements Ease {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}

	public float getPercentage(float elapsed, float duration) {
		// A duration of zero or less gives 1 here, while AndEngine's linear ease simply divides,
		// which gives infinity or NaN.
		return duration <= 0 ? 1 : elapsed / duration;
	}
}
