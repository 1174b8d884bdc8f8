// Stand-in for the game engine (not the engine itself): an RGB colour.
package org.andengine.f.e;

public class a_2 {
	private final float red, green, blue;

	public a_2(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public float getRed() { return red; }
	public float getGreen() { return green; }
	public float getBlue() { return blue; }
}
