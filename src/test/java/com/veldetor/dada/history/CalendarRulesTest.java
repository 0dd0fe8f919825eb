/*
 * Checks DateUtils' month arithmetic on fixed dates and its today and current-month tests against
 * the clock. It also checks that a CalendarView built with 1 reports, after each previousMonth()
 * call, a first-column date seven days earlier than before.
 */
package com.veldetor.dada.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.veldetor.calendar.view.CalendarDate;
import com.veldetor.calendar.view.CalendarListener;
import com.veldetor.calendar.view.CalendarView;
import com.veldetor.calendar.view.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

	@Test
	public void monthLengths() {
		// Months are numbered from 1 here, unlike java.util.Calendar; 2024 is a leap year and 2023
		// is not.
		assertEquals(31, DateUtils.getMonthDays(2025, 1));
		assertEquals(28, DateUtils.getMonthDays(2023, 2));
		assertEquals(29, DateUtils.getMonthDays(2024, 2));
		assertEquals(30, DateUtils.getMonthDays(2024, 11));
		// month 0 is December of the year before (the grid asks for month - 1)
		assertEquals(31, DateUtils.getMonthDays(2024, 0));
	}

	@Test
	public void firstDayOffsetCountsFromSunday() {
		assertEquals(0, DateUtils.getFirstDayOffset(2024, 9)); // 1 Sep 2024 was a Sunday
		assertEquals(3, DateUtils.getFirstDayOffset(2025, 1)); // 1 Jan 2025, a Wednesday
		assertEquals(6, DateUtils.getFirstDayOffset(2025, 3)); // 1 Mar 2025, a Saturday
	}

	@Test
	public void todayAndCurrentMonth() {
		CalendarDate today = new CalendarDate();
		assertTrue(DateUtils.isToday(today));
		assertTrue(DateUtils.isCurrentMonth(today));
		// Day 1 is swapped for day 2 when today is the first, so the date always differs from
		// today but stays in its month.
		assertFalse(DateUtils.isToday(CalendarDate.withDay(today, today.day == 1 ? 2 : 1)));
		assertFalse(DateUtils.isCurrentMonth(new CalendarDate(today.year - 1, today.month, 1)));
	}

	@Test
	public void weekViewStepsBackAWeekAtATimeAcrossMonthEnds() {
		// A one-slot array lets the anonymous listener hand back the selected date, since a
		// captured local cannot be reassigned.
		final CalendarDate[] tapped = new CalendarDate[1];
		CalendarView week = new CalendarView(RuntimeEnvironment.getApplication(), 1, new CalendarListener() {
			public void onCellSizeChanged(int cellSize) {
			}

			public void onDateSelected(CalendarDate date) {
				tapped[0] = date;
			}

			public void onMonthChanged(CalendarDate date) {
			}
		});
		// At 700 pixels wide and seven columns, the tap at (50, 50) lands in the first column.
		week.layout(0, 0, 700, 600);
		// the week ends with today, so its first column is six days back
		Calendar first = Calendar.getInstance();
		first.add(Calendar.DAY_OF_MONTH, -6);
		// ten weeks cross month ends of both kinds: into a month of another length and within a week
		for (int i = 0; i < 10; i++) {
			week.previousMonth();
			first.add(Calendar.DAY_OF_MONTH, -7);
			long t = SystemClock.uptimeMillis();
			week.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
			week.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
			// The pattern writes month and day without leading zeros, which is the form the test
			// expects from CalendarDate.toString.
			assertEquals(new SimpleDateFormat("yyyy-M-d").format(first.getTime()), tapped[0].toString());
		}
	}
}
