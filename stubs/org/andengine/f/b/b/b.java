// Stand-in for the game engine (not the engine itself): path blocked-tile filter.
package org.andengine.f.b.b;

public interface b {
    boolean a(int x, int y, Object entity);
}
