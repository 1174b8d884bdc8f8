// Stand-in for the game engine (not the engine itself): sound factory.
package org.andengine.a.b;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public final class SoundFactory {
    /** Loads the asset (e.g. "sound/x.ogg") into the manager's SoundPool. */
    public static a_2 createSoundFromAsset(SoundManager manager, Context context, String assetPath) throws IOException {
        AssetFileDescriptor fd = context.getAssets().openFd(assetPath);
        try {
            return new a_2(manager, manager.pool.load(fd, 1));
        } finally {
            fd.close();
        }
    }
}
