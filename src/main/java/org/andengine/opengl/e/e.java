/*
 * Tracks live buffers in list a and disposed ones awaiting cleanup in list b, with each method
 * locking the manager. a(c) registers a buffer, and b(c) moves a buffer from live to dying only if
 * it was live. a(f) drains the dying list, while a() and b() both reset every live buffer through
 * e() and empty the live list.
 */
package org.andengine.opengl.e;

import java.util.ArrayList;

import org.andengine.opengl.d.f;

public final class e {

	private final ArrayList a = new ArrayList();
	private final ArrayList b = new ArrayList();

	public final synchronized void a() {
		final ArrayList localBufferArray = this.a;

		for(int i = localBufferArray.size() - 1; i >= 0; i--) {
			final c buffer = (c)localBufferArray.get(i);
			buffer.e();
		}

		localBufferArray.clear();
	}

	public final synchronized void a(final f glState) {
		final ArrayList localBufferArray = this.a;
		final ArrayList localDyingBufferArray = this.b;

		for(int i = localDyingBufferArray.size() - 1; i >= 0; i--) {
			// Only a buffer still holding an id (d() true) gets a(glState), which in class d
			// passes its id to glState.b and sets the id to -1.
			final c buffer = (c)localDyingBufferArray.remove(i);
			if(buffer.d()) {
				buffer.a(glState);
			}

			localBufferArray.remove(buffer);
		}
	}

	public final synchronized void a(final c buffer) {
		this.a.add(buffer);
	}

	public final synchronized void b() {
		final ArrayList localBufferArray = this.a;

		for(int i = localBufferArray.size() - 1; i >= 0; i--) {
			final c buffer = (c)localBufferArray.get(i);
			buffer.e();
		}

		localBufferArray.clear();
	}

	public final synchronized void b(final c buffer) {
		if(this.a.remove(buffer)) {
			this.b.add(buffer);
		}
	}

}
