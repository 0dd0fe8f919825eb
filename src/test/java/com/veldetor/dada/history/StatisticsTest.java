/*
 * Fills the sport and heart tables through HistoryData, opens Main's statistics screen through its
 * popup menu and reads the figures it shows as strings. The first test covers the seven-day view.
 * The second switches to the four-week view with stat_month and idles the looper so its work runs.
 * The third checks a zero reading in that view.
 */
package com.veldetor.dada.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.activity.Main;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

	private ActivityController<Main> controller;
	private Main activity;

	private void openStat() {
		controller = HistoryData.startMain();
		activity = controller.get();
		HistoryData.menu(activity, R.id.stat_iv);
	}

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void sevenDaySummaryShowsTheWeek() {
		Calendar today = HistoryData.daysAgo(0);
		Calendar twoDaysAgo = HistoryData.daysAgo(2);
		HistoryData.session(RuntimeEnvironment.getApplication(), today, 3000, 150, 2.0f, 1800, 1);
		HistoryData.session(RuntimeEnvironment.getApplication(), today, 500, 20, 0.4f, 300, 2);
		HistoryData.session(RuntimeEnvironment.getApplication(), twoDaysAgo, 1000, 50, 0.8f, 600, 1);
		HistoryData.heart(RuntimeEnvironment.getApplication(), HistoryData.daysAgo(1), 50, 65);
		HistoryData.heart(RuntimeEnvironment.getApplication(), today, 60, 70);
		HistoryData.heart(RuntimeEnvironment.getApplication(), today, 40, 80);

		openStat();

		// steps (sport_steps) and calories per day
		assertEquals("3500", text(R.id.s_max));
		// The minimum is 1000, not 0, so days without steps are left out of it.
		assertEquals("1000", text(R.id.s_min));
		// The average divides by all seven days: (3500 + 1000) / 7 = 642.9, shown as 642; for
		// calories (170 + 50) / 7 gives 31.
		assertEquals("642", text(R.id.s_average));
		assertEquals("3500", text(R.id.t_taday_steps));
		assertEquals("170", text(R.id.c_max));
		assertEquals("50", text(R.id.c_min));
		assertEquals("31", text(R.id.c_average));
		assertEquals("170", text(R.id.t_taday_cals));
		// HRV (HRV_value) and heart rate (Heart_rate); the newest row is the latest
		assertEquals("60", text(R.id.hrv_max));
		assertEquals("40", text(R.id.hrv_min));
		// Both of today's rows share one timestamp; the expected 40 and 80 are those of the second
		// row stored.
		assertEquals("40", text(R.id.hrv_new));
		assertEquals("80", text(R.id.heart_max));
		assertEquals("65", text(R.id.heart_min));
		assertEquals("80", text(R.id.newheart));
		// the pre-draw listeners place the day icons: none on a day without steps
		assertEquals(View.GONE, activity.findViewById(R.id.s_a).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.s_g).getVisibility());
		// columns run oldest to newest: day7 is today
		assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(R.id.heart_day7));
	}

	@Test
	public void fourWeekSummaryShowsWeekTotals() {
		Calendar today = HistoryData.daysAgo(0);
		Calendar twoWeeksAgo = HistoryData.daysAgo(14);
		// a year back, in this week's number: not one of the four weeks
		Calendar yearAgo = HistoryData.daysAgo(0);
		yearAgo.add(Calendar.YEAR, -1);
		// Setting the week number after going back a year gives a row whose Week column equals
		// this week's; the expected maxima of 4000 and 55 show that its 9000 steps and HRV 99 are
		// left out.
		yearAgo.set(Calendar.WEEK_OF_YEAR, today.get(Calendar.WEEK_OF_YEAR));
		HistoryData.session(RuntimeEnvironment.getApplication(), yearAgo, 9000, 900, 7f, 5000, 1);
		HistoryData.heart(RuntimeEnvironment.getApplication(), yearAgo, 99, 150);
		HistoryData.session(RuntimeEnvironment.getApplication(), today, 4000, 200, 3.0f, 2400, 1);
		HistoryData.session(RuntimeEnvironment.getApplication(), twoWeeksAgo, 2000, 100, 1.5f, 1200, 1);
		HistoryData.heart(RuntimeEnvironment.getApplication(), HistoryData.daysAgo(21), 45, 100);
		HistoryData.heart(RuntimeEnvironment.getApplication(), HistoryData.daysAgo(21), 30, 50);
		HistoryData.heart(RuntimeEnvironment.getApplication(), today, 55, 62);
		HistoryData.heart(RuntimeEnvironment.getApplication(), today, 35, 90);

		openStat();
		activity.findViewById(R.id.stat_month).performClick();
		HistoryData.idle(activity);

		assertEquals("4000", text(R.id.sw_max));
		assertEquals("2000", text(R.id.sw_min));
		// Averages run over four weeks, empty ones included: (4000 + 2000) / 4 = 1500 steps and
		// (200 + 100) / 4 = 75 calories.
		assertEquals("1500", text(R.id.sw_average));
		assertEquals("4000", text(R.id.tw_taday_steps));
		assertEquals("200", text(R.id.cw_max));
		assertEquals("100", text(R.id.cw_min));
		assertEquals("75", text(R.id.cw_average));
		assertEquals("200", text(R.id.tw_taday_cals));
		// HRV 55 and 30 and rates 100 and 50 come from this week's rows and the rows from 21 days
		// back; the year-old 99 and 150 are not among them.
		assertEquals("55", text(R.id.hrv_max_week));
		assertEquals("30", text(R.id.hrv_min_week));
		assertEquals("100", text(R.id.heart_max_week));
		assertEquals("50", text(R.id.heart_min_week));
		// HRV icons by week: week one and four have readings, week two none
		assertEquals(View.VISIBLE, activity.findViewById(R.id.hrvWeek_a_max).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.hrvWeek_b_max).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.hrvWeek_d_max).getVisibility());
		// week one's heart-rate max sits above its min
		View max = activity.findViewById(R.id.heartWeek_a_max);
		View min = activity.findViewById(R.id.heartWeek_a_min);
		assertEquals(View.VISIBLE, min.getVisibility());
		// View y grows downwards, so week one's maximum of 100 sits at a smaller y than its
		// minimum of 50.
		assertTrue(max.getY() < min.getY());
		// The fourth column is labelled with this week's WEEK_OF_YEAR number.
		assertEquals(String.valueOf(today.get(Calendar.WEEK_OF_YEAR)), text(R.id.heart_week4));
	}

	@Test
	public void aNewestZeroReadingKeepsTheWeekMinimum() {
		HistoryData.heart(RuntimeEnvironment.getApplication(), HistoryData.daysAgo(0), 40, 70);
		HistoryData.heart(RuntimeEnvironment.getApplication(), HistoryData.daysAgo(0), 30, 60);
		HistoryData.heart(RuntimeEnvironment.getApplication(), HistoryData.daysAgo(0), 0, 0);
		openStat();
		activity.findViewById(R.id.stat_month).performClick();
		HistoryData.idle(activity);
		// The newest row reads 0 for both values; the expected minima of 30 and 60 show that it
		// does not count.
		assertEquals("30", text(R.id.hrv_min_week));
		assertEquals("60", text(R.id.heart_min_week));
	}
}
