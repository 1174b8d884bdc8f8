package game.tankelite;

final class PostLoadTask implements Runnable {

    public final void run()
    {
        // destroy runs first, then access$1100 on the same bullet.
        callback.owner.destroy();
        Bullet.access$1100(callback.owner);
    }

    private SceneLoadListener callback;

    PostLoadTask(SceneLoadListener listener)
    {
        callback = listener;
    }
}
