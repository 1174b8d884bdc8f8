/*
 * Holds the pickups collected during one updatePath pass and, when the engine runs it, calls
 * refresh on each one in list order.
 */
package game.tankelite;

import java.util.List;

/**
 * Runs on the engine so pickups are detached after updatePath has finished iterating.
 */
final class PickupDetachTask implements Runnable {
    private final List items;

    PickupDetachTask(PlayerTankUnit tank, List items){
        this.items = items;
    }

    @Override
    public final void run(){
        for (int i = 0; i < items.size(); ++i){
            ((Pickup) items.get(i)).refresh();
        }
    }
}
