// Stand-in for the game engine (not the engine itself): ticks the scene and the HUD on the main looper, routes touches.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Engine {
	/**
	 * Each tick passes a fixed 1/60 s and is posted every 16 ms on the main looper, so
	 * Robolectric's clock decides the game time. AndEngine's Engine instead passes the measured
	 * elapsed time on its own update thread.
	 */
	private static final float SECONDS_PER_TICK = 1 / 60f;

	private final org.andengine.b.c.b options;
	private final org.andengine.b.a.b camera;
	private volatile org.andengine.c.c.d scene;
	private final ArrayList<Runnable> pending = new ArrayList<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean running;
	private final Runnable tick = new Runnable() {
		public void run() {
			if (!running) {
				return;
			}
			onTick(SECONDS_PER_TICK);
			if (running) {
				handler.removeCallbacks(this);
				handler.postDelayed(this, 16);
			}
		}
	};

	public Engine(org.andengine.b.c.b options) {
		this.options = options;
		this.camera = options.getCamera();
	}

	// setScene
	public void a(org.andengine.c.c.d scene) {
		this.scene = scene;
	}

	public org.andengine.b.a.b getCamera() { return camera; }
	public org.andengine.b.c.b getOptions() { return options; }

	// runs at the start of the next tick
	public void runOnUpdateThread(Runnable runnable) {
		synchronized (pending) {
			pending.add(runnable);
		}
	}

	public void start() {
		if (!running) {
			running = true;
			handler.postDelayed(tick, 16);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	private void onTick(float secondsElapsed) {
		Runnable[] runnables;
		synchronized (pending) {
			runnables = pending.toArray(new Runnable[pending.size()]);
			pending.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		org.andengine.c.c.d current = scene;
		if (current != null) {
			current.updateTree(secondsElapsed);
		}
		org.andengine.b.a.a.a_2 hud = camera.getHUD();
		if (hud != null) {
			hud.updateTree(secondsElapsed);
		}
	}

	// Surface pixels -> scene coordinates (scaled to the camera size, plus its min x/y); the HUD first, then the scene.
	public void onTouch(MotionEvent motionEvent, float surfaceWidth, float surfaceHeight) {
		switch (motionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			dispatch(0, motionEvent, motionEvent.getActionIndex(), surfaceWidth, surfaceHeight);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			dispatch(1, motionEvent, motionEvent.getActionIndex(), surfaceWidth, surfaceHeight);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_CANCEL:
			for (int i = 0; i < motionEvent.getPointerCount(); i++) {
				dispatch(motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE ? 2 : 3, motionEvent, i, surfaceWidth, surfaceHeight);
			}
			break;
		default:
			break;
		}
	}

	private void dispatch(int action, MotionEvent motionEvent, int pointerIndex, float surfaceWidth, float surfaceHeight) {
		float scaleX = surfaceWidth > 0 ? camera.getWidth() / surfaceWidth : 1;
		float scaleY = surfaceHeight > 0 ? camera.getHeight() / surfaceHeight : 1;
		org.andengine.d.b.a_2 event = new org.andengine.d.b.a_2(action, motionEvent.getPointerId(pointerIndex),
				camera.getXMin() + motionEvent.getX(pointerIndex) * scaleX,
				camera.getYMin() + motionEvent.getY(pointerIndex) * scaleY, motionEvent);
		org.andengine.b.a.a.a_2 hud = camera.getHUD();
		if (hud != null && hud.a(event)) {
			return;
		}
		org.andengine.c.c.d current = scene;
		if (current != null) {
			current.a(event);
		}
	}
}
