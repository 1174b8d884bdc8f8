// Stand-in for the game engine (not the engine itself): queue interface.
package org.andengine.f.a.d;

public interface a_2 {
    /** enter */
    void c(Object item);

    /** size */
    int b();

    /** poll the head */
    Object d();

    /** remove */
    boolean b(Object item);

    /** clear */
    void c();
}
