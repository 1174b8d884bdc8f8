/*
 * Timer callback that sets both reloaded and canFire on the tank when the engine calls a.
 */
package game.tankelite;

/** Reload timer callback: the turret may fire again. */
final class ReloadCallback implements org.andengine.b.b.b.a_2
{
    private final TankUnit owner;

    ReloadCallback(TankUnit tank)
    {
        owner = tank;
    }

    @Override
    public final void a()
    {
        owner.reloaded = true;
        owner.canFire = true;
    }
}
