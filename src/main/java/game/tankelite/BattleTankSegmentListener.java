package game.tankelite;

/** Shared by the segment modifiers of a kind 3 BattleTank; finishes the effect once every segment is done. */
final class BattleTankSegmentListener implements org.andengine.f.i.h
{
    private final BattleTank tank;
    private int finished = 0;

    BattleTankSegmentListener(BattleTank tank)
    {
        this.tank = tank;
    }

    @Override
    public final void a(org.andengine.f.i.f modifier, Object item)
    {
        finished++;
        if (finished == tank.segments.size())
        {
            tank.engine.a(new BattleTankFinishTask(tank));
        }
    }

    @Override
    public final void b(org.andengine.f.i.f modifier, Object item)
    {
    }
}
