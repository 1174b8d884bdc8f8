/*
 * Sends the player tank on a path to a tile. When center is set and a path was produced, it places
 * the target marker at the centre of the tile at the path's final step, not at the requested cell.
 */
package game.tankelite;

final class PathMoveTask implements Runnable {
    private PlayerTankUnit owner;

    private final MapTile cell;
    private final boolean center;

    PathMoveTask(PlayerTankUnit tank, MapTile tile, boolean center){
        owner = tank;
        cell = tile;
        this.center = center;
    }

    @Override
    public final void run(){
        owner.startPathTo(cell.column, cell.row);
        if (owner.path != null && center){
            int col = owner.path.a(owner.path.a() - 1);
            int row = owner.path.b(owner.path.a() - 1);
            MapTile tile = owner.map.getTile(col, row);
            owner.map.showTarget(tile.centerX, tile.centerY);
        }
    }
}
