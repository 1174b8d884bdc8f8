/*
 * Camera-sized cover for scene transitions. fadeOut must run before fadeIn, because fadeIn works
 * on the cover that fadeOut stored. fadeIn wraps its modifier with this object as the listener, so
 * the finish callback removes the cover from whichever scene holds it.
 */
package dalsatix.tankelite.upgrade;

import game.tankelite.Display;

/**
 * A black untextured cover over the whole camera. fadeOut lays it on a scene and fades it in;
 * fadeIn fades it away again and takes it off the scene at the end.
 */
public class FadeEffect implements org.andengine.f.i.h
{
    private org.andengine.e.a.b engine = null;
    private org.andengine.c.b.b cover = null;

    public FadeEffect(org.andengine.e.a.b activity)
    {
        this.engine = activity;
    }

    public void fadeOut(org.andengine.c.c.d scene, float seconds)
    {
        this.cover = new org.andengine.c.b.b(0.0F, 0.0F, Display.cameraWidth, Display.cameraHeight, this.engine.f());
        this.cover.a(0.0F, 0.0F, 0.0F);
        this.cover.g(0.0F);
        scene.b(this.cover);
        this.cover.a(new org.andengine.c.a.a_2(seconds, 0.0F, 1.0F));
    }

    // Takes one second, from wherever the fade out has got to.
    public void fadeIn()
    {
        this.cover.t();
        // The cover's alpha at this moment is the starting value. A cover halfway at 0.5 goes from
        // 0.5 to 0 over the second; a finished fade out goes from 1 to 0.
        this.cover.a(new org.andengine.c.a.k(this, new org.andengine.c.a.a_2(1.0F, this.cover.getAlpha(), 0.0F)));
    }

    // The fade in has finished: the cover leaves its scene.
    @Override
    public void a(org.andengine.f.i.f modifier, Object item)
    {
        ((org.andengine.c.c_2)item).q();
    }

    /**
     * Start callback; nothing to do.
     */
    @Override
    public void b(org.andengine.f.i.f modifier, Object item)
    {
    }
}
