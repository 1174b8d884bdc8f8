// Stand-in for the game engine (not the engine itself): list given to the sorted queue.
package org.andengine.f.a.a;

public class b extends java.util.ArrayList<Object> {
}
