// Stand-in for the game engine (not the engine itself): animated sprite over the tiles of a tiled region.
package org.andengine.c.e;

public class a_2 extends d {
	private int currentTile;
	private boolean running, startPending, loop;
	private long frameDuration;
	private double elapsedMs;
	private b_2 listener;

	public a_2(float x, float y, float width, float height, org.andengine.opengl.c.c.e region, org.andengine.opengl.e.e vertexBufferObjectManager) {
		super(x, y, width, height, region, vertexBufferObjectManager);
	}

	public org.andengine.opengl.c.c.e I() {
		return (org.andengine.opengl.c.c.e) D();
	}

	public int J() {
		return I().k();
	}

	public void setCurrentTileIndex(int index) {
		// Only stores the index here, and frames advanced below never reach the region; the
		// engine's animated sprite switches the tiled region's shown tile.
		currentTile = index;
	}

	// Frames run from 0, frameDurationMs each; frame 0 is reported on the next tick.
	public void a(long frameDurationMs, boolean loop, b_2 listener) {
		this.frameDuration = Math.max(1, frameDurationMs);
		this.loop = loop;
		this.listener = listener;
		currentTile = 0;
		elapsedMs = 0;
		running = true;
		startPending = true;
	}

	public void a(long frameDurationMs, boolean loop) {
		a(frameDurationMs, loop, null);
	}

	public void a(long frameDurationMs) {
		a(frameDurationMs, true, null);
	}

	public boolean a() {
		return running;
	}

	public void b() {
		running = false;
	}

	protected void onAnimationTick(float secondsElapsed) {
		if (!running) {
			return;
		}
		if (startPending) {
			startPending = false;
			if (listener != null) {
				listener.a(this, 0);
			}
			if (!running || startPending) {
				return;
			}
		}
		elapsedMs += secondsElapsed * 1000.0;
		while (running && !startPending && elapsedMs >= (currentTile + 1) * (double) frameDuration - 1e-6) {
			int count = J();
			if (currentTile + 1 < count) {
				currentTile++;
				if (listener != null) {
					listener.a(this, currentTile);
				}
			} else if (loop) {
				elapsedMs -= count * (double) frameDuration;
				currentTile = 0;
				if (listener != null) {
					listener.a(this, 0);
				}
			} else {
				running = false;
				if (listener != null) {
					listener.a(this);
				}
			}
		}
	}
}
