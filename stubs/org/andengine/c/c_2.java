// Stand-in for the game engine (not the engine itself): entity contract (tree, transform, handlers, modifiers).
package org.andengine.c;

public interface c_2 {
	int p();

	c_2 b(int index);

	void q();

	boolean c(c_2 child);

	void b(c_2 child);

	float j();

	float k();

	void b(float x, float y);

	float l();

	void c(float degrees);

	void c(float centerX, float centerY);

	float m();

	float n();

	void d(float centerX);

	void e(float centerY);

	float[] e(float localX, float localY);

	float[] a(float[] scenePoint);

	void a(boolean visible);

	void f(float scale);

	void g(float alpha);

	void a(float red, float green, float blue);

	void a(int zIndex);

	void s();

	void a(org.andengine.b.b.d handler);

	boolean b(org.andengine.b.b.d handler);

	void a(org.andengine.c.a.EntityModifier modifier);

	void t();

	boolean isVisible();

	c_2 getParent();

	int getZIndex();

	float getAlpha();

	float getScaleX();
}
