/*
 * Serves a fixed list of prebuilt views to a ViewPager. Each view is added to the pager when its
 * position is instantiated and removed when it is destroyed, and the view itself acts as the page
 * key.
 */
package dalsatix.tankelite.GameGuide;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class GuidePagerAdapter extends PagerAdapter {
	private List pages;

	public GuidePagerAdapter(List pages) {
		this.pages = pages;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		((ViewPager)container).addView((View)pages.get(position), 0);
		// Returning the view as the key is what lets isViewFromObject match it by identity.
		return pages.get(position);
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)pages.get(position));
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final int getCount() {
		return pages.size();
	}
}
