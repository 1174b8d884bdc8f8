package game.tankelite;

import org.andengine.c.c_2;

/** Turns a drifting pickup toward its target each update, then moves it by its velocity. */
final class Rotator extends org.andengine.b.b.a.a_2
{
    private final Turret owner;

    Rotator(Turret turret, c_2 entity)
    {
        super(entity);
        owner = turret;
    }

    @Override
    protected final void a(float pSecondsElapsed, c_2 pEntity)
    {
        owner.rotate();
        super.a(pSecondsElapsed, pEntity);
    }
}
