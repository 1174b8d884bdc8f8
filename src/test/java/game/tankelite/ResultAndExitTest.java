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
		screen.busy = true;
		screen.finishLevel(code);
		assertTrue("no result screen", advanceUntil(3, () -> screen.levelIntroMenu.showing));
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
		assertEquals("a win unlocks the next level", 1, app.engine.unlockedCount);
		assertEquals(Boolean.TRUE, app.engine.musicUnlocks.get(164));
		assertEquals(1, prefs("unlocked_stage").getInt("UnlockedCount", 0));
		tapItem(screen.levelIntroMenu, 3); // next level
		assertFalse(screen.levelIntroMenu.showing);
		awaitLevel(1);

		finish(161);
		assertEquals("a loss unlocks nothing", 1, app.engine.unlockedCount);
		tapItem(screen.levelIntroMenu, 2); // replay
		awaitLevel(1);

		finish(160);
		assertEquals(2, app.engine.unlockedCount);
		tapItem(screen.levelIntroMenu, 0); // garage
		assertTrue(screen.gameOverMenu.showing);
		assertFalse(screen.levelIntroMenu.showing);
		tapItem(screen.gameOverMenu, 6);
		tapItem(screen.optionsMenu, 3); // level 1 again
		awaitLevel(0);
		finish(160);
		assertEquals("winning an earlier level keeps the progress", 2, app.engine.unlockedCount);
		tapItem(screen.levelIntroMenu, 1); // title
		assertSame(screen.pauseMenu, topDialog());
		assertFalse(screen.levelIntroMenu.showing);
	}

	@Test
	public void nextAfterTheLastLevelStartsLevelOneWithItsIntro() throws Exception {
		startFromLevelSelect(29);
		awaitLevel(29);
		assertFalse(topDialog() instanceof LevelIntroDialog);
		finish(160);
		tapItem(screen.levelIntroMenu, 3); // next level
		awaitLevel(0);
		assertTrue(topDialog() instanceof LevelIntroDialog);
	}

	@Test
	public void exitAsksFirstAndBackTogglesTheQuestion() throws Exception {
		startGame();
		tapItem(screen.pauseMenu, 3);
		assertSame(screen.settingsMenu, topDialog());
		tapItem(screen.settingsMenu, 1); // no
		assertFalse(screen.settingsMenu.showing);
		assertSame(screen.pauseMenu, topDialog());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.settingsMenu.showing);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(screen.settingsMenu.showing);
		assertFalse(activity.isFinishing());

		tapItem(screen.pauseMenu, 3);
		tapItem(screen.settingsMenu, 0); // yes
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy(); // the finish ends in onDestroy, which frees the art and sounds
		assertEquals(0, screen.hud.textures.size());
	}

	@Test
	@Config(qualifiers = "zh-rCN-w800dp-h480dp-land-mdpi")
	public void chineseLocaleLoadsTheChineseArt() throws Exception {
		startGame();
		assertTrue(app.chinese);
		assertEquals("uigfx/title_back.png", new GameResources(app).spriteSheets.get(116));
	}

	@Test
	public void otherLocalesLoadTheEnglishArt() throws Exception {
		startGame();
		assertFalse(app.chinese);
		assertEquals("uigfx_en/title_back_en.png", new GameResources(app).spriteSheets.get(116));
	}
}
