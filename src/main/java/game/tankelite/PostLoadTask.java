package game.tankelite;

final class PostLoadTask implements Runnable {

    public final void run()
    {
        // destroy runs first, then expire on the same bullet.
        callback.owner.destroy();
        Bullet.expire(callback.owner);
    }

    private SceneLoadListener callback;

    PostLoadTask(SceneLoadListener listener)
    {
        callback = listener;
    }
}
