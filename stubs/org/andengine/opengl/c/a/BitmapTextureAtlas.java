// Stand-in for the game engine (not the engine itself): texture atlas; holds no pixels.
package org.andengine.opengl.c.a;

public class BitmapTextureAtlas {
	private final int width, height;
	private boolean loaded;

	public BitmapTextureAtlas(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Only a flag is set, while AndEngine's atlas load hands the atlas to its texture manager for
	 * upload to the GPU.
	 */
	public void load() {
		loaded = true;
	}

	public void unload() {
		loaded = false;
	}
}
