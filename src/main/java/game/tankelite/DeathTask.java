package game.tankelite;

final class DeathTask implements Runnable {
    private TankUnit owner;

    DeathTask(TankUnit tank){
        owner = tank;
    }

    @Override
    public final void run(){
        owner.refresh();
        // Tiles are released before the Explosion is spawned at the tank's last position.
        owner.releaseTiles();
        float[] pos = owner.getPosition();
        new Explosion(owner.engine, owner.map, (int) pos[0], (int) pos[1],
                (int) owner.width << 1, (int) owner.width << 1, 12, 0);
        owner.sounds.playSound(32, false);
    }
}
