/*
 * Plays real levels through the harness. Taps are turned from map pixels into camera coordinates,
 * and game time then runs until the tank, enemy, pickup or menu reaches the state under test.
 * Level 1 is reached through startFirstLevel and its intro, level 5 through the level select. Some
 * tests skip input and call Bullet.hitProp or spawnPickup to reach an end state quickly.
 */
package game.tankelite;


import java.lang.reflect.Field;

import org.junit.Test;

import dalsatix.tankelite.upgrade.DialogBase;
import dalsatix.tankelite.upgrade.LevelIntroDialog;

import static org.junit.Assert.*;

/** Playing a level as the player drives it: taps on the battlefield and on the HUD, and how a level ends. */
public class LevelPlayTest extends GameHarness {

	/** Starts level 1 and closes its intro (button 1), as a first player does. */
	private void startLevelOne() throws Exception {
		startGame();
		startFirstLevel();
		assertTrue(topDialog() instanceof LevelIntroDialog);
		tapItem((DialogBase) topDialog(), 1);
	}

	/** A tap at map pixels, through the camera the level scrolls. */
	private void tapMap(float x, float y) throws InterruptedException {
		// Subtracting world.g() and world.h() and adding half the camera size puts the map point
		// (g(), h()) at the camera's middle; every other point keeps its offset from it.
		tap(x - screen.world.g() + Display.cameraWidth / 2f, y - screen.world.h() + Display.cameraHeight / 2f);
	}

	private static boolean inside(TankUnit tank, MapTile tile) {
		float[] p = tank.getPosition();
		// Edges count: a tank exactly half a tile off-centre is still inside.
		return Math.abs(p[0] - tile.centerX) <= tile.width / 2f && Math.abs(p[1] - tile.centerY) <= tile.height / 2f;
	}

	/** Whether the result screen shows the first frame of the title with this region id (100 victory, 101 defeat). */
	private boolean resultShows(int regionId) throws Exception {
		// The frame is compared by identity (==), so the result menu must hold this very frame
		// object, not an equal copy.
		Object frame = ((org.andengine.opengl.c.c.e) screen.hud.textures.get(regionId)).a(0);
		Field field = DialogBase.class.getDeclaredField("layer");
		field.setAccessible(true);
		org.andengine.c.c_2 layer = (org.andengine.c.c_2) field.get(screen.levelResultMenu);
		for (int i = 0; i < layer.p(); i++) {
			if (layer.b(i) instanceof org.andengine.c.e.d && ((org.andengine.c.e.d) layer.b(i)).D() == frame) {
				// A match returns whether the menu is showing; no match gives false.
				return screen.levelResultMenu.showing;
			}
		}
		return false;
	}

	private Bullet gatlinShot(TankUnit from) {
		float[] p = from.getPosition();
		// The bullet is only created at the tank and never fired; hitProp applies it directly.
		return new Bullet(activity, screen.battlefield, screen.hud, p[0], p[1], BulletType.GATLIN_BULLET, from);
	}

	@Test
	public void tapOnAFreeTileDrivesTheTankThere() throws Exception {
		startLevelOne();
		PlayerTankUnit tank = screen.battlefield.playerTank;
		MapTile target = screen.battlefield.getTile(12, 10);
		tapMap(target.centerX, target.centerY);
		// The tank must arrive within 5 s, and one more second shows that it stays there and that
		// its path is cleared.
		assertTrue(advanceUntil(5, () -> inside(tank, target)));
		advance(1);
		assertTrue(inside(tank, target));
		assertNull(tank.path);
	}

	@Test
	public void tapOnTheWoodBoxOrTheEnemyAttacksIt() throws Exception {
		startLevelOne();
		Prop box = (Prop) screen.battlefield.props.get(0);
		EnemyTankUnit enemy = (EnemyTankUnit) screen.battlefield.aiTanks.get(0);
		// Health is read before the tap, so any hit counts.
		int enemyHealth = enemy.health;
		tapMap(896, 64);
		assertTrue(advanceUntil(15, () -> box.health < 100));
		tapMap(enemy.getPosition()[0], enemy.getPosition()[1]);
		assertTrue(advanceUntil(15, () -> enemy.health < enemyHealth));
	}

