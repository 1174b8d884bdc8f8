/*
 * Runs a message loop on its own thread. handler is assigned inside run, so it stays null until
 * the thread has started and prepared its Looper.
 */
package game.tankelite;

import android.os.Handler;
import android.os.Looper;

public final class WorkerThread extends Thread {
    public Handler handler;

    protected WorkerThread(TankUnit tank){
    }

    @Override
    public final void run(){
        Looper.prepare();
        handler = new GameHandler(this);
        Looper.loop();
    }
}
