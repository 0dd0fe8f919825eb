/*
 * Helpers shared by the history and statistics tests: they start Main through Robolectric, walk
 * its popup menu, run the main looper's queued work, build dates relative to now, and write or
 * count rows through SportDbHelper. Date helpers return Calendars at the current time of day
 * unless todayAt fixes the clock. The writers turn those Calendars into the column values the
 * screens read back.
 */
package com.veldetor.dada.history;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.veldetor.dada.R;
import com.veldetor.dada.activity.Main;
import com.veldetor.dada.db.SportDbHelper;
import com.veldetor.dada.model.SportRecord;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Stores test rows the way the app does: sessions as SportFragment builds them, heart rows as Main.saveRecord inserts them. */
final class HistoryData {

	static ActivityController<Main> startMain() {
		return Robolectric.buildActivity(Main.class).setup();
	}

	/** Opens Main's popup menu (its middle tab) and taps one of its items, as the user does. */
	static void menu(Main main, int item) {
		main.findViewById(R.id.RadioButton3).performClick();
		idle(main);
		shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
		idle(main);
		// Each call takes one intent off Robolectric's queue of started activities; looping until
		// null empties it.
		while (shadowOf(main).getNextStartedActivity() != null) {
			// only the screens started after this point matter to the tests
		}
	}

	static void idle(Main main) {
		shadowOf(main.getMainLooper()).idle();
	}

	static Calendar daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -days);
		return c;
	}

	/** Today at a fixed hour, so rows of one day get distinct, known times. */
	static Calendar todayAt(int hour) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	/** Another day of the current month (so it shows on the calendar's first page). */
	static Calendar otherDayThisMonth() {
		Calendar c = Calendar.getInstance();
		// Yesterday, or the 2nd when today is the 1st; it keeps the current time, and repeated
		// calls give the same day, so a test can rebuild it to look the day up.
		c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : c.get(Calendar.DAY_OF_MONTH) - 1);
		return c;
	}

	static int key(Calendar c) {
		// Packs year, 1-based month and day into one number: year 2025, month 3, day 7 gives
		// 20250307.
		return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
	}

	static SportRecord session(Context context, Calendar c, int steps, int calories, float km, int seconds, int way) {
		SportRecord s = new SportRecord();
		s.setDate(key(c));
		s.setWeek(c.get(Calendar.WEEK_OF_YEAR));
		s.setTimestamp(c.getTimeInMillis());
		s.setDistance(km);
		s.setSteps(steps);
		s.setCalories(calories);
		s.setDuration(seconds);
		s.setWeather(1);
		s.setSportWay(way);
		s.setYear(c.get(Calendar.YEAR));
		s.setMonth(c.get(Calendar.MONTH) + 1);
		s.setDay(c.get(Calendar.DAY_OF_MONTH));
		s.setRoute("route");
		new SportDbHelper(context).insertRecord(s);
		return s;
	}

	static void heart(Context context, Calendar c, int hrv, int heartRate) {
		// Values are stored as strings except Week; each call opens its own helper and closes the
		// database when done.
		SQLiteDatabase db = new SportDbHelper(context).getReadableDatabase();
		ContentValues values = new ContentValues();
		values.put("Heart_rate", String.valueOf(heartRate));
		values.put("Heart_age", "30");
		values.put("HRV_value", String.valueOf(hrv));
		values.put("Mood", "2.5");
		values.put("Week", c.get(Calendar.WEEK_OF_YEAR));
		// The "st" timestamp is local time to the second, so todayAt(10) stores a time part of
		// 10:00:00.
		values.put("st", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(c.getTime()));
		values.put("Ecg_data", "ecg-" + hrv);
		db.insert("heartrate", null, values);
		db.close();
	}

	static int count(Context context, String table) {
		SQLiteDatabase db = new SportDbHelper(context).getReadableDatabase();
		android.database.Cursor c = db.rawQuery("select count(*) from " + table, null);
		// count(*) always returns one row, so moveToFirst always finds it.
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		db.close();
		return n;
	}
}
