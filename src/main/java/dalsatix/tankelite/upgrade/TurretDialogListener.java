/*
 * Reacts to the turret dialog's buttons. On a purchase it takes the price from the engine's
 * goldsCount and sets the turret's owned entry in turretProperties. It then unlocks the scene's
 * pendingItem slot and passes the new total to updateMoney.
 */
package dalsatix.tankelite.upgrade;

import game.tankelite.PlayerTankUnit;
import game.tankelite.TurretType;

/**
 * Buttons of the garage's turret dialog. Button 0 (buy, enabled only when the coins cover the
 * price) buys the turret of the locked slot that opened it; every button closes the dialog.
 */
public class TurretDialogListener implements Listener
{
    private TurretUpgradeScene scene = null;

    public TurretDialogListener(TurretUpgradeScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void onDialogButton(Dialog dialog, int which)
    {
        if (which == 0)
        {
            TurretType turretType = ((TurretInfoDialog)dialog).turretType;
            // Entry 0 of the turretStats array is the price, the same amount TurretInfoDialog
            // shows.
            this.scene.game.engine.goldsCount -= ((Integer[])PlayerTankUnit.turretStats.get(turretType))[0].intValue();
            ((Integer[])this.scene.game.engine.turretProperties.get(turretType))[0] = 1;
            // pendingItem must be the TurretUnit that opened this dialog, or the cast throws.
            this.scene.unlockTurretUnit((TurretUnit)this.scene.pendingItem);
            // This is called after the deduction, so the money display rolls toward the reduced
            // total.
            this.scene.updateMoney(this.scene.game.engine.goldsCount);
        }
        dialog.hide();
    }
}
