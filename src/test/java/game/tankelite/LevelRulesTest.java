/*
 * Loads level 1 and checks its rules directly on game objects. PlayerTankUnit.startPathTo is
 * tested against the map's solid tiles, bullets from fire() against per-tile damage, and an
 * Explosion against stacked props.
 */
package game.tankelite;

import org.junit.Test;

import static org.junit.Assert.*;

/** The rules level play rests on, on the loaded level 1: path finding and the damage tables. */
public class LevelRulesTest extends GameHarness {

	@Test
	public void pathsGoAroundBlockedTilesAndNoneLeadsIntoOne() throws Exception {
		startGame();
		startFirstLevel();
		LevelScene level = screen.battlefield;
		PlayerTankUnit tank = level.playerTank;
		// From (4,10) to (3,16): the Brick wall of row 14 spans columns 1-5.
		tank.startPathTo(3, 16);
		org.andengine.f.b.b.c path = tank.path;
		assertNotNull(path);
		assertEquals(4, path.a(0));
		assertEquals(10, path.b(0));
		assertEquals(3, path.a(path.a() - 1));
		assertEquals(16, path.b(path.a() - 1));
		boolean around = false;
		for (int i = 0; i < path.a(); i++) {
			assertFalse(level.getTile(path.a(i), path.b(i)).isSolid());
			if (i > 0) {
				assertTrue(Math.abs(path.a(i) - path.a(i - 1)) <= 1 && Math.abs(path.b(i) - path.b(i - 1)) <= 1);
			}
			around |= path.b(i) == 14 && path.a(i) >= 6;
		}
		assertTrue(around);
		tank.startPathTo(0, 10);
		// The unreachable targets (0,10) and (11,2) leave path null.
		assertNull(tank.path);
		tank.startPathTo(11, 2);
		assertNull(tank.path);
	}

	/** A gatling shot as TankUnit.shoot fires one, from (x, y) at the given angle (90 = right). */
	private Bullet fire(float x, float y, float angle) {
		PlayerTankUnit tank = screen.battlefield.playerTank;
		Bullet b = new Bullet(activity, screen.battlefield, screen.hud, x, y, BulletType.GATLIN_BULLET, tank);
		// fireFlame receives the tank's own attackDamage and attackRange, as a shot from the tank
		// would.
		b.setRotation(angle);
		b.fireFlame(x, y, angle, tank.attackDamage, tank.attackRange);
		b.attachTo(screen.battlefield.scene, 13);
		return b;
	}

	@Test
	public void shotsDamageTilesByTheirTables() throws Exception {
		startGame();
		startFirstLevel();
		LevelScene level = screen.battlefield;
		MapTile trees = level.getTile(9, 2), brick = level.getTile(11, 2), behind = level.getTile(12, 2);
		// Trees (0) let the shot pass; the first Brick (20) takes it and stops it.
		Bullet shot = fire(200, 80, 90);
		assertTrue(advanceUntil(2, () -> !shot.alive));
		assertEquals(100, trees.health);
		assertEquals(CellType.TREES, trees.type);
		// One hit takes the Brick from 100 down to 80.
		assertEquals(80, brick.health);
		assertEquals(100, behind.health);
		// Iron (-1) is not damaged but stops the shot at the border.
		MapTile iron = level.getTile(0, 2);
		Bullet stopped = fire(100, 80, 270);
		assertTrue(advanceUntil(2, () -> !stopped.alive));
		// The stopped shot's centre is still to the right of x = 0.
		assertTrue(stopped.getCenter()[0] > 0);
		assertEquals(100, iron.health);
		assertEquals(CellType.IRON, iron.type);
		// At 0 the Brick is destroyed: the cell becomes Empty and leaves its map layer.
		for (int i = 0; i < 4; i++) {
			Bullet.hitTile(new Bullet(activity, level, screen.hud, 300, 80, BulletType.GATLIN_BULLET, level.playerTank), brick);
		}
		assertEquals(0, brick.health);
		advance(0.1f);
		// The cell turns Empty only after a frame, hence the 0.1 s wait.
		assertEquals(CellType.EMPTY, brick.type);
		assertNull(((a.a.a.a.a_2) level.tmxMap.f().get(brick.frameIndex)).b(11, 2));
		// Only the destroyed cell leaves its layer; the next Brick cell stays.
		assertNotNull(((a.a.a.a.a_2) level.tmxMap.f().get(behind.frameIndex)).b(12, 2));
		assertFalse(brick.isSolid());
	}

	@Test
	public void aBlastDamagesEveryPropInReach() throws Exception {
		startGame();
		startFirstLevel();
		LevelScene level = screen.battlefield;
		Prop box = (Prop) level.props.get(0);
		// Two more boxes where the map's box stands.
		a.a.a.a.e object = (a.a.a.a.e) level.getGroupObjects("Props").get(0);
		// Both new props use the same map object, so all three overlap.
		Prop second = new Prop(activity, level, level.findObject("propicons"), object);
		Prop third = new Prop(activity, level, level.findObject("propicons"), object);
		level.props.add(second);
		level.props.add(third);
		// The blast of an oil barrel (a kind 2 effect) on them: 100 to each, which destroys all three.
		float[] p = box.getPosition();
		// width << 1 doubles the box width for the blast size.
		new Explosion(activity, level, (int) p[0], (int) p[1], (int) box.width << 1, (int) box.width << 1, 12, 2);
		// Each destroyed prop leaves level.props, so an empty list means all three were destroyed.
		assertTrue(advanceUntil(2, () -> level.props.isEmpty()));
		assertFalse(box.active || second.active || third.active);
	}
}
