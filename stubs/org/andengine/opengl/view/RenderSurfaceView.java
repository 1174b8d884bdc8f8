// Stand-in for the game engine (not the engine itself): the render view; measures through the resolution policy and forwards touches.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * This extends a plain View, so nothing is rendered, while AndEngine's RenderSurfaceView is a
 * GLSurfaceView that drives the renderer.
 */
public class RenderSurfaceView extends View {
	private org.andengine.b.Engine engine;

	public RenderSurfaceView(Context context) {
		super(context);
	}

	public void setEngine(org.andengine.b.Engine engine) {
		this.engine = engine;
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		org.andengine.b.c.a.b policy = engine == null ? null : engine.getOptions().getResolutionPolicy();
		if (policy == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			policy.a(this, widthMeasureSpec, heightMeasureSpec);
		}
	}

	// setMeasuredDimension for the resolution policy
	public void a(int measuredWidth, int measuredHeight) {
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	// Touches in surface pixels: the laid-out size, else the measured size, maps onto the camera.
	public boolean onTouchEvent(MotionEvent event) {
		if (engine == null) {
			return super.onTouchEvent(event);
		}
		engine.onTouch(event, getWidth() > 0 ? getWidth() : getMeasuredWidth(), getHeight() > 0 ? getHeight() : getMeasuredHeight());
		return true;
	}
}
