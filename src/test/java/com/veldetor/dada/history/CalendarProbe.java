/*
 * Acts as the canvas a calendar page draws into, so tests can read the day grid without pixels.
 * The constructor picks the page on show and fixes a square cell size. draw() replays the view's
 * own drawing here, and the drawText and drawCircle overrides file each call under the
 * "row,column" cell its point falls in. cellOf builds the same key from a date, and tap,
 * labelColor and circled all use it.
 */
package com.veldetor.dada.history;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.veldetor.calendar.view.CalendarPagerAdapter;
import com.veldetor.calendar.view.CalendarView;
import com.veldetor.calendar.view.DateUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Finds the calendar page on show, taps its day cells and records the colour each day label is drawn in. */
final class CalendarProbe extends Canvas {
	final Map<String, Integer> labelColors = new HashMap<String, Integer>();
	final Map<String, Boolean> circles = new HashMap<String, Boolean>();
	private final CalendarView view;
	private final int cell;

	CalendarProbe(View root, int pagerId) {
		ViewPager pager = (ViewPager) root.findViewById(pagerId);
		view = (CalendarView) ((CalendarPagerAdapter) pager.getAdapter()).getViews()[pager.getCurrentItem() % 5];
		cell = Math.min(view.getHeight() / 6, view.getWidth() / 7);
	}

	/** Grid position "row,column" of a day of the current month. */
	static String cellOf(Calendar day) {
		// Months go in 1-based; January 2025 starts at offset 3, so 31 January gives n = 33 and
		// the key "4,5".
		int n = DateUtils.getFirstDayOffset(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1) + day.get(Calendar.DAY_OF_MONTH) - 1;
		return (n / 7) + "," + (n % 7);
	}

	void tap(Calendar day) {
		String[] rc = cellOf(day).split(",");
		// Aims at the cell centre: with 100-pixel cells, "4,5" is tapped at (550, 450).
		float x = (Integer.parseInt(rc[1]) + 0.5f) * cell, y = (Integer.parseInt(rc[0]) + 0.5f) * cell;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Draws the page into this canvas; afterwards labelColor(day) tells the colour of that day's number. */
	CalendarProbe draw() {
		// Clearing first stops marks from an earlier draw from standing for the current page.
		labelColors.clear();
		circles.clear();
		view.draw(this);
		return this;
	}

	int labelColor(Calendar day) {
		// Needs draw() first; a cell where no text was drawn gives null, and unboxing it to int
		// throws NullPointerException.
		return labelColors.get(cellOf(day));
	}

	boolean circled(Calendar day) {
		return circles.containsKey(cellOf(day));
	}

	@Override
	public void drawText(String text, float x, float y, Paint paint) {
		labelColors.put((int) (y / cell) + "," + (int) (x / cell), paint.getColor());
	}

	@Override
	public void drawCircle(float cx, float cy, float radius, Paint paint) {
		circles.put((int) (cy / cell) + "," + (int) (cx / cell), true);
	}
}
