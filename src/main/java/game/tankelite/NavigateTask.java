package game.tankelite;

final class NavigateTask implements Runnable {
    private TurretTank owner;
    private final MapTile cell;

    NavigateTask(TurretTank tank, MapTile tile){
        owner = tank;
        cell = tile;
    }

    @Override
    public final void run(){
        owner.startPathTo(cell.column, cell.row);
        // Cleared after startPathTo, so updatePath may request again if no route resulted.
        owner.attackPending = false;
    }
}
