/*
 * Drives Main the way a user does into the heart-rate history screen, after HistoryData has
 * written rows straight into the heartrate table. Tests read the list through its adapter, the
 * calendar through CalendarProbe, the detail screen through the intent Main starts, and deletion
 * through the latest dialog. Each test builds its own Main and close() tears it down after every
 * test, so each test must assign controller.
 */
package com.veldetor.dada.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.veldetor.calendar.view.DateUtils;
import com.veldetor.dada.R;
import com.veldetor.dada.activity.HealthyfinishActivity;
import com.veldetor.dada.activity.Main;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HeartHistoryTest {

	private ActivityController<Main> controller;
	private Main main;

	private ListView openHistory() {
		controller = HistoryData.startMain();
		main = controller.get();
		HistoryData.menu(main, R.id.history_iImageView);
		return (ListView) main.findViewById(R.id.listview_history);
	}

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	private static String cellText(ListView list, int position, int id) {
		// Passing null as convertView asks for a new row, so the text reflects the adapter's
		// current data.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private CalendarProbe calendar() {
		return new CalendarProbe(main.getWindow().getDecorView(), R.id.contentPager).draw();
	}

	@Test
	public void measurementsShowOnTheirDayOpenAndDelete() {
		Calendar other = HistoryData.otherDayThisMonth();
		HistoryData.heart(RuntimeEnvironment.getApplication(), other, 48, 66);
		// Two rows today at 9:00 and 10:00 and one on another day of this month; the arguments run
		// hrv, then heart rate.
		HistoryData.heart(RuntimeEnvironment.getApplication(), HistoryData.todayAt(9), 55, 72);
		HistoryData.heart(RuntimeEnvironment.getApplication(), HistoryData.todayAt(10), 41, 80);

		ListView list = openHistory();
		// today's rows, newest first
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("80", cellText(list, 0, R.id.history_heartate));
		assertEquals("10:00:00", cellText(list, 0, R.id.time));
		// days with measurements are drawn red
		CalendarProbe calendar = calendar();
		assertEquals(Color.parseColor("#F24949"), calendar.labelColor(other));

		// Tapping the other day's cell switches the list to that day, leaving its single row (HRV
		// 48, rate 66).
		calendar.tap(other);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("66", cellText(list, 0, R.id.history_heartate));

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(HealthyfinishActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(48, detail.getIntExtra(HealthyfinishActivity.HRV_VALUE, 0));
		assertEquals(66, detail.getIntExtra(HealthyfinishActivity.HEART_RATE, 0));
		// Age 30 and mood 2.5 are the fixed values HistoryData.heart stores; the ECG string is
		// built from the HRV.
		assertEquals(30, detail.getIntExtra(HealthyfinishActivity.HEART_AGE, 0));
		assertEquals(2.5, detail.getDoubleExtra(HealthyfinishActivity.HEART_MOOD, 0), 0.001);
		assertEquals("ecg-48", detail.getStringExtra(HealthyfinishActivity.ECG_DATA));
		// "%tF" formats the day as yyyy-MM-dd, with no time part.
		assertEquals(String.format("%tF", other), detail.getStringExtra(HealthyfinishActivity.TIME_CONTENT));

		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
		assertEquals(0, list.getAdapter().getCount());
		// Three rows were stored and one deleted, so two remain in the table.
		assertEquals(2, HistoryData.count(RuntimeEnvironment.getApplication(), "heartrate"));
	}

	@Test
	public void pagingReachesASixWeekMonthWithAllItsDays() {
		openHistory();
		ViewPager pager = (ViewPager) main.findViewById(R.id.contentPager);
		Calendar month = Calendar.getInstance();
		month.set(Calendar.DAY_OF_MONTH, 1);
		// Advances until a month needs a sixth grid row, that is offset plus length above 35: a
		// month starting at offset 6 with 31 days needs 37 cells.
		do {
			// a swipe to the next page moves the calendar one month on
			month.add(Calendar.MONTH, 1);
			pager.setCurrentItem(pager.getCurrentItem() + 1, false);
		} while (DateUtils.getFirstDayOffset(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1)
				+ month.getActualMaximum(Calendar.DAY_OF_MONTH) <= 35);
		HistoryData.idle(main);
		assertEquals(month.get(Calendar.YEAR) + "", ((TextView) main.findViewById(R.id.show_year_view)).getText());
		month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
		// Row index 5 is the sixth row; in that example the last day sits at n = 36, key "5,1".
		assertTrue(CalendarProbe.cellOf(month).startsWith("5,"));
		assertEquals(Color.parseColor("#80000000"), calendar().labelColor(month));
	}

	@Test
	public void aSummaryDayColumnOpensThatDay() {
		Calendar today = HistoryData.daysAgo(0);
		Calendar yesterday = HistoryData.daysAgo(1);
		HistoryData.heart(RuntimeEnvironment.getApplication(), yesterday, 48, 66);
		controller = HistoryData.startMain();
		main = controller.get();
		HistoryData.menu(main, R.id.stat_iv);

		// yesterday's column of the HRV chart
		main.findViewById(R.id.layout6).performClick();
		HistoryData.idle(main);
		ListView list = (ListView) main.findViewById(R.id.listview_history);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("66", cellText(list, 0, R.id.history_heartate));
		CalendarProbe calendar = calendar();
		// cellOf places a day in its own month's grid, so the circle is checked only when
		// yesterday falls in today's month.
		if (yesterday.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
			assertTrue(calendar.circled(yesterday));
		}
		// today keeps its own colour (its day and month may be one digit)
		assertEquals(Color.parseColor("#89DAED"), calendar.labelColor(today));

		// cancelling a delete keeps the row
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, HistoryData.count(RuntimeEnvironment.getApplication(), "heartrate"));
	}
}
