// Stand-in for the game engine (not the engine itself): ease function of the move modifier.
package org.andengine.f.i.a;

public interface Ease {
	float getPercentage(float elapsed, float duration);
}
