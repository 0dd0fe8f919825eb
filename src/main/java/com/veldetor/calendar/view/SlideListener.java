/*
 * Turns ViewPager page selections into calendar navigation by comparing each selected position
 * with the previous one. Moving to a higher position calls nextMonth on the view at that page, and
 * a lower one calls previousMonth.
 */
package com.veldetor.calendar.view;

import android.support.v4.view.ViewPager;

public class SlideListener implements ViewPager.OnPageChangeListener {

	private SlideDirection direction = SlideDirection.NO_SILDE;
	/**
	 * Starts at 498, so a first selection of 499 counts as a move right and advances views[499 %
	 * length].
	 */
	int lastPosition = 498; // last selected page position
	private CalendarView[] views;

	public SlideListener(CalendarPagerAdapter pagerAdapter) {
		// The adapter must have been built with a CalendarView array, or this cast throws
		// ClassCastException.
		views = (CalendarView[]) pagerAdapter.getViews();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	// a new page was selected: move its calendar in the slide direction
	@Override
	public void onPageSelected(int position) {
		updateDirection(position);
		applyDirection(position);
	}

	private void updateDirection(int position) {
		if (position > lastPosition) {
			direction = SlideDirection.RIGHT;
		} else if (position < lastPosition) {
			direction = SlideDirection.LEFT;
		}
		lastPosition = position;
	}

	private void applyDirection(int position) {
		if (direction == SlideDirection.RIGHT) {
			views[position % views.length].nextMonth();

		} else if (direction == SlideDirection.LEFT) {
			views[position % views.length].previousMonth();
			
		}
		// Reset after each use, so reselecting the same position does nothing.
		direction = SlideDirection.NO_SILDE;
	}

}
