package game.tankelite;

import java.util.List;

/**
 * Runs on the engine so pickups are detached after updatePath has finished iterating.
 */
final class ItemNotifyTask implements Runnable {
    private final List items;

    ItemNotifyTask(PlayerTankUnit tank, List items){
        this.items = items;
    }

    @Override
    public final void run(){
        for (int i = 0; i < items.size(); ++i){
            ((Pickup) items.get(i)).refresh();
        }
    }
}
