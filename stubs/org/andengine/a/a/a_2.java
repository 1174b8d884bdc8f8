// Stand-in for the game engine (not the engine itself): a music track wrapping an android.media.MediaPlayer.
package org.andengine.a.a;

import android.media.MediaPlayer;

public class a_2 {
    private final MusicManager manager;
    private final MediaPlayer player;
    /**
     * Calls made after release still go to the MediaPlayer here; the engine's music track throws a
     * released-music exception first.
     */
    private boolean released;

    a_2(MusicManager manager, MediaPlayer player) {
        this.manager = manager;
        this.player = player;
    }

    /** isPlaying */
    public boolean k() {
        return player.isPlaying();
    }

    /** stop */
    public void a() {
        player.stop();
    }

    /** release */
    public void b() {
        player.release();
        released = true;
        manager.remove(this);
    }

    public void a(boolean looping) {
        player.setLooping(looping);
    }

    /** volume */
    public void a(float volume) {
        player.setVolume(volume, volume);
    }

    /** seekTo */
    public void a(int milliseconds) {
        player.seekTo(milliseconds);
    }

    public void a(MediaPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    /** play */
    public void g() {
        player.start();
    }

    public MediaPlayer l() {
        return player;
    }

    /** isReleased */
    public boolean c() {
        return released;
    }

    /** pause */
    public void h() {
        player.pause();
    }

    /** resume */
    public void i() {
        player.start();
    }
}
