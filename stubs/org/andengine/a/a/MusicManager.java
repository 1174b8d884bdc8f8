// Stand-in for the game engine (not the engine itself): keeps the loaded music tracks.
package org.andengine.a.a;

import java.util.ArrayList;

public class MusicManager {
    private final ArrayList<a_2> tracks = new ArrayList<a_2>();

    public MusicManager() {
    }

    void add(a_2 music) {
        tracks.add(music);
    }

    void remove(a_2 music) {
        tracks.remove(music);
    }

    /** Releases every track not yet released. */
    public void release() {
        for (a_2 music : new ArrayList<a_2>(tracks)) music.b();
    }
}
