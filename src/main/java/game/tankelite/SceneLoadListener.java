/*
 * On a(), hands the held bullet's engine a PostLoadTask, which destroys and then expires that
 * bullet.
 */
package game.tankelite;

final class SceneLoadListener implements org.andengine.c.a.o {

    public final void a()
    {
        owner.engine.a(new PostLoadTask(this));
    }

    SceneLoadListener(Bullet bullet)
    {
        owner = bullet;
    }

    final Bullet owner;
}
