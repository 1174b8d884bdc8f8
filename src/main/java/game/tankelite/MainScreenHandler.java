/*
 * Decides when a level ends from messages posted to app.handler. Every message is dropped while
 * screen.busy is true. Otherwise what 2 ends the level with 161 once the player tank is inactive.
 * what 1 ends it with 160 when there is no tank base, and what 0 does the same when levelMode is 0
 * and no enemy tanks remain. Each path sets busy before finishLevel, so later messages are ignored
 * until LevelSetupRunnable clears it.
 */
package game.tankelite;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MainScreenHandler extends Handler {
    private GameMainScreen screen;
    MainScreenHandler(GameMainScreen owner, Looper looper) {
        super(looper);
        this.screen = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        if (this.screen.busy) {
            return ;
        } else {
            switch (message.what) {
                default:
                    break;
                case 2:
                    if (!this.screen.battlefield.playerTank.active) {
                        this.screen.busy = true;
                        this.screen.finishLevel(161);
                    }
                    break;
                case 1:
                    if (!this.screen.battlefield.hasTankBase()) {
                        // Enemies are deactivated and the player is stopped before scoring, so no
                        // unit keeps acting during the 2 s before the result screen.
                        for (int i = 0; i < this.screen.battlefield.aiTanks.size(); ++i) {
                            ((EnemyTankUnit) this.screen.battlefield.aiTanks.get(i)).active = false;
                        }
                        if (this.screen.battlefield.playerTank != null) {
                            this.screen.battlefield.playerTank.steer(0.0F, 0.0F);
                            this.screen.battlefield.playerTank.stopFiring();
                        }
                        int total;
                        // The pickup bonus is only awarded when app.enabled is set or the level
                        // was not cleared before (levelIndex >= unlockedCount).
                        if (!this.screen.app.enabled && this.screen.levelIndex < this.screen.app.engine.unlockedCount) {
                            total = 0;
                        } else {
                            total = 0;
                            // The bonus is the sum of counts[0] times counts[1] over turretStats:
                            // entries {3, 10} and {2, 5} add 40 to goldsCount.
                            for (Integer[] counts : this.screen.app.turretStats.values()) {
                                total = (counts[0]) * (counts[1]) + total;
                            }
                            this.screen.app.engine.goldsCount = total + this.screen.app.engine.goldsCount;
                        }
                        this.screen.busy = true;
                        this.screen.finishLevel(160);
                    }
                    break;
                case 0:
                    // A tank base (levelMode 1) makes this case do nothing and leaves the ending
                    // to case 1.
                    if (this.screen.levelMode == 0 && this.screen.battlefield.aiTanks.size() == 0) {
                        if (this.screen.battlefield.playerTank != null) {
                            this.screen.battlefield.playerTank.steer(0.0F, 0.0F);
                            this.screen.battlefield.playerTank.stopFiring();
                        }
                        // The same bonus rule as case 1, written the other way round: with
                        // unlockedCount 3, replaying level 2 earns nothing unless app.enabled is
                        // set.
                        if (this.screen.app.enabled || this.screen.levelIndex >= this.screen.app.engine.unlockedCount) {
                            int total = 0;
                            for (Integer[] counts : this.screen.app.turretStats.values()) {
                                total = (counts[0]) * counts[1] + total;
                            }
                            this.screen.app.engine.goldsCount = total + this.screen.app.engine.goldsCount;
                        }
                        this.screen.busy = true;
                        this.screen.finishLevel(160);
                    }
                    break;
            }
            return ;
        }
    }
}
