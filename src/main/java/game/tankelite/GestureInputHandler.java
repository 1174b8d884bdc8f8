/*
 * Feeds scene touches to an Android GestureDetector whose callbacks go to GestureListener. a
 * stores each scene event in currentEvent before passing its h() to the detector. A detected
 * double tap can then hand that stored scene event to the subclass's onDoubleTapEvent.
 */
package game.tankelite;

import android.content.Context;
import android.view.GestureDetector;

public abstract class GestureInputHandler extends org.andengine.d.b.b.a_2
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	private final GestureDetector detector;
	org.andengine.d.b.a_2 currentEvent=null;
	
	//---------------------------------------------
	// CONSTRUCTORS
	//---------------------------------------------
	public GestureInputHandler(final Context context){
		this(context, 120);
	}

	private GestureInputHandler(final Context context, final float slopThreshold){
		this.detector = new GestureDetector(context, new GestureListener(this,120));
	}

	//---------------------------------------------
	// METHODS
	//---------------------------------------------

	// Called with the last scene touch event when a double tap is detected
	protected abstract boolean onDoubleTapEvent(final org.andengine.d.b.a_2 pGestureEvent);

	@Override
	public final boolean a(final org.andengine.d.b.a_2 pSceneTouchEvent)
	{	
		this.currentEvent=pSceneTouchEvent;
		return this.detector.onTouchEvent(pSceneTouchEvent.h());
	}

}
