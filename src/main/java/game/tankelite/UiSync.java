package game.tankelite;

public class UiSync {
    final LevelSetupRunnable owner;

    UiSync(LevelSetupRunnable parent){
        owner = parent;
    }

    public void refreshScore(){
        if (owner.parent.level.hud.visible){
            owner.parent.level.hud.showHealth(
                    owner.parent.level.world.player.health,
                    owner.parent.level.world.player.maxHealth
            );
        }
    }

    /**
     * Writes the player's current cooldownTicks into column 2 of its turret type's config, the
     * column updateStats reads as cooldownTicks. The HUD is updated only when visible.
     */
    public void refreshStats(){
        ((Integer[]) owner.parent.level.progress.data.turretConfigs.
                get(owner.parent.level.world.player.turretType))[2] =
                owner.parent.level.world.player.cooldownTicks;
        if (owner.parent.level.hud.visible){
            owner.parent.level.hud.showCooldown(
                    owner.parent.level.world.player.cooldownTicks,
                    owner.parent.level.world.player.maxCooldownTicks
            );
        }
    }
}
