// Stand-in for the game engine (not the engine itself): the game activity base the game extends.
package org.andengine.e.a;

public abstract class g extends b {
}
