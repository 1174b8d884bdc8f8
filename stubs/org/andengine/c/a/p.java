// Stand-in for the game engine (not the engine itself): path = list of points.
package org.andengine.c.a;

public class p {
	final float[] xs, ys;
	int count;

	public p(int capacity) {
		xs = new float[capacity];
		ys = new float[capacity];
	}

	public p a(float x, float y) {
		xs[count] = x;
		ys[count] = y;
		count++;
		return this;
	}
}
