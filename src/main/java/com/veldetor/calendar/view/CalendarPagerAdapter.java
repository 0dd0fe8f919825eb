/*
 * Pages a small fixed set of views over a practically endless index range by mapping each position
 * to views[position % views.length]. Pages are never destroyed. Instead, instantiateItem detaches
 * the view and attaches it again at index 0, so positions with the same remainder share one view.
 */
package com.veldetor.calendar.view;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

public class CalendarPagerAdapter extends PagerAdapter {

	private View[] views;

	public CalendarPagerAdapter(View[] views) {
		this.views = views;
	}

	// page count: practically endless paging
	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page items are the views themselves.
		return view == object;
	}

	@Override
	public void startUpdate(View container) {
	}

	// reuses the views cyclically for every page position
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).removeView(views[position % views.length]);
		((ViewPager) container).addView(views[position % views.length], 0);
		// With three views, position 498 maps to views[0] and 499 to views[1].
		return views[position % views.length];
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	@Override
	public Parcelable saveState() {
		// Nothing is saved, so no page state is restored.
		return null;
	}

	public View[] getViews() {
		return views;
	}

}
