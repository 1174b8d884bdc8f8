// Stand-in for the game engine (not the engine itself): owns the one SoundPool all sounds play on.
package org.andengine.a.b;

import android.media.AudioAttributes;
import android.media.SoundPool;

public class SoundManager {
    final SoundPool pool = new SoundPool.Builder().setMaxStreams(8)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();

    public SoundManager() {
    }

    public void release() {
        pool.release();
    }
}
