/*
 * Slides the guide's indicator from the old page's offset to the new one. It posts handler message
 * 0 after 500 ms when the last page is entered, and message 1 after 100 ms when it is left.
 */
package dalsatix.tankelite.GameGuide;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

final class GuidePageListener extends ViewPager.SimpleOnPageChangeListener {
	private GuideActivity activity;

	GuidePageListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		// Offsets are the page index times pageWidth, so with pageWidth 120 a move from page 1 to
		// page 3 animates x from 120 to 360.
		TranslateAnimation transAnimation = new TranslateAnimation(
				activity.pageWidth * activity.currentPage, 
				activity.pageWidth * position, 0, 0);
		transAnimation.setDuration(300);
		// Keeps the indicator at its end offset after the animation, because the animation does
		// not move the view itself.
		transAnimation.setFillAfter(true);
		activity.indicator.startAnimation(transAnimation);
		if(position == activity.guideImages.length - 1) {
			activity.handler.sendEmptyMessageDelayed(0, 500);
		} else if(activity.currentPage == activity.guideImages.length - 1) {
			activity.handler.sendEmptyMessageDelayed(1, 100);
		}
		// Updated last because the animation start and the left-the-last-page test both need the
		// previous index.
		activity.currentPage = position;
	}	
}
