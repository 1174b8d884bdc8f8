// Stand-in for the game engine (not the engine itself): marker interface.
package org.andengine.c.d;

public interface a_2 {
}
