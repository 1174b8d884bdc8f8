/*
 * Keeps the garage coin animating while the scene's NumberDisplay still differs from its money
 * field. In the first callback the listener compares the two, and either hands itself to the
 * sprite again or rests the coin.
 */
package dalsatix.tankelite.upgrade;

/**
 * Listener of the garage's spin-coin animation: the coin spins again while the shown balance is
 * still rolling, then rests on its first frame.
 */
public class CoinSpinListener implements org.andengine.c.e.b_2
{
    private TurretUpgradeScene scene = null;

    public CoinSpinListener(TurretUpgradeScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void a(org.andengine.c.e.a_2 sprite)
    {
        // While the shown and real values differ, the sprite gets this listener again, so the same
        // check runs on the next pass.
        if (this.scene.moneyDisplay.getValue() != this.scene.money)
        {
            sprite.a(20L, false, this);
        }
        else
        {
            sprite.setCurrentTileIndex(0);
        }
    }

    /**
     * Per-frame callback; nothing is needed here.
     */
    @Override
    public void a(org.andengine.c.e.a_2 sprite, int frame)
    {
    }
}
