/*
 * Update handler bound to one tank's entity; on every tick it passes itself, the elapsed seconds
 * and the entity on to updateMovement.
 */
package game.tankelite;

import org.andengine.c.c_2;

/** Moves a tank each update through TankUnit.updateMovement, which moves the entity itself. */
final class MovementHandler extends org.andengine.b.b.a.a_2
{
    private final TankUnit owner;

    MovementHandler(TankUnit tank, c_2 entity)
    {
        super(entity);
        owner = tank;
    }

    @Override
    protected final void a(float pSecondsElapsed, c_2 pEntity)
    {
        owner.updateMovement(this, pSecondsElapsed, pEntity);
    }
}