	@Test
	public void destroyingTheLastEnemyWinsTheLevel() throws Exception {
		startLevelOne();
		EnemyTankUnit enemy = (EnemyTankUnit) screen.battlefield.aiTanks.get(0);
		tapMap(784, 336);
		// Waits up to 15 s for the enemy to be destroyed.
		assertTrue(advanceUntil(15, () -> !enemy.active));
		assertTrue(screen.battlefield.aiTanks.isEmpty());
		assertEquals(1, app.engine.unlockedCount);
		// The unlock is held both in memory and in saved data.
		assertEquals(1, prefs("unlocked_stage").getInt("UnlockedCount", 0));
		// The kill bonus: Light chassis 20 + Gatling turret 10.
		assertEquals(30, prefs("golds_count").getInt("GoldsCount", 0));
		assertFalse(screen.gaugeMenu.showing);
		assertFalse(screen.levelResultMenu.showing);
		// The result screen comes after a delay: it is not showing right after the kill and must
		// appear within 2.5 s.
		assertTrue(advanceUntil(2.5f, () -> screen.levelResultMenu.showing));
		assertTrue(resultShows(100));
	}

	@Test
	public void destroyingTheTankBaseWinsLevelFive() throws Exception {
		startFromLevelSelect(4);
		assertTrue(advanceUntil(5, () -> screen.levelIndex == 4 && screen.battlefield.playerTank != null && !screen.busy));
		// This level runs in levelMode 1, and the prop of kind 2 is the base hit below.
		assertEquals(1, screen.levelMode);
		Prop base = null;
		for (Object o : screen.battlefield.props) {
			if (((Prop) o).kind == 2) base = (Prop) o;
		}
		while (base.active) {
			// One shot every 50 ms until the base goes inactive.
			Bullet.hitProp(gatlinShot(screen.battlefield.playerTank), base);
			advance(0.05f);
		}
		// Winning leaves the enemy tanks in the list with the first one inactive, sets busy and
		// sets unlockedCount to 5.
		assertEquals(2, screen.battlefield.aiTanks.size());
		assertTrue(screen.busy);
		assertEquals(5, app.engine.unlockedCount);
		assertFalse(((EnemyTankUnit) screen.battlefield.aiTanks.get(0)).active);
		assertTrue(advanceUntil(2.5f, () -> screen.levelResultMenu.showing));
		assertTrue(resultShows(100));
	}

	/** Drives the player's tank into the sight of level 1's enemy, which then closes in and opens fire. */
	private EnemyTankUnit provokeTheEnemy() throws Exception {
		startLevelOne();
		EnemyTankUnit enemy = (EnemyTankUnit) screen.battlefield.aiTanks.get(0);
		MapTile nearEnemy = screen.battlefield.getTile(17, 10);
		tapMap(nearEnemy.centerX, nearEnemy.centerY);
		// The enemy is known to be fighting once the player's health drops below its maximum.
		assertTrue(advanceUntil(10, () -> screen.battlefield.playerTank.health < screen.battlefield.playerTank.maxHealth));
		assertTrue(enemy.getPosition()[0] < 784);
		return enemy;
	}

	private float distanceToPlayer(TankUnit tank) {
		float[] a = tank.getPosition(), b = screen.battlefield.playerTank.getPosition();
		return (float) Math.hypot(a[0] - b[0], a[1] - b[1]);
	}

	@Test
	public void anEnemyThatHuntsThePlayerDownLosesTheLevel() throws Exception {
		EnemyTankUnit enemy = provokeTheEnemy();
		PlayerTankUnit tank = screen.battlefield.playerTank;
		// Waits up to 40 s for the enemy to win; the level is then busy and nothing is unlocked.
		assertTrue(advanceUntil(40, () -> !tank.active));
		assertTrue(enemy.active);
		assertTrue(screen.busy);
		assertEquals(0, app.engine.unlockedCount);
		assertTrue(advanceUntil(2.5f, () -> screen.levelResultMenu.showing));
		assertTrue(resultShows(101));
	}

