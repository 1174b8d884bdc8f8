// Stand-in for the game engine (not the engine itself): path cost function.
package org.andengine.f.b.b;

public interface a_2 {
    float a(b filter, int fromX, int fromY, int toX, int toY, Object entity);
}
