// Stand-in for the game engine (not the engine itself): animation listener.
package org.andengine.c.e;

/**
 * Frame changes pass only the new frame index here, while AndEngine's animation listener is given
 * both the old and the new index and also has separate calls for a start and for a finished loop.
 */
public interface b_2 {
	// a non-looping animation ended
	void a(a_2 sprite);

	// the frame changed to frameIndex (reported for every frame, the first included)
	void a(a_2 sprite, int frameIndex);
}
