/*
 * Drives GuideActivity's ViewPager page by page on an 800x480 landscape screen. It checks where
 * the sliding indicator ends, that the start button appears after a delay on the last page, and
 * that the button finishes the activity.
 */
package dalsatix.tankelite.GameGuide;

import android.graphics.Matrix;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import game.tankelite.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GuideTest {

	@Test
	public void pagingMovesTheIndicatorAndTheLastPageOffersStart() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.vPager);
		View start = guide.findViewById(R.id.ibtnStart);
		assertEquals(4, pager.getAdapter().getCount());
		// With a page width of 200 the indicator ends at page × 200, so page 1 gives 200 and page
		// 3 gives 600.
		assertEquals(200, guide.pageWidth);

		pager.setCurrentItem(1);
		assertEquals(1, guide.currentPage);
		assertEquals(200f, indicatorEnd(guide), 0.01f);

		pager.setCurrentItem(3);
		assertEquals(600f, indicatorEnd(guide), 0.01f);
		// The start button appears 500 ms after the last page is reached: it is still gone at 499
		// ms and visible one millisecond later.
		idle(499);
		assertEquals(View.GONE, start.getVisibility());
		idle(1);
		assertEquals(View.VISIBLE, start.getVisibility());

		pager.setCurrentItem(2);
		// Leaving the last page hides the button again within 100 ms.
		idle(100);
		assertEquals(View.GONE, start.getVisibility());

		pager.setCurrentItem(3);
		idle(500);
		start.performClick();
		assertTrue(guide.isFinishing());
	}

	/** Where the indicator's slide ends (x translation at the end of its animation). */
	private static float indicatorEnd(GuideActivity guide) {
		Animation slide = guide.indicator.getAnimation();
		// Fixing the start time at 0 and reading at the duration gives the animation's final
		// transform, whatever the clock says.
		slide.initialize(0, 0, 0, 0);
		slide.setStartTime(0);
		Transformation end = new Transformation();
		slide.getTransformation(slide.getDuration(), end);
		float[] values = new float[9];
		end.getMatrix().getValues(values);
		return values[Matrix.MTRANS_X];
	}

	private static void idle(long ms) {
		// Moves the paused main looper's clock forward and runs the posted and delayed tasks that
		// fall due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
