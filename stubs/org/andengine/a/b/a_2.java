// Stand-in for the game engine (not the engine itself): a sound sample in the manager's SoundPool.
package org.andengine.a.b;

public class a_2 {
    private final SoundManager manager;
    private final int soundId;
    private int streamId;
    private boolean looping;

    a_2(SoundManager manager, int soundId) {
        this.manager = manager;
        this.soundId = soundId;
    }

    public void play() {
        streamId = manager.pool.play(soundId, 1f, 1f, 1, looping ? -1 : 0, 1f);
    }

    public void stop() {
        manager.pool.stop(streamId);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void release() {
        manager.pool.unload(soundId);
    }
}
