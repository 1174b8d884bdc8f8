/*
 * Starts the game through the harness and checks three things: the title menu on top with its
 * music, a first level started from the title, and a drag sent while that level is still loading.
 * Touches go either to an item's centre or to fixed screen points.
 */
package game.tankelite;

import android.view.MotionEvent;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartupTest extends GameHarness {

	@Test
	public void gameStartsToTheTitleMenuWithItsMarch() throws Exception {
		startGame();
		assertTrue(screen.titleMenu.showing);
		assertSame(screen.titleMenu, topDialog());
		assertTrue(app.musicPlayer.music.k());
	}

	@Test
	public void aDragWhileTheFirstLevelLoadsIsNoCrash() throws Exception {
		startGame();
		float[] start = itemCentre(screen.titleMenu, 0);
		touch(MotionEvent.ACTION_DOWN, start[0], start[1]);
		touch(MotionEvent.ACTION_UP, start[0], start[1]);
		assertFalse(screen.titleMenu.showing);
		// A drag in the fade, before the tank exists.
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		touch(MotionEvent.ACTION_MOVE, 350, 240);
		// The tank is still null after the move, so the drag reached the game before the level
		// existed, and loading must still finish.
		assertNull(screen.battlefield.playerTank);
		assertTrue("level 1 did not load", advanceUntil(5, () -> screen.battlefield.playerTank != null && !screen.busy));
	}

	@Test
	public void startOnAFirstPlayLoadsLevelOne() throws Exception {
		startGame();
		startFirstLevel();
		assertFalse(screen.titleMenu.showing);
		assertEquals(0, screen.levelIndex);
		assertEquals(1, screen.battlefield.aiTanks.size());
		assertFalse(screen.battlefield.props.isEmpty());
		assertTrue(screen.gaugeMenu.showing);
	}
}
