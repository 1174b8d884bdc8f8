/*
 * Runs as a per-update handler bound to one Bullet. Each call takes the bullet sprite's point in
 * scene coordinates and maps it to a map tile. It passes the first hit it finds to Bullet's static
 * hit methods, then returns, so one update reports at most one hit.
 */
package game.tankelite;

/**
 * Hit test each update. The first match wins in this order: terrain, player tanks, the enemy tank,
 * props.
 */
final class BulletHitCheck implements org.andengine.b.b.d {

    BulletHitCheck(Bullet bullet) {
        owner = bullet;
    }

    // 依次检测子弹是否击中地形、坦克或道具
    public final void a(float pSecondsElapsed) {
        float sceneCoords[] = owner.sprite.e(owner.sprite.m(), owner.sprite.n());
        // The point is copied once so the tile, tank and prop tests all use the same x and y.
        float point[] = {
            sceneCoords[0], sceneCoords[1]
        };
        // x and y go through the same conversion to get the tile column and row.
        int column = owner.level.pixelToColumn(point[0]);
        int row = owner.level.pixelToRow(point[1]);
        // A null tile, such as one outside the map, skips the terrain test and falls through to
        // the tank and prop tests.
        MapTile tile = owner.level.getTile(column, row);
        // tile.type must be a key of the bullet's table, or unboxing null throws. A value of zero
        // lets the bullet pass over the tile.
        if (tile != null && owner.terrainDamage.get(owner.bulletType).get(tile.type).intValue() != 0) {
            Bullet.hitTile(owner, tile);
            return;
        }
        // Tanks are tested in list order, and the first one containing the point is the one hit.
        for (int k = 0; k < owner.level.aiTanks.size(); k++) {
        	if(((EnemyTankUnit) owner.level.aiTanks.get(k)).containsPoint(point[0], point[1])) {
        		EnemyTankUnit tank = (EnemyTankUnit) owner.level.aiTanks.get(k);
        		// true marks a player tank. The enemy tank below passes false.
        		Bullet.hitTank(owner, tank, true);
        		return;
        	}
        }
        // level.playerTank is used without a null check, so it must be set for as long as this
        // handler runs.
        if (owner.level.playerTank.containsPoint(point[0], point[1]))
        {
            Bullet.hitTank(owner, owner.level.playerTank, false);
            return;
        }
        // Props come last, so a prop overlapping a tank is not hit while the tank holds the point.
        for (int l = 0; l < owner.level.props.size(); l++)
        {
            if (((Prop) owner.level.props.get(l)).containsPoint(point[0], point[1]))
            {
                Prop prop = (Prop) owner.level.props.get(l);
                Bullet.hitProp(owner, prop);
                return;
            }
        }

    }

    /**
     * Set once in the constructor. Every test reaches the level, sprite and damage tables through
     * it.
     */
    private Bullet owner;
}
