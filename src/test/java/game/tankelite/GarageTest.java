/*
 * Seeds saved data for a player who has won level 1, starts the game and enters the garage. It
 * then taps garage items and checks owned turrets, chassis values and the coin balance in
 * app.engine. The upgrade prices in the comments fit base + base × current level × 0.7.
 */
package game.tankelite;

import dalsatix.tankelite.upgrade.DialogBase;
import dalsatix.tankelite.upgrade.NumberDisplay;
import dalsatix.tankelite.upgrade.TurretInfoDialog;
import dalsatix.tankelite.upgrade.TurretUpgradeScene;

import org.junit.Test;

import static org.junit.Assert.*;

/** Start after a won level, the garage's purchases and upgrades, and the level select. */
public class GarageTest extends GameHarness {

	/** A player who has won level 1 and holds these coins and Gatling level. */
	private void startAfterAWin(int coins, String gatlin) throws Exception {
		prefs("unlocked_stage").edit().putInt("UnlockedCount", 1).commit();
		prefs("golds_count").edit().putInt("GoldsCount", coins).commit();
		// The middle number of the Gatlin value is the level that turret(GATLIN_TURRET)[1] later
		// reads, so "1,8,5000" starts the Gatling at level 8.
		prefs("tankturret_property").edit().putString("Gatlin", gatlin).commit();
		startGame();
		tapItem(screen.titleMenu, 0);
	}

	private Integer[] turret(TurretType type) {
		return (Integer[]) app.engine.turretProperties.get(type);
	}

	private int chassis(String key) {
		return (Integer) app.engine.chassisProperties.get(key);
	}

	/** The balance the garage shows (it rolls toward the coins). */
	private int shownCoins() {
		try {
			java.lang.reflect.Field field = TurretUpgradeScene.class.getDeclaredField("moneyDisplay");
			field.setAccessible(true);
			// The garage shows its own rolling NumberDisplay, read through the private
			// moneyDisplay field; it can lag behind goldsCount.
			return ((NumberDisplay) field.get(screen.garageMenu)).getValue();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void startAfterAWonLevelOpensTheGarage() throws Exception {
		startAfterAWin(0, "1,4,5000");
		assertTrue(screen.garageMenu.showing);
		assertSame(screen.garageMenu, topDialog());
		assertFalse(screen.titleMenu.showing);
		advance(1);
		assertNull("no level is loaded", screen.battlefield.playerTank);
		// Entering the garage stops the title music.
		assertNull("the title march stopped", app.musicPlayer.music);
	}

	@Test
	public void garageBuysATurretAndUpgrades() throws Exception {
		startAfterAWin(4000, "1,8,5000");
		assertEquals(4000, shownCoins());
		tapItem(screen.garageMenu, 11);
		TurretInfoDialog buy = (TurretInfoDialog) topDialog();
		tapItem(buy, 0);
		assertFalse(buy.showing);
		assertTrue("the shotgun is owned", turret(TurretType.SHOTGUN_TURRET)[0] > 0);
		// The shotgun costs 1000, which leaves 3000.
		assertEquals(4000 - 1000, app.engine.goldsCount);

		tapItem(screen.garageMenu, 0); // Gatling level 8 -> 9 for 200 + 200 * 8 * 0.7
		assertEquals(9, (int) turret(TurretType.GATLIN_TURRET)[1]);
		// 200 + 200 × 8 × 0.7 = 1320, so 3000 − 1320 = 1680.
		assertEquals(3000 - 1320, app.engine.goldsCount);
		tapItem(screen.garageMenu, 0); // level 9 is the top, though the coins would cover 1460
		assertEquals(9, (int) turret(TurretType.GATLIN_TURRET)[1]);
		// Level 9 is the cap, so this tap changes neither the level nor the coins.
		assertEquals(1680, app.engine.goldsCount);

		tapItem(screen.garageMenu, 11); // select the bought shotgun, then buy ammo
		tapItem(screen.garageMenu, 1);
		// Ammo goes from 100 to 200 for 110 coins, which leaves 1570.
		assertEquals(100 + 100, (int) turret(TurretType.SHOTGUN_TURRET)[2]);
		assertEquals(1680 - 110, app.engine.goldsCount);
		tapItem(screen.garageMenu, 3); // move speed 1 -> 2 for 600 + 600 * 0.7
		assertEquals(2, chassis("MoveSpeed"));
		// 600 + 600 × 1 × 0.7 = 1020, so 1570 − 1020 = 550.
		assertEquals(1570 - 1020, app.engine.goldsCount);
		// The display rolls toward the balance, so it is polled for up to 2 s.
		assertTrue("the shown balance rolls to the coins", advanceUntil(2, () -> shownCoins() == 550));
	}

	@Test
	public void garageRefusesWhatTheCoinsDoNotCover() throws Exception {
		startAfterAWin(600, "1,4,5000");
		tapItem(screen.garageMenu, 12); // the armor turret costs 1600
		TurretInfoDialog buy = (TurretInfoDialog) topDialog();
		tapItem(buy, 0);
		// With only 600 coins the buy button leaves the dialog open and buys nothing; button 1
		// then closes it.
		assertTrue(buy.showing);
		assertEquals(0, (int) turret(TurretType.ARMOR_TURRET)[0]);
		tapItem(buy, 1);
		assertFalse(buy.showing);

		tapItem(screen.garageMenu, 0); // 760 for Gatling level 5
		// 760 and 1190 both exceed 600, so neither upgrade happens and the garage stays on top.
		tapItem(screen.garageMenu, 2); // 1190 for armor 2
		assertEquals(4, (int) turret(TurretType.GATLIN_TURRET)[1]);
		assertEquals(1, chassis("Armor"));
		assertEquals(600, app.engine.goldsCount);
		assertSame(screen.garageMenu, topDialog());
	}

	@Test
	public void levelSelectStartsOnlyUnlockedLevels() throws Exception {
		startAfterAWin(0, "1,4,5000");
		tapItem(screen.garageMenu, 6);
		DialogBase levels = screen.levelSelectMenu;
		assertTrue(levels.showing);
		// Level buttons start at id 3. With UnlockedCount 1, index 2 stays locked while index 1 is
		// open.
		tapItem(levels, 3 + 2); // level 3 is locked
		advance(1);
		assertTrue(levels.showing);
		assertNull(screen.battlefield.playerTank);

		tapItem(levels, 3 + 1);
		assertFalse(levels.showing);
		assertTrue("level 2 did not load", advanceUntil(5, () -> screen.battlefield.playerTank != null && !screen.busy));
		// levelIndex counts from 0, so level 2 is 1.
		assertEquals(1, screen.levelIndex);
		assertTrue(screen.gaugeMenu.showing);
	}
}
