/*
 * Opens Main's sport history through its popup menu after HistoryData has written sessions
 * straight into the sport table. The first test checks the day's list and totals, the calendar
 * label colour, the intent the detail screen gets, and that a long press deletes one session. The
 * second reaches the statistics screen in the same Main after a history visit and opens a day from
 * there.
 */
package com.veldetor.dada.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.activity.Main;
import com.veldetor.dada.activity.SportfinishActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SportHistoryTest {

	private ActivityController<Main> controller;
	private Main main;

	private ListView open(int menuItem) {
		controller = HistoryData.startMain();
		main = controller.get();
		HistoryData.menu(main, menuItem);
		return (ListView) main.findViewById(R.id.listview_sport_history);
	}

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void sessionsShowOnTheirDayWithTotalsOpenAndDeleteOne() {
		HistoryData.session(RuntimeEnvironment.getApplication(), HistoryData.otherDayThisMonth(), 800, 30, 0.5f, 400, 1);
		HistoryData.session(RuntimeEnvironment.getApplication(), HistoryData.todayAt(9), 3000, 150, 2.0f, 4500, 1);
		// Two sessions today at 9:00 and 10:00 and one on another day of this month; the arguments
		// are steps, calories, km, seconds and way.
		HistoryData.session(RuntimeEnvironment.getApplication(), HistoryData.todayAt(10), 1000, 40, 0.75f, 1200, 2);

		ListView list = open(R.id.sport_history_iv);
		assertEquals(2, list.getAdapter().getCount());
		// distance in km as the detail shows it; time in seconds shown as hh:mm
		assertEquals("2.75", text(R.id.total_distance_tv));
		assertEquals("4000", text(R.id.total_step_count_tv));
		assertEquals("190", text(R.id.total_calories_tv));
		// Today's seconds add up to 4500 + 1200 = 5700, which is 95 minutes, shown as 01:35.
		assertEquals("01:35", text(R.id.total_time_tv));
		// otherDayThisMonth() is rebuilt here and gives the same day as the stored session.
		assertEquals(Color.parseColor("#F24949"), new CalendarProbe(main.getWindow().getDecorView(), R.id.contentPager)
				.draw().labelColor(HistoryData.otherDayThisMonth()));

		// newest first: the run of 1000 steps
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(SportfinishActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(0.75f, detail.getFloatExtra("_distance_num", 0), 0.001);
		assertEquals(1000, detail.getIntExtra("_steps", 0));
		assertEquals(40, detail.getIntExtra("_calories", 0));
		// The 1200 seconds are passed on as 00:20:00.
		assertEquals("00:20:00", detail.getStringExtra("_time_content"));
		assertEquals("route", detail.getStringExtra("locationString"));

		// a long press deletes that session only, not the whole day
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
		assertEquals(1, list.getAdapter().getCount());
		// The 9:00 session of 3000 steps is the one left, and the table drops from three rows to
		// two.
		assertEquals("3000", ((TextView) list.getAdapter().getView(0, null, list)
				.findViewById(R.id.history_main_step_count_tv)).getText().toString());
		assertEquals(2, HistoryData.count(RuntimeEnvironment.getApplication(), "veldetor_sport_table"));
	}

	@Test
	public void aSummaryStepsColumnOpensThatDayAfterAnEarlierVisit() {
		HistoryData.session(RuntimeEnvironment.getApplication(), HistoryData.daysAgo(1), 800, 30, 0.5f, 400, 1);
		// an earlier visit in which a day was tapped leaves the load count raised
		open(R.id.sport_history_iv);
		// tap needs no draw(): it works from the cell size fixed when the probe is built.
		new CalendarProbe(main.getWindow().getDecorView(), R.id.contentPager).tap(HistoryData.otherDayThisMonth());
		HistoryData.menu(main, R.id.stat_iv);

		// yesterday's column of the steps chart
		main.findViewById(R.id.layoutstep6).performClick();
		HistoryData.idle(main);
		// 800 is yesterday's only session, so the totals show that day alone.
		assertEquals("800", text(R.id.total_step_count_tv));
	}
}
