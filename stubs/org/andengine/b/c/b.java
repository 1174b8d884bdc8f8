// Stand-in for the game engine (not the engine itself): engine options (plain holder).
package org.andengine.b.c;

public class b {
	private final boolean fullscreen;
	private final e orientation;
	private final org.andengine.b.c.a.b resolutionPolicy;
	private final org.andengine.b.a.b camera;
	private final TouchOptions touchOptions = new TouchOptions();
	private final AudioOptions audioOptions = new AudioOptions();
	private final RenderOptions renderOptions = new RenderOptions();
	/**
	 * Fullscreen, orientation and wake lock have no getters here, while the engine's options
	 * expose all three.
	 */
	private h wakeLock;

	public b(boolean fullscreen, e orientation, org.andengine.b.c.a.b resolutionPolicy, org.andengine.b.a.b camera) {
		this.fullscreen = fullscreen;
		this.orientation = orientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public TouchOptions a() { return touchOptions; }
	public AudioOptions b() { return audioOptions; }
	public RenderOptions c() { return renderOptions; }
	public void a(h wakeLock) { this.wakeLock = wakeLock; }
	public org.andengine.b.c.a.b getResolutionPolicy() { return resolutionPolicy; }
	public org.andengine.b.a.b getCamera() { return camera; }
}
