// Stand-in for the game engine (not the engine itself): timer handler (seconds, repeat, callback).
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.d {
	private float seconds, elapsed;
	private final boolean repeat;
	private boolean fired;
	private final a_2 callback;

	public b(float seconds, boolean repeat, a_2 callback) {
		this.seconds = seconds;
		this.repeat = repeat;
		this.callback = callback;
	}

	public void a(float secondsElapsed) {
		if (fired) {
			return;
		}
		elapsed += secondsElapsed;
		// The stub fires up to 1e-5 s early, while AndEngine's timer fires only once elapsed
		// reaches the interval.
		if (elapsed < seconds - 1e-5f) {
			return;
		}
		if (!repeat) {
			fired = true;
			callback.a();
			return;
		}
		do { // a zero interval fires once per tick
			elapsed = seconds > 0 ? elapsed - seconds : 0;
			callback.a();
		} while (seconds > 0 && elapsed >= seconds - 1e-5f);
	}

	// reset
	public void a() {
		elapsed = 0;
		fired = false;
	}

	public void b(float seconds) {
		this.seconds = seconds;
	}
}
