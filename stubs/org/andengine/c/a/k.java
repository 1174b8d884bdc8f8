// Stand-in for the game engine (not the engine itself): parallel modifier; finishes when all children have.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class k extends EntityModifier {
	private final EntityModifier[] children;

	public k(EntityModifier... children) {
		this(null, children);
	}

	public k(org.andengine.f.i.h listener, EntityModifier... children) {
		super(listener);
		// Children are taken unchecked here; the engine's parallel modifier rejects an empty array
		// or a null child.
		this.children = children;
	}

	protected float step(float secondsElapsed, c_2 item) {
		float used = 0;
		for (EntityModifier child : children) {
			if (!child.isFinished()) {
				used = Math.max(used, child.onUpdate(secondsElapsed, item));
			}
		}
		return used;
	}

	protected boolean done() {
		for (EntityModifier child : children) {
			if (!child.isFinished()) {
				return false;
			}
		}
		return true;
	}

	protected void restart() {
		for (EntityModifier child : children) {
			child.c();
		}
	}
}
