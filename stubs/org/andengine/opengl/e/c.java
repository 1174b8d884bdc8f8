// Stand-in for the game engine (not the engine itself): vertex buffer contract (implemented by the project's opengl/e/d.java).
package org.andengine.opengl.e;

public interface c {
	void a(org.andengine.opengl.d.f state);

	void a(org.andengine.opengl.d.f state, org.andengine.opengl.b.g program);

	void b(org.andengine.opengl.d.f state, org.andengine.opengl.b.g program);

	void a(int mode, int count);

	void a(int mode, int offset, int count);

	boolean c();

	boolean d();

	void e();

	boolean f();

	void g();

	void x();
}
