/*
 * Base for a GL buffer backed by a native-order ByteBuffer of capacity << 2 bytes, so a capacity
 * of 256 gives 1024 bytes. A bind stores instance.d() in d_3 when none is held and registers the
 * buffer with manager e. Whenever flag e is set, the bind also refills the buffer through the
 * subclass's a(). x() disposes the buffer once, moving it to e's dying list and passing its
 * ByteBuffer back to a_2.a. e() forgets the id, so the next bind starts over.
 */
package org.andengine.opengl.e;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.andengine.f.b_2;
import org.andengine.opengl.b.g;
import org.andengine.opengl.d.f;

public abstract class d implements c {

	protected final int b;
	private boolean a;
	protected final ByteBuffer c;

	/**
	 * A value of -1 means no id is held; d() tests this, and manager e hands a buffer glState only
	 * while the value is not -1.
	 */
	private int d_3 = -1;
	private boolean e = true;
	private e g;
	private org.andengine.opengl.e.a.c h;
	private boolean f;

	public d(final e manager, final int capacity, final a_2 attributes, final boolean flag, final org.andengine.opengl.e.a.c drawer) {
		this.g = manager;

		this.b = attributes.a();
		this.a = flag;
		this.h = drawer;

		this.c = org.andengine.opengl.d.a_2.a(capacity << 2);
		this.c.order(ByteOrder.nativeOrder());
	}

	protected abstract void a();

	@Override
	public final void a(final f instance) {
		instance.b(this.d_3);

		// Reset so that a later bind fetches a new id instead of reusing the one just returned.
		this.d_3 = -1;
	}

	@Override
	public final void a(final f instance, final g batch) {
		if (this.d_3 == -1) {
			this.d_3 = instance.d();
			this.e = true;

			if (this.g != null) {

				this.g.a(this);
			}
		}

		instance.a(this.d_3);

		if (this.e) {
			a();
			this.e = false;
		}
		
		batch.a(instance, this.h);
	}

	@Override
	public final void b(final f instance, final g batch) {
		batch.b(instance);
	}

	@Override
	public final void a(final int mode, final int count) {
		GLES20.glDrawArrays(mode, 0, count);
	}

	@Override
	public final void a(final int mode, final int offset, final int count) {
		GLES20.glDrawArrays(mode, offset, count);
	}

	@Override
	public final boolean c() {
		return this.a;
	}

	@Override
	public final boolean d() {
		return this.d_3 != -1;
	}

	@Override
	public final void e() {
		this.d_3 = -1;
		this.e = true;
	}

	@Override
	public final boolean f() {
		return this.f;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		if(!this.f) {
			this.x();
		}
	}

	@Override
	public final void g() {
		this.e = true;
	}

	@Override
	public final void x() {
		// A second x() throws b_2; finalize checks f first, so it never triggers this.
		if(this.f) {
			throw new b_2();
		} else {
			this.f = true;
			
			if (this.g != null) {

				this.g.b(this);
			}

			org.andengine.opengl.d.a_2.a(this.c);
		}
	}
}
