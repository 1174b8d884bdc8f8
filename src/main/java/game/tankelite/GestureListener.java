/*
 * Callbacks for the detector built in GestureInputHandler. Single taps and flings are consumed by
 * returning true. A double tap is forwarded to the owner's onDoubleTapEvent with
 * owner.currentEvent, not the MotionEvent passed in here.
 */
package game.tankelite;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener
{
	private GestureInputHandler owner;
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	private final float slopThreshold;

	//---------------------------------------------
	// CONSTRUCTORS
	//---------------------------------------------

	public GestureListener(GestureInputHandler owner,final float pSlopThreshold){
		this.owner=owner;
		this.slopThreshold = pSlopThreshold;
	}

	//---------------------------------------------
	// METHODS
	//---------------------------------------------
	@Override
	public final boolean onSingleTapConfirmed(final MotionEvent pMotionEvent) {
		return true;
	}

	@Override
	public final boolean onDoubleTap(final MotionEvent pMotionEvent) {
		return this.owner.onDoubleTapEvent(this.owner.currentEvent);
	}



	@Override
	public final boolean onFling(final MotionEvent pFirst, final MotionEvent pSecond, final float pVelocityX, final float pVelocityY) {
		org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(pVelocityY, pVelocityX));
		return true;
	}

}
