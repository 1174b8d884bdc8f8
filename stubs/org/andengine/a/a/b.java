// Stand-in for the game engine (not the engine itself): music factory.
package org.andengine.a.a;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public final class b {
    /** Loads and prepares the asset (e.g. "music/x.mp3") and registers the track with the manager. */
    public static a_2 a(MusicManager manager, Context context, String assetPath) throws IOException {
        MediaPlayer player = new MediaPlayer();
        AssetFileDescriptor fd = context.getAssets().openFd(assetPath);
        try {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } finally {
            fd.close();
        }
        player.prepare();
        a_2 music = new a_2(manager, player);
        manager.add(music);
        return music;
    }
}
