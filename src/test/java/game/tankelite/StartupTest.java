package game.tankelite;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartupTest extends GameHarness {

	@Test
	public void gameStartsToTheTitleMenuWithItsMarch() throws Exception {
		startGame();
		assertTrue(screen.pauseMenu.showing);
		assertSame(screen.pauseMenu, topDialog());
		assertTrue(app.scene.music.k());
	}

	@Test
	public void startOnAFirstPlayLoadsLevelOne() throws Exception {
		startGame();
		startFirstLevel();
		assertFalse(screen.pauseMenu.showing);
		assertEquals(0, screen.levelIndex);
		assertEquals(1, screen.battlefield.aiTanks.size());
		assertFalse(screen.battlefield.props.isEmpty());
		assertTrue(screen.gaugeMenu.showing);
	}
}
