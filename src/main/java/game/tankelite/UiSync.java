/*
 * Copies player tank state into shared data and the gauge menu. refreshScore updates the health
 * gauge. refreshStats writes the tank's cooldownTicks into column 2 of its turret's row in
 * engine.turretProperties, then updates the cooldown gauge.
 */
package game.tankelite;

public class UiSync {
    final LevelSetupRunnable owner;

    UiSync(LevelSetupRunnable parent){
        owner = parent;
    }

    public void refreshScore(){
        if (owner.parent.screen.gaugeMenu.showing){
            owner.parent.screen.gaugeMenu.showHealth(
                    owner.parent.screen.battlefield.playerTank.health,
                    owner.parent.screen.battlefield.playerTank.maxHealth
            );
        }
    }

    /**
     * The array fetched from turretProperties is changed in place, so every later read of that
     * turret's row sees the new cooldownTicks.
     */
    public void refreshStats(){
        ((Integer[]) owner.parent.screen.app.engine.turretProperties.
                get(owner.parent.screen.battlefield.playerTank.turretType))[2] =
                owner.parent.screen.battlefield.playerTank.cooldownTicks;
        if (owner.parent.screen.gaugeMenu.showing){
            owner.parent.screen.gaugeMenu.setCooldown(
                    owner.parent.screen.battlefield.playerTank.cooldownTicks,
                    owner.parent.screen.battlefield.playerTank.maxCooldownTicks
            );
        }
    }
}
