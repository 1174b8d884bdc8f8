/*
 * Adds a fraction of the gap between scene.moneyDisplay and scene.money to the shown number on
 * each call. It counts the calls in the scene's shared rollStep field, and the fraction grows as
 * rollStep rises.
 */
package dalsatix.tankelite.upgrade;

/**
 * Callback of the garage's 0.02 s timer: rolls the shown balance toward money, slot-machine
 * style. rollStep counts the steps since the last change, and the roll lands after 20 steps;
 * until then the timer is restarted.
 */
public class SlotHandler implements org.andengine.b.b.b.a_2
{
    private TurretUpgradeScene scene = null;

    public SlotHandler(TurretUpgradeScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void a()
    {
        int shown = this.scene.moneyDisplay.getValue();
        if (shown != this.scene.money)
        {
            // This is integer division. With shown 0, money 1000 and rollStep 0 the step is 1000 /
            // 20 = 50. At rollStep 19 the divisor is 1, so the whole remaining gap lands at once.
            // A gap smaller than the divisor adds 0, but rollStep still rises.
            shown += (this.scene.money - shown) / (20 - this.scene.rollStep);
            this.scene.rollStep++;
            this.scene.moneyDisplay.setValue(shown);
            // updateHandler.a() is called again only while the two values differ; once they match,
            // no further call is made.
            if (shown != this.scene.money)
            {
                this.scene.updateHandler.a();
            }
        }
    }
}
