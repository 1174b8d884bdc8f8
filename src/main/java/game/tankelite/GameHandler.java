/*
 * Android Handler whose constructor ignores its WorkerThread and whose handleMessage does nothing.
 */
package game.tankelite;

import android.os.Handler;
import android.os.Message;

final class GameHandler extends Handler
{
    GameHandler(WorkerThread host)
    {
    }

    @Override
    public final void handleMessage(Message msg)
    {
    }
}
