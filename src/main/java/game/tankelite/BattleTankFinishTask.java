package game.tankelite;

/** Run on the engine when an explosion effect has finished: removes it and calls its target. */
final class BattleTankFinishTask implements Runnable
{
    private final BattleTank tank;

    BattleTankFinishTask(BattleTankListener listener)
    {
        this(listener.tank);
    }

    BattleTankFinishTask(BattleTank tank)
    {
        this.tank = tank;
    }

    @Override
    public final void run()
    {
        tank.refresh();
        if (tank.target != null)
        {
            tank.target.onComplete();
        }
        tank.level.ready = true;
    }
}