	@Test
	public void aBadlyHurtEnemyWithdraws() throws Exception {
		EnemyTankUnit enemy = provokeTheEnemy();
		// Integer division, so a maxHealth of 100 would give 33.
		enemy.health = enemy.maxHealth / 3;
		float before = distanceToPlayer(enemy);
		// Withdrawal means the distance grows by more than 32 pixels within 5 s.
		assertTrue(advanceUntil(5, () -> distanceToPlayer(enemy) > before + 32));
	}

	@Test
	public void theWeaponStripSwitchesOnlyToOwnedTurrets() throws Exception {
		// The saved value "1,0,100" makes the shotgun owned before the level loads.
		prefs("tankturret_property").edit().putString("Shotgun", "1,0,100").commit();
		startLevelOne();
		PlayerTankUnit tank = screen.battlefield.playerTank;
		tapItem(screen.gaugeMenu, 3);
		assertTrue(screen.weaponMenu.showing);
		// Item 2 is a turret this player does not own, so the turret stays Gatling and the strip
		// stays open.
		tapItem(screen.weaponMenu, 2);
		assertEquals(TurretType.GATLIN_TURRET, tank.turretType);
		assertTrue(screen.weaponMenu.showing);
		// Picking an owned turret switches to it and closes the strip.
		tapItem(screen.weaponMenu, 1);
		assertEquals(TurretType.SHOTGUN_TURRET, tank.turretType);
		assertFalse(screen.weaponMenu.showing);
	}

	@Test
	public void theSoundAndMusicTogglesTurnThemOff() throws Exception {
		startLevelOne();
		assertTrue(app.musicPlayer.music.k());
		tapItem(screen.gaugeMenu, 0);
		// Items 0 and 1 flip sound_on and music_on in envSettings; turning music off also clears
		// the music player's track.
		assertEquals(false, app.engine.envSettings.get("sound_on"));
		tapItem(screen.gaugeMenu, 1);
		assertEquals(false, app.engine.envSettings.get("music_on"));
		assertNull(app.musicPlayer.music);
	}

	@Test
	public void leavingALevelAsksFirst() throws Exception {
		startLevelOne();
		tapItem(screen.gaugeMenu, 4);
		assertTrue(screen.leaveLevelDialog.showing);
		// Button 1 cancels and keeps the level. Button 0 below leaves for the level select and
		// unloads the tanks and the map.
		tapItem(screen.leaveLevelDialog, 1);
		assertFalse(screen.leaveLevelDialog.showing);
		assertNotNull(screen.battlefield.playerTank);
		assertTrue(screen.gaugeMenu.showing);
		tapItem(screen.gaugeMenu, 4);
		tapItem(screen.leaveLevelDialog, 0);
		assertFalse(screen.leaveLevelDialog.showing);
		assertTrue(screen.levelSelectMenu.showing);
		assertFalse(screen.gaugeMenu.showing);
		assertNull(screen.battlefield.playerTank);
		assertTrue(screen.battlefield.aiTanks.isEmpty());
		assertNull(screen.battlefield.tmxMap);
	}

	@Test
	public void aPickupTheTankTouchesAddsCoins() throws Exception {
		startLevelOne();
		int coins = app.engine.goldsCount;
		float[] p = screen.battlefield.playerTank.getPosition();
		// A kind 1 pickup placed 60 pixels right of the tank is worth 300 coins and is removed
		// once collected.
		screen.battlefield.spawnPickup(1, p[0] + 60, p[1]);
		assertTrue(advanceUntil(3, () -> app.engine.goldsCount == coins + 300));
		assertTrue(screen.battlefield.pickups.isEmpty());
	}
}
