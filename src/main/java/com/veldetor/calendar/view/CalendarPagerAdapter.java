package com.veldetor.calendar.view;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ae;
import android.view.View;

public class CalendarPagerAdapter extends ae {

	private View[] views;

	public CalendarPagerAdapter(View[] views) {
		this.views = views;
	}

	// page count: practically endless paging
	@Override
	public int a() {
		// Returns Integer.MAX_VALUE, so positions keep cycling through the same few views.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean a(View view, Object object) {
		// The page object is the view itself, so identity is the match.
		return view == object;
	}

	@Override
	public void a(View container) {
	}

	// reuses the views cyclically for every page position
	@Override
	public Object a(View container, int position) {
		((ViewPager) container).removeView(views[position % views.length]);
		((ViewPager) container).addView(views[position % views.length], 0);
		return views[position % views.length];
	}

	@Override
	public void b(View container) {
	}

	@Override
	public void a(View container, int position, Object object) {
	}

	@Override
	public Parcelable b() {
		return null;
	}

	public View[] getViews() {
		return views;
	}

}
