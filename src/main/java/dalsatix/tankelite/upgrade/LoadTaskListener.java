/*
 * Two-phase unit of work for LoadTask: a subclass splits its loading from the UI updates that
 * follow.
 */
package dalsatix.tankelite.upgrade;

public abstract class LoadTaskListener
{
    // Runs on the LoadTask's background thread.
    public abstract void onLoad();

    // Runs on the UI thread once every listener has loaded.
    public abstract void onComplete();
}
