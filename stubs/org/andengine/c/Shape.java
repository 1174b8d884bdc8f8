// Stand-in for the game engine (not the engine itself): rectangular shape with size, hit test and collision.
package org.andengine.c;

public abstract class Shape extends a_2 {
	private float width, height;
	private int blendSource, blendDestination;

	protected Shape(float x, float y, float width, float height) {
		super(x, y);
		this.width = width;
		this.height = height;
		rotationCenterX = scaleCenterX = width / 2;
		rotationCenterY = scaleCenterY = height / 2;
	}

	public float d() { return width; }
	public float A() { return height; }
	public void i(float width) { this.width = width; }

	/**
	 * The stub only stores the pair because nothing here draws, while AndEngine applies it as the
	 * GL blend function when the shape is drawn.
	 */
	public void a(int source, int destination) {
		blendSource = source;
		blendDestination = destination;
	}

	// contains a scene point
	public boolean a(float sceneX, float sceneY) {
		float[] local = a(new float[] { sceneX, sceneY });
		return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height;
	}

	// rotated rectangles overlap (separating-axis test)
	public boolean a(Shape other) {
		float[][] mine = corners(), theirs = other.corners();
		return !separated(mine, theirs) && !separated(theirs, mine);
	}

	private float[][] corners() {
		return new float[][] { e(0, 0), e(width, 0), e(width, height), e(0, height) };
	}

	private static boolean separated(float[][] edges, float[][] other) {
		for (int i = 0; i < 4; i++) {
			float[] p = edges[i], q = edges[(i + 1) % 4];
			float nx = q[1] - p[1], ny = p[0] - q[0];
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for (int j = 0; j < 4; j++) {
				float a = edges[j][0] * nx + edges[j][1] * ny;
				float b = other[j][0] * nx + other[j][1] * ny;
				minA = Math.min(minA, a);
				maxA = Math.max(maxA, a);
				minB = Math.min(minB, b);
				maxB = Math.max(maxB, b);
			}
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
