package game.tankelite;

final class RemoveTask implements Runnable
{
    private StatusListener listener;
    RemoveTask(StatusListener host)
    {
        listener = host;
    }

    @Override
    public final void run()
    {
        // The pickup leaves the list before it is disposed.
        listener.owner.pickups.remove(listener.owner);
        listener.owner.refresh();
    }
}
