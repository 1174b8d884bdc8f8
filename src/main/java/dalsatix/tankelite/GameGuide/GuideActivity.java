/*
 * Shows a full-screen, swipeable guide of four image pages, with an indicator that slides as pages
 * change and a start button. onCreate builds one stretched ImageView for each drawable in
 * guideImages and hands the list to GuidePagerAdapter. It wires the pager, the indicator and the
 * start button to listener classes that are each given this activity. Those listeners read and
 * write the package-visible fields indicator, pageWidth, currentPage, guideImages and handler
 * directly.
 */
package dalsatix.tankelite.GameGuide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.util.ArrayList;
import java.util.List;

import game.tankelite.R;

public class GuideActivity extends Activity {

	ImageView indicator;
	ImageView startButton;

	private List pages = new ArrayList();
	private ViewPager pager;

	/**
	 * The length of this array also sets the last-page index that GuidePageListener compares
	 * against, so adding an image moves that trigger.
	 */
	int[] guideImages = {R.drawable.guide0, R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};

	int pageWidth;

	/**
	 * Index of the page the indicator currently sits under; GuidePageListener uses it as the
	 * animation start and then overwrites it.
	 */
	int currentPage = 0;
	
	/**
	 * Receives the delayed messages 0 and 1 that GuidePageListener posts when the last page is
	 * entered or left.
	 */
	Handler handler = new GuideHandler(GuideActivity.this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_guide);

		ImageView page;
		for(int resId : guideImages) {
			page = new ImageView(this);
			page.setImageResource(resId);
			page.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			page.setScaleType(ScaleType.FIT_XY);
			pages.add(page);
		}

		indicator = (ImageView)findViewById(R.id.sign);
		startButton = (ImageView)findViewById(R.id.ibtnStart);
		startButton.setOnClickListener(new GuideStartListener(this));

		ViewTreeObserver vto = indicator.getViewTreeObserver();
		vto.addOnPreDrawListener(new GuidePreDrawListener(this));

		GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(pages);
		pager = (ViewPager)findViewById(R.id.vPager);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new GuidePageListener(this));
	}
}
