/*
 * Before each draw, copies the indicator's measured width into the activity's shared pageWidth
 * field, so that field follows any change of layout; returning true lets the draw go ahead.
 */
package dalsatix.tankelite.GameGuide;

import android.view.ViewTreeObserver;

/**
 * The indicator is one page slot wide, so its measured width is the distance it slides per page.
 */
final class GuidePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private GuideActivity activity;

	GuidePreDrawListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreDraw() {
		activity.pageWidth = activity.indicator.getMeasuredWidth();
		return true;
	}
}
