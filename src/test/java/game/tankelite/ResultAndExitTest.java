/*
 * Plays whole level outcomes through the harness. Each test starts the game, ends levels directly
 * with finishLevel, taps the result, garage, level select, title and exit items, and checks the
 * top dialog, the unlock count and the art path for the locale. finish and awaitLevel bracket
 * every level change: the first waits for the result screen, and the second waits for a player
 * tank with busy cleared and then checks the index.
 */
package game.tankelite;

import android.view.KeyEvent;

import dalsatix.tankelite.upgrade.LevelIntroDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** The result screen's choices, the exit confirmation and the language of the art. */
public class ResultAndExitTest extends GameHarness {

	/** Ends the loaded level as MainScreenHandler does and waits for the result screen. */
	private void finish(int code) throws Exception {
		// busy is raised before finishLevel; awaitLevel later treats a cleared busy as a sign that
		// the next level is ready.
		screen.busy = true;
		screen.finishLevel(code);
		assertTrue("no result screen", advanceUntil(3, () -> screen.levelResultMenu.showing));
	}

	private void awaitLevel(int index) throws Exception {
		assertTrue("level " + (index + 1) + " did not load", advanceUntil(5, () -> screen.battlefield.playerTank != null && !screen.busy));
		assertEquals(index, screen.levelIndex);
	}

	@Test
	public void resultScreenLeadsOnToEachChoice() throws Exception {
		startGame();
		startFirstLevel();
		finish(160);
		// The assertions that follow treat code 160 as a win and 161 as a loss. A win also sets
		// music unlock 164.
		assertEquals("a win unlocks the next level", 1, app.engine.unlockedCount);
		assertEquals(Boolean.TRUE, app.engine.musicUnlocks.get(164));
		// The new count is already in the unlocked_stage preferences here, without any pause.
		assertEquals(1, prefs("unlocked_stage").getInt("UnlockedCount", 0));
		tapItem(screen.levelResultMenu, 3); // next level
		assertFalse(screen.levelResultMenu.showing);
		awaitLevel(1);

		// Index 1 is lost, so the count stays 1, and replay reloads the same index.
		finish(161);
		assertEquals("a loss unlocks nothing", 1, app.engine.unlockedCount);
		tapItem(screen.levelResultMenu, 2); // replay
		awaitLevel(1);

		// Winning index 1 raises the count to 2. Garage item 6 and then level select item 3 bring
		// back index 0, whose win leaves the count at 2.
		finish(160);
		assertEquals(2, app.engine.unlockedCount);
		tapItem(screen.levelResultMenu, 0); // garage
		assertTrue(screen.garageMenu.showing);
		assertFalse(screen.levelResultMenu.showing);
		tapItem(screen.garageMenu, 6);
		tapItem(screen.levelSelectMenu, 3); // level 1 again
		awaitLevel(0);
		finish(160);
		assertEquals("winning an earlier level keeps the progress", 2, app.engine.unlockedCount);
		tapItem(screen.levelResultMenu, 1); // title
		assertSame(screen.titleMenu, topDialog());
		assertFalse(screen.levelResultMenu.showing);
	}

	@Test
	public void nextAfterTheLastLevelStartsLevelOneWithItsIntro() throws Exception {
		// A level started from level select has no intro on top. Next from index 29 wraps to index
		// 0, and only that start shows the LevelIntroDialog.
		startFromLevelSelect(29);
		awaitLevel(29);
		assertFalse(topDialog() instanceof LevelIntroDialog);
		finish(160);
		tapItem(screen.levelResultMenu, 3); // next level
		awaitLevel(0);
		assertTrue(topDialog() instanceof LevelIntroDialog);
	}

	@Test
	public void exitAsksFirstAndBackTogglesTheQuestion() throws Exception {
		startGame();
		tapItem(screen.titleMenu, 3);
		assertSame(screen.exitGameDialog, topDialog());
		tapItem(screen.exitGameDialog, 1); // no
		assertFalse(screen.exitGameDialog.showing);
		assertSame(screen.titleMenu, topDialog());
		assertFalse(activity.isFinishing());

		// The first Back opens the exit question and a second Back closes it, and neither finishes
		// the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.exitGameDialog.showing);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(screen.exitGameDialog.showing);
		assertFalse(activity.isFinishing());

		tapItem(screen.titleMenu, 3);
		tapItem(screen.exitGameDialog, 0); // yes
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy(); // the finish ends in onDestroy, which frees the art and sounds
		assertEquals(0, screen.hud.textures.size());
	}

	/**
	 * The qualifiers replace the class's screen configuration for this test only, adding the
	 * zh-rCN locale.
	 */
	@Test
	@Config(qualifiers = "zh-rCN-w800dp-h480dp-land-mdpi")
	public void chineseLocaleLoadsTheChineseArt() throws Exception {
		startGame();
		assertTrue(app.chinese);
		// A fresh GameResources built from the app gives sprite sheet 116's path for the locale
		// the app chose at start.
		assertEquals("uigfx/title_back.png", new GameResources(app).spriteSheets.get(116));
	}

	@Test
	public void otherLocalesLoadTheEnglishArt() throws Exception {
		startGame();
		assertFalse(app.chinese);
		assertEquals("uigfx_en/title_back_en.png", new GameResources(app).spriteSheets.get(116));
	}
}
