/*
 * Watches a Pickup's state. When a receives state 1, it queues a RemoveTask on the pickup's
 * engine; b ignores every call.
 */
package game.tankelite;

final class StatusListener implements org.andengine.f.i.m
{
    final Pickup owner;

    StatusListener(Pickup pickup)
    {
        owner = pickup;
    }

    @Override
    public final void a(org.andengine.f.i.f source, Object item, int state)
    {
        if (state == 1)
        {
            owner.engine.a(new RemoveTask(this));
        }
    }

    @Override
    public final void b(org.andengine.f.i.f source, Object item, int state)
    {
    }
}
