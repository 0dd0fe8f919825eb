/*
 * Creates CalendarView instances that share one mode and listener, and keeps them so refresh can
 * reset the shared selection fields and reload each view back to its start date.
 */
package com.veldetor.calendar.view;

import android.content.Context;

import com.veldetor.dada.fragment.SportHistoryFragment;
import com.veldetor.dada.fragment.HistoryFragment;
import com.veldetor.dada.fragment.SummaryFragment;

public class CalendarManager {

	private CalendarView[] views;

	// reset the shared selection state and reload every view
	public void refresh() {
		CalendarView.clickActive = false;
		SummaryFragment.launchedDetail = false;
		HistoryFragment.loadCount = 0;
		SportHistoryFragment.loadCount = 0;
		if (views != null) {
			for (int i = 0; i < views.length; i++) {
				views[i].reload();
			}
		}
	}

	/**
	 * Replaces any earlier array, so views from a previous call are no longer reloaded by refresh.
	 */
	public CalendarView[] createViews(Context context, int size,int viewMode, CalendarListener listener) {
		views = new CalendarView[size];

		for (int i = 0; i < size; i++) {
			views[i] = new CalendarView(context,viewMode, listener);
		}

		return views;
	}

	public CalendarView[] createDefaultViews(Context context, int number,
			CalendarListener listener) {
		// Mode 0 is the month view.
		return createViews(context, number, 0,listener);
	}

}
