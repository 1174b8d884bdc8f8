/*
 * Plays sounds looked up by id in the ResourceManager's sounds table, but only while the engine's
 * sound_on setting is true. Looping sounds are remembered so that stopSound or release can stop
 * them. The static play routes through whichever instance was constructed last.
 */
package game.tankelite;

import java.util.ArrayList;
import java.util.List;

/** Plays the sounds a ResourceManager has loaded, while the sound setting is on. */
public final class SoundPlayer
{
    /** The most recently created player, used by the static play. */
    private static SoundPlayer current = null;

    private final GameApplication app;
    private final ResourceManager resources;
    /** Sounds this player started looping; release stops them. */
    private final List looping = new ArrayList();

    public SoundPlayer(GameApplication app, ResourceManager resources)
    {
        this.app = app;
        this.resources = resources;
        // Each new player replaces the one the static play uses.
        current = this;
    }

    /** Plays a sound through the most recently created player, if any. */
    public static void play(int id, boolean loop)
    {
        if (current != null)
        {
            current.playSound(id, loop);
        }
    }

    public final void playSound(int id, boolean loop)
    {
        // An id with no loaded sound yields null here.
        playSoundInstance((org.andengine.a.b.a_2) resources.sounds.get(id), loop);
    }

    public final void stopSound(int id)
    {
        stopSoundInstances((org.andengine.a.b.a_2) resources.sounds.get(id));
    }

    public final void playSoundInstance(org.andengine.a.b.a_2 sound, boolean loop)
    {
        // The setting is read on every call, so turning sound off blocks new plays but leaves
        // loops that are already running.
        if ((Boolean) app.engine.envSettings.get("sound_on"))
        {
            sound.setLooping(loop);
            sound.play();
            // The contains check keeps a restarted loop from being listed twice.
            if (loop && !looping.contains(sound))
            {
                looping.add(sound);
            }
        }
    }

    public final void stopSoundInstances(org.andengine.a.b.a_2 sound)
    {
        sound.stop();
        looping.remove(sound);
    }

    /** Stops the sounds this player left looping. The sounds themselves belong to the ResourceManager. */
    public final void release()
    {
        for (int i = 0; i < looping.size(); i++)
        {
            ((org.andengine.a.b.a_2) looping.get(i)).stop();
        }
        looping.clear();
    }
}
