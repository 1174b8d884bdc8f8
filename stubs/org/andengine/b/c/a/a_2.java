// Stand-in for the game engine (not the engine itself): measure-spec check (nothing to check here).
package org.andengine.b.c.a;

public class a_2 {
	/**
	 * The stub accepts any specs, while AndEngine's check throws unless both modes are
	 * MeasureSpec.EXACTLY.
	 */
	public static void a(int widthMeasureSpec, int heightMeasureSpec) {
	}
}
