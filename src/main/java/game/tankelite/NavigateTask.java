/*
 * Runnable that sends the player tank on a path to the tile's column and row, then clears
 * attackPending.
 */
package game.tankelite;

final class NavigateTask implements Runnable {
    private PlayerTankUnit owner;
    private final MapTile cell;

    NavigateTask(PlayerTankUnit tank, MapTile tile){
        owner = tank;
        cell = tile;
    }

    @Override
    public final void run(){
        owner.startPathTo(cell.column, cell.row);
        owner.attackPending = false;
    }
}
