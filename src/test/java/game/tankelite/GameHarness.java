/*
 * Base class for the game's Robolectric tests. Each test starts GameMainActivity with startGame,
 * moves game time with advance or advanceUntil, and acts through tap, tapItem and openFromTitle.
 * Saved data written through prefs before startGame is what the game loads. Every helper after
 * startGame relies on the activity, screen and app fields that startGame sets.
 */
package game.tankelite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import dalsatix.tankelite.upgrade.DialogBase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the game as GameMainActivity joins it, on a landscape 800x480 screen: the stand-in engine
 * ticks on the paused main looper, taps go through the surface view. Robolectric's media player
 * is given media it can play (it knows no files); that is the host's part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameHarness {
	protected ActivityController<GameMainActivity> controller;
	protected GameMainActivity activity;
	protected GameMainScreen screen;
	protected GameApplication app;

	@Before
	public void playableMedia() {
		// Before each test, every data source reports a 4000 ms duration and no preparation delay;
		// the music tests read this back as the seek bar's maximum.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
	}

	/** Starts the game and waits (real time, for the loading thread) until the title menu is up. */
	protected void startGame() throws InterruptedException {
		controller = Robolectric.buildActivity(GameMainActivity.class).setup();
		activity = controller.get();
		// Loading finishes on another thread, so the loop sleeps 10 ms of real time and drains the
		// main looper until engineHelper.dirty turns true. waited counts only the sleeps, so the
		// cap is about 60 s.
		for (int waited = 0; !activity.engineHelper.dirty && waited < 60000; waited += 10) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("the game did not finish loading", activity.engineHelper.dirty);
		screen = activity.engineHelper;
		app = screen.app;
		advance(0.1f);
	}

	/** Runs game time in 50 ms steps; worker threads (path finding) get real time in between. */
	protected void advance(float seconds) throws InterruptedException {
		// Time moves in whole 50 ms steps: 0.05 s is one step, 0.1 s is two, 0.5 s is ten and 0 is
		// none, while 0.07 rounds up to two.
		for (int ms = 0; ms < seconds * 1000; ms += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(3);
		}
	}

	/** Advances until the condition holds or the game time runs out; returns the condition. */
	protected boolean advanceUntil(float seconds, java.util.function.BooleanSupplier condition) throws InterruptedException {
		// The condition is checked before every step and once more at the end, so a condition that
		// already holds costs no time; 30 s allows at most 600 steps.
		for (int ms = 0; ms < seconds * 1000 && !condition.getAsBoolean(); ms += 50) {
			advance(0.05f);
		}
		return condition.getAsBoolean();
	}

	protected View surface() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** A press and release at camera coordinates, then half a second of game time. */
	protected void tap(float x, float y) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x, y);
		advance(0.05f);
		touch(MotionEvent.ACTION_UP, x, y);
		advance(0.5f);
	}

	protected void touch(int action, float x, float y) {
		View view = surface();
		// Camera coordinates are scaled to the view's pixels, so x 100 on a view twice the
		// camera's width is dispatched at 200.
		float px = x * view.getWidth() / Display.cameraWidth;
		float py = y * view.getHeight() / Display.cameraHeight;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Taps the centre of the shown menu item with the given id. */
	protected void tapItem(DialogBase menu, int id) throws Exception {
		float[] centre = itemCentre(menu, id);
		tap(centre[0], centre[1]);
	}

	/** The camera coordinates of the centre of the shown menu item with the given id. */
	protected float[] itemCentre(DialogBase menu, int id) throws Exception {
		// items is private to DialogBase, so it is read by reflection; the first item whose a()
		// equals id wins.
		Field field = DialogBase.class.getDeclaredField("items");
		field.setAccessible(true);
		for (Object o : (List<?>) field.get(menu)) {
			org.andengine.c.Shape item = (org.andengine.c.Shape) o;
			if (((org.andengine.c.c.b.a.a_2) item).a() == id) {
				return item.e(item.d() / 2, item.A() / 2);
			}
		}
		throw new AssertionError("no item " + id + " in " + menu.getClass().getSimpleName());
	}

	/** The topmost shown dialog or menu. */
	protected Object topDialog() {
		// The last entry of screen.dialogs counts as topmost, and an empty list gives null.
		return screen.dialogs.isEmpty() ? null : screen.dialogs.get(screen.dialogs.size() - 1);
	}

	/** Taps a title menu item that opens another screen; returns the Intent the game started. */
	protected Intent openFromTitle(int item) throws Exception {
		tapItem(screen.titleMenu, item);
		// Robolectric returns the next started Intent and removes it from its queue, or returns
		// null if the tap started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Title menu item 0 on a first play: the fade, then level 1. */
	protected void startFirstLevel() throws Exception {
		tapItem(screen.titleMenu, 0);
		// Waits up to 5 s for the player tank to exist and busy to clear, then half a second more.
		assertTrue("level 1 did not load", advanceUntil(5, () -> screen.battlefield.playerTank != null && !screen.busy));
		advance(0.5f);
	}

	/** A player who has unlocked the level with this index picks it: title start, the garage's level select, the level. */
	protected void startFromLevelSelect(int index) throws Exception {
		// The count is committed before startGame, so the level with this index can be picked.
		// Level buttons begin at item id 3, so index 0 is item 3.
		prefs("unlocked_stage").edit().putInt("UnlockedCount", index).commit();
		startGame();
		tapItem(screen.titleMenu, 0);
		tapItem(screen.garageMenu, 6);
		tapItem(screen.levelSelectMenu, 3 + index);
	}

	/** A saved-data file of the game (as a player's earlier session left it, or as the game saved it). */
	protected static SharedPreferences prefs(String file) {
		// Opens the private preferences file of that name, the one the game saves to. Tests
		// commit() their edits so the values are in place before startGame.
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
	}
}
