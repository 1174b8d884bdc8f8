// Stand-in for the game engine (not the engine itself): audio options holder (options.b()): a sound, b music.
package org.andengine.b.c;

public class AudioOptions {
	private boolean sound, music;

	public void a(boolean value) {
		sound = value;
	}

	public void b(boolean value) {
		music = value;
	}
}
