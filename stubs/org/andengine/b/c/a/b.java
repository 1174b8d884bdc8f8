// Stand-in for the game engine (not the engine itself): resolution policy, called from the render view's onMeasure.
package org.andengine.b.c.a;

public abstract class b {
	public abstract void a(org.andengine.opengl.view.RenderSurfaceView view, int widthMeasureSpec, int heightMeasureSpec);
}
