/*
 * Applies a collected pickup. Its preset reward is added to goldsCount only under the enabled or
 * level condition. Type 2 also heals the player tank. Each change refreshes the gauge menu only
 * while it is showing.
 */
package game.tankelite;

class PickupHandler {
    final LevelSetupRunnable owner;

    PickupHandler(LevelSetupRunnable task){
        owner = task;
    }

    public void onPickup(Pickup pickup){
        // Coins are awarded only with app.enabled set or at a level at or beyond unlockedCount.
        if (owner.parent.screen.app.enabled || owner.parent.screen.levelIndex >=
                owner.parent.screen.app.engine.unlockedCount){
            int reward = (Integer)
                    Pickup.presets.get(pickup.type);
            owner.parent.screen.app.engine.goldsCount += reward;
            if (owner.parent.screen.gaugeMenu.showing) owner.parent.screen.gaugeMenu.setScore(
                    owner.parent.screen.app.engine.goldsCount);
        }

        if (pickup.type == 2){
            Integer[] tankInfo = (Integer[])
                    TankUnit.CHASSIS_STATS.get(TankType.MEDIUM_TANK);
            // The heal is twice column 0 of the medium tank's chassis stats, whatever the player's
            // own chassis is. A stored 50 heals 100.
            int heal = tankInfo[0] << 1;
            owner.parent.screen.battlefield.playerTank.heal(heal);

            if (owner.parent.screen.gaugeMenu.showing){
                owner.parent.screen.gaugeMenu.showHealth(
                        owner.parent.screen.battlefield.playerTank.health,
                        owner.parent.screen.battlefield.playerTank.maxHealth
                );
            }
        }
    }
}
