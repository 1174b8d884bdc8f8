package game.tankelite;

class PickupHandler {
    final LevelSetupRunnable owner;

    PickupHandler(LevelSetupRunnable task){
        owner = task;
    }

    public void onPickup(Turret turret){
        // Coins are awarded only with alwaysReward set or at a level at or beyond maxLevel.
        if (owner.parent.level.progress.alwaysReward || owner.parent.level.levelNumber >=
                owner.parent.level.progress.data.maxLevel){
            int val = (Integer)
                    Turret.presets.get(turret.type);
            owner.parent.level.progress.data.coins += val;
            if (owner.parent.level.hud.visible) owner.parent.level.hud.showCoins(
                    owner.parent.level.progress.data.coins);
        }

        // Type 2 heals twice element 0 of the MEDIUM_TANK chassis stats; e.g. 50 heals 100, capped
        // at maxHealth by heal.
        if (turret.type == 2){
            Integer[] tankInfo = (Integer[])
                    TankUnit.CHASSIS_STATS.get(TankType.MEDIUM_TANK);
            int heal = tankInfo[0] << 1;
            owner.parent.level.world.player.heal(heal);

            if (owner.parent.level.hud.visible){
                owner.parent.level.hud.showHealth(
                        owner.parent.level.world.player.health,
                        owner.parent.level.world.player.maxHealth
                );
            }
        }
    }
}
