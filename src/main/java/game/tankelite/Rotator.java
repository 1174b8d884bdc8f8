/*
 * Engine update handler for a pickup's entity. Each tick it calls the pickup's rotate first, then
 * runs the base handler with the same elapsed time.
 */
package game.tankelite;

import org.andengine.c.c_2;

/** Turns a drifting pickup toward its target each update, then moves it by its velocity. */
final class Rotator extends org.andengine.b.b.a.a_2
{
    private final Pickup owner;

    Rotator(Pickup pickup, c_2 entity)
    {
        super(entity);
        owner = pickup;
    }

    @Override
    protected final void a(float pSecondsElapsed, c_2 pEntity)
    {
        owner.rotate();
        super.a(pSecondsElapsed, pEntity);
    }
}
