// Stand-in for the game engine (not the engine itself): base game activity (engine, managers, render view, game lifecycle).
package org.andengine.e.a;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import org.andengine.opengl.view.RenderSurfaceView;

public abstract class b extends Activity {
	public org.andengine.b.Engine a;
	private org.andengine.opengl.e.e vertexBufferObjectManager;
	private org.andengine.a.a.MusicManager musicManager;
	private org.andengine.a.b.SoundManager soundManager;
	private RenderSurfaceView renderSurfaceView;
	private boolean gameCreated, gameCreating;

	// onCreateEngineOptions
	public abstract org.andengine.b.c.b b();

	// onCreateResources
	public abstract void a(org.andengine.e.b callback);

	// onCreateScene
	public abstract void a(org.andengine.e.c callback);

	// onPopulateScene
	public abstract void a(org.andengine.e.d callback);

	// Managers first: the options callback already builds game objects that use them.
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vertexBufferObjectManager = new org.andengine.opengl.e.e();
		musicManager = new org.andengine.a.a.MusicManager();
		soundManager = new org.andengine.a.b.SoundManager();
		a = new org.andengine.b.Engine(b());
		renderSurfaceView = new RenderSurfaceView(this);
		renderSurfaceView.setEngine(a);
		setContentView(renderSurfaceView);
	}

	// The game is created on the first resume (after the subclass's onCreate has finished), like a surface being created.
	protected void onResume() {
		super.onResume();
		if (gameCreated) {
			e();
		} else if (!gameCreating) {
			gameCreating = true;
			createGame();
		}
	}

	protected void onPause() {
		super.onPause();
		if (gameCreated) {
			d();
		}
	}

	/**
	 * This only stops the engine and releases the sound manager, while AndEngine's game activity
	 * also runs the engine's destroy step and its resource-destroyed and game-destroyed callbacks.
	 */
	protected void onDestroy() {
		super.onDestroy();
		a.stop();
		soundManager.release();
	}

	private void createGame() {
		if (renderSurfaceView.getMeasuredWidth() == 0) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			renderSurfaceView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
		}
		a(new org.andengine.e.b() {
			public void a() {
				onResourcesCreated();
			}
		});
	}

	private void onResourcesCreated() {
		a(new org.andengine.e.c() {
			public void a(org.andengine.c.c.d scene) {
				onSceneCreated(scene);
			}
		});
	}

	private void onSceneCreated(org.andengine.c.c.d scene) {
		a.a(scene);
		a(new org.andengine.e.d() {
			public void a() {
				onScenePopulated();
			}
		});
	}

	private void onScenePopulated() {
		gameCreated = true;
		e();
	}

	// onPauseGame: stops the ticks
	public void d() {
		a.stop();
	}

	// onResumeGame: starts the ticks
	public void e() {
		a.start();
	}

	public org.andengine.opengl.e.e f() {
		return vertexBufferObjectManager;
	}

	public org.andengine.a.a.MusicManager i() {
		return musicManager;
	}

	public org.andengine.a.b.SoundManager getSoundManager() {
		return soundManager;
	}

	public org.andengine.b.a.b getCamera() {
		return a.getCamera();
	}

	// runOnUpdateThread: queued, runs at the start of the next tick
	public void a(Runnable runnable) {
		a.runOnUpdateThread(runnable);
	}
}
