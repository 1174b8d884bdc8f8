// Stand-in for the game engine (not the engine itself): sequence modifier; reports each child's start and finish with its index.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class r extends EntityModifier {
	private final org.andengine.f.i.m listener;
	private final EntityModifier[] children;
	private int index;
	private boolean childStarted;

	public r(org.andengine.f.i.m listener, EntityModifier... children) {
		super(null);
		this.listener = listener;
		this.children = children;
	}

	protected float step(float secondsElapsed, c_2 item) {
		float used = 0;
		while (index < children.length) {
			EntityModifier child = children[index];
			if (!childStarted) {
				childStarted = true;
				if (listener != null) {
					listener.b(child, item, index);
				}
			}
			used += child.onUpdate(secondsElapsed - used, item);
			if (!child.isFinished()) {
				break;
			}
			int finished = index++;
			childStarted = false;
			if (listener != null) {
				listener.a(child, item, finished);
			}
			if (secondsElapsed - used <= 0) {
				break;
			}
		}
		return used;
	}

	protected boolean done() {
		return index >= children.length;
	}

	protected void restart() {
		index = 0;
		childStarted = false;
		for (EntityModifier child : children) {
			child.c();
		}
	}
}
