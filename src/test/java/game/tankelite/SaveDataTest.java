/*
 * Checks the save round trip through SharedPreferences. Pausing the controller writes each
 * preference file, and files seeded before startGame show up in the engine. A bare SaveData load
 * shows which defaults survive missing files and a malformed turret entry. prefs names one
 * preference file, each value has its own key, and a turret is stored as three comma-separated
 * integers.
 */
package game.tankelite;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** Progress saved when the app is paused, loaded at the next start, and the load's rules. */
public class SaveDataTest extends GameHarness {

	@Test
	public void pausingSavesTheProgressAndPausesTheMusic() throws Exception {
		startGame();
		startFirstLevel();
		app.engine.goldsCount = 1234;
		((Integer[]) app.engine.turretProperties.get(TurretType.SHOTGUN_TURRET))[0] = 1;
		controller.pause();
		assertEquals(1234, prefs("golds_count").getInt("GoldsCount", 0));
		assertEquals("1,0,100", prefs("tankturret_property").getString("Shotgun", null));
		assertEquals(1, prefs("tankchassis_property").getInt("Armor", 0));
		assertTrue(prefs("unlocked_music").getBoolean("160", false));
		assertTrue(prefs("game_env").getBoolean("music_on", false));
		assertTrue(prefs("unlocked_stage").contains("UnlockedCount"));
		assertFalse(app.musicPlayer.music.k());

		controller.resume();
		assertTrue(app.musicPlayer.music.k());
	}

	@Test
	public void savedProgressIsLoadedAtTheNextStart() throws Exception {
		// commit writes synchronously, so every value is stored before startGame reads it.
		prefs("golds_count").edit().putInt("GoldsCount", 777).commit();
		prefs("unlocked_stage").edit().putInt("UnlockedCount", 5).commit();
		prefs("tankchassis_property").edit().putInt("Armor", 3).putInt("MoveSpeed", 4).commit();
		prefs("tankturret_property").edit().putString("Laser", "1,2,30").commit();
		prefs("unlocked_music").edit().putBoolean("165", true).commit();
		prefs("game_env").edit().putBoolean("music_on", false).commit();
		startGame();
		assertEquals(777, app.engine.goldsCount);
		assertEquals(5, app.engine.unlockedCount);
		assertEquals(3, app.engine.chassisProperties.get("Armor"));
		assertEquals(4, app.engine.chassisProperties.get("MoveSpeed"));
		assertArrayEquals(new Integer[] {1, 2, 30}, (Integer[]) app.engine.turretProperties.get(TurretType.LASER_TURRET));
		assertEquals(Boolean.TRUE, app.engine.musicUnlocks.get(165));
		assertNull("music off: no title march", app.musicPlayer.music);
	}

	@Test
	public void missingFilesKeepDefaultsAndABrokenTurretKeepsOnlyItsOwnDefault() {
		prefs("golds_count").edit().putInt("GoldsCount", 50).commit();
		// SaveData is built straight on the application without starting the game, so only load's
		// own rules apply.
		SaveData data = new SaveData(RuntimeEnvironment.getApplication());
		data.load();
		// Only golds_count exists, so everything else comes from the defaults: unlocked count 0,
		// Armor 1, gatling 1,4,5000, music 160 on and 161 off, and music_on true.
		assertEquals(50, data.goldsCount);
		assertEquals(0, data.unlockedCount);
		assertEquals(1, data.chassisProperties.get("Armor"));
		assertArrayEquals(new Integer[] {1, 4, 5000}, (Integer[]) data.turretProperties.get(TurretType.GATLIN_TURRET));
		assertEquals(Boolean.TRUE, data.musicUnlocks.get(160));
		assertEquals(Boolean.FALSE, data.musicUnlocks.get(161));
		assertEquals(Boolean.TRUE, data.envSettings.get("music_on"));

		prefs("tankchassis_property").edit().putInt("Armor", 5).commit();
		// The "x" makes the shotgun entry fail to parse.
		prefs("tankturret_property").edit().putString("Shotgun", "1,x,100").commit();
		prefs("unlocked_stage").edit().putInt("UnlockedCount", 3).commit();
		data = new SaveData(RuntimeEnvironment.getApplication());
		data.load();
		// Only the shotgun falls back, to 0,0,100. Chassis values read before it and golds and
		// stage read after it still load, so the failure stays with that one turret.
		assertEquals("read before the broken turret", 5, data.chassisProperties.get("Armor"));
		assertArrayEquals(new Integer[] {0, 0, 100}, (Integer[]) data.turretProperties.get(TurretType.SHOTGUN_TURRET));
		assertEquals("read after it", 50, data.goldsCount);
		assertEquals(3, data.unlockedCount);
	}
}
