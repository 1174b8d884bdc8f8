// Stand-in for the game engine (not the engine itself): plain entity with a transform, children, update handlers and modifiers.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.c.a.EntityModifier;

public class a_2 implements c_2 {
	private static final Comparator<c_2> BY_Z = new Comparator<c_2>() {
		public int compare(c_2 left, c_2 right) {
			return Integer.compare(left.getZIndex(), right.getZIndex());
		}
	};

	float x, y, rotation, rotationCenterX, rotationCenterY, scaleCenterX, scaleCenterY;
	float scaleX = 1, scaleY = 1, alpha = 1, red = 1, green = 1, blue = 1;
	private int zIndex;
	private boolean visible = true;
	private volatile c_2 parent;
	// Lists are guarded by themselves; ticks and touches walk snapshots, so attach/detach (any thread) never breaks them.
	private final ArrayList<c_2> children = new ArrayList<c_2>();
	private c_2[] childSnapshot;
	private final ArrayList<org.andengine.b.b.d> handlers = new ArrayList<org.andengine.b.b.d>();
	private final ArrayList<EntityModifier> modifiers = new ArrayList<EntityModifier>();

	public a_2() {
	}

	public a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	// --- tree ---
	public int p() {
		synchronized (children) {
			return children.size();
		}
	}

	public c_2 b(int index) {
		synchronized (children) {
			return children.get(index);
		}
	}

	/**
	 * The stub overwrites any earlier parent without detaching the child from it, while
	 * AndEngine's attachChild throws IllegalStateException when the child already has a parent.
	 */
	public void b(c_2 child) {
		((a_2) child).parent = this;
		synchronized (children) {
			children.add(child);
			childSnapshot = null;
		}
	}

	public boolean c(c_2 child) {
		boolean removed;
		synchronized (children) {
			removed = children.remove(child);
			if (removed) {
				childSnapshot = null;
			}
		}
		if (removed) {
			((a_2) child).parent = null;
		}
		return removed;
	}

	public void q() {
		c_2 p = parent;
		if (p != null) {
			p.c(this);
		}
	}

	public void s() {
		synchronized (children) {
			Collections.sort(children, BY_Z); // stable
			childSnapshot = null;
		}
	}

	public c_2 getParent() {
		return parent;
	}

	c_2[] children() {
		synchronized (children) {
			if (childSnapshot == null) {
				childSnapshot = children.toArray(new c_2[children.size()]);
			}
			return childSnapshot;
		}
	}

	// --- transform ---
	public float j() { return x; }
	public float k() { return y; }

	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float l() { return rotation; }
	public void c(float degrees) { rotation = degrees; }

	public void c(float centerX, float centerY) {
		rotationCenterX = centerX;
		rotationCenterY = centerY;
	}

	public float m() { return rotationCenterX; }
	public float n() { return rotationCenterY; }
	public void d(float centerX) { rotationCenterX = centerX; }
	public void e(float centerY) { rotationCenterY = centerY; }

	public void f(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public float getScaleX() { return scaleX; }
	public void g(float alpha) { this.alpha = alpha; }
	public float getAlpha() { return alpha; }

	public void a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void a(boolean visible) { this.visible = visible; }
	public boolean isVisible() { return visible; }
	public void a(int zIndex) { this.zIndex = zIndex; }
	public int getZIndex() { return zIndex; }

	// local -> scene through the parent chain
	public float[] e(float localX, float localY) {
		// The stub returns a new array on every call, while AndEngine's two-float overload returns
		// a shared temporary array that the next call overwrites.
		float[] point = { localX, localY };
		for (a_2 e = this; e != null; e = (a_2) e.parent) {
			e.toParent(point);
		}
		return point;
	}

	// scene -> local through the parent chain
	public float[] a(float[] scenePoint) {
		// The stub copies the point and leaves scenePoint untouched, while AndEngine converts the
		// given array in place and returns that same array.
		float[] point = { scenePoint[0], scenePoint[1] };
		fromScene(point);
		return point;
	}

	private void fromScene(float[] point) {
		a_2 p = (a_2) parent;
		if (p != null) {
			p.fromScene(point);
		}
		fromParent(point);
	}

	// scale about the scale centre, rotate (degrees, clockwise on screen) about the rotation centre, then translate
	private void toParent(float[] point) {
		float px = scaleCenterX + (point[0] - scaleCenterX) * scaleX;
		float py = scaleCenterY + (point[1] - scaleCenterY) * scaleY;
		if (rotation != 0) {
			double rad = Math.toRadians(rotation);
			float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			float dx = px - rotationCenterX, dy = py - rotationCenterY;
			px = rotationCenterX + dx * cos - dy * sin;
			py = rotationCenterY + dx * sin + dy * cos;
		}
		point[0] = px + x;
		point[1] = py + y;
	}

	private void fromParent(float[] point) {
		float px = point[0] - x, py = point[1] - y;
		if (rotation != 0) {
			double rad = Math.toRadians(rotation);
			float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			float dx = px - rotationCenterX, dy = py - rotationCenterY;
			px = rotationCenterX + dx * cos + dy * sin;
			py = rotationCenterY - dx * sin + dy * cos;
		}
		point[0] = scaleCenterX + (px - scaleCenterX) / scaleX;
		point[1] = scaleCenterY + (py - scaleCenterY) / scaleY;
	}

	// --- update handlers and modifiers ---
	public void a(org.andengine.b.b.d handler) {
		synchronized (handlers) {
			handlers.add(handler);
		}
	}

	public boolean b(org.andengine.b.b.d handler) {
		synchronized (handlers) {
			return handlers.remove(handler);
		}
	}

	public void a(EntityModifier modifier) {
		synchronized (modifiers) {
			modifiers.add(modifier);
		}
	}

	public void t() {
		synchronized (modifiers) {
			modifiers.clear();
		}
	}

	// One engine tick: update handlers, modifiers, animation, h(), then the children.
	public void updateTree(float secondsElapsed) {
		org.andengine.b.b.d[] handlerSnapshot;
		synchronized (handlers) {
			handlerSnapshot = handlers.isEmpty() ? null : handlers.toArray(new org.andengine.b.b.d[handlers.size()]);
		}
		if (handlerSnapshot != null) {
			for (org.andengine.b.b.d handler : handlerSnapshot) {
				handler.a(secondsElapsed);
			}
		}
		EntityModifier[] modifierSnapshot;
		synchronized (modifiers) {
			modifierSnapshot = modifiers.isEmpty() ? null : modifiers.toArray(new EntityModifier[modifiers.size()]);
		}
		if (modifierSnapshot != null) {
			for (EntityModifier modifier : modifierSnapshot) {
				modifier.onUpdate(secondsElapsed, this);
				if (modifier.isFinished()) {
					synchronized (modifiers) {
						modifiers.remove(modifier);
					}
				}
			}
		}
		onAnimationTick(secondsElapsed);
		h(secondsElapsed);
		for (c_2 child : children()) {
			((a_2) child).updateTree(secondsElapsed);
		}
	}

	// AnimatedSprite advances its frames here.
	protected void onAnimationTick(float secondsElapsed) {
	}

	// per-entity hook, once per tick
	protected void h(float secondsElapsed) {
	}
}
