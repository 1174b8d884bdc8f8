// Stand-in for the game engine (not the engine itself): music/sound failure, unchecked.
package org.andengine.a.a.a;

public class b extends RuntimeException {
}
