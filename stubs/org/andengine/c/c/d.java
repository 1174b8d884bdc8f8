// Stand-in for the game engine (not the engine itself): scene = root entity with a child scene, touch areas and a touch listener.
package org.andengine.c.c;

import java.util.ArrayList;

import org.andengine.c.c_2;

public class d extends org.andengine.c.a_2 {
	private volatile OnSceneTouchListener touchListener;
	private volatile d childScene;
	private final ArrayList<org.andengine.c.c.b.a.a_2> touchAreas = new ArrayList<org.andengine.c.c.b.a.a_2>();

	public d() {
	}

	public void a(OnSceneTouchListener listener) {
		touchListener = listener;
	}

	/**
	 * A child scene is never modal here, so unhandled touches fall through and both scenes update;
	 * the engine can make a child scene modal for touch, draw or update.
	 */
	public void a(d child) {
		childScene = child;
	}

	public void y() {
		childScene = null;
	}

	public void a(org.andengine.c.c.b.a.a_2 item) {
		synchronized (touchAreas) {
			touchAreas.add(item);
		}
	}

	public boolean b(org.andengine.c.c.b.a.a_2 item) {
		synchronized (touchAreas) {
			return touchAreas.remove(item);
		}
	}

	public boolean a(org.andengine.d.b.a_2 event) {
		return dispatchTouch(event);
	}

	// child scene, then touch areas (last registered first), then the touch listener
	protected boolean dispatchTouch(org.andengine.d.b.a_2 event) {
		d child = childScene;
		if (child != null && dispatchToChildScene(child, event)) {
			return true;
		}
		org.andengine.c.c.b.a.a_2[] areas;
		synchronized (touchAreas) {
			areas = touchAreas.toArray(new org.andengine.c.c.b.a.a_2[touchAreas.size()]);
		}
		for (int i = areas.length - 1; i >= 0; i--) {
			org.andengine.c.c.b.a.a_2 item = areas[i];
			if (shown(item) && item.a(event.b(), event.c())) {
				float[] local = item.a(new float[] { event.b(), event.c() });
				if (item.onAreaTouched(event, local[0], local[1])) {
					return true;
				}
			}
		}
		OnSceneTouchListener listener = touchListener;
		return listener != null && listener.a(this, event);
	}

	protected boolean dispatchToChildScene(d child, org.andengine.d.b.a_2 event) {
		return child.a(event);
	}

	private static boolean shown(c_2 entity) {
		for (c_2 e = entity; e != null; e = e.getParent()) {
			if (!e.isVisible()) {
				return false;
			}
		}
		return true;
	}

	public void updateTree(float secondsElapsed) {
		super.updateTree(secondsElapsed);
		d child = childScene;
		if (child != null) {
			child.updateTree(secondsElapsed);
		}
	}
}
