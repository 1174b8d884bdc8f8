/*
 * Runs each listener's onLoad in turn on the background thread, then each onComplete in the same
 * order on the UI thread. An exception in one onLoad stops the rest.
 */
package dalsatix.tankelite.upgrade;

public class LoadTask extends android.os.AsyncTask<LoadTaskListener, Void, LoadTaskListener[]>
{
    @Override
    protected LoadTaskListener[] doInBackground(LoadTaskListener... listeners)
    {
        for (int i = 0; i < listeners.length; i++)
        {
            listeners[i].onLoad();
        }
        // Returning the same array hands it to onPostExecute.
        return listeners;
    }

    @Override
    protected void onPostExecute(LoadTaskListener[] listeners)
    {
        for (int i = 0; i < listeners.length; i++)
        {
            listeners[i].onComplete();
        }
    }
}
