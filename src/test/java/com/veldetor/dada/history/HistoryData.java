package com.veldetor.dada.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.veldetor.dada.db.SportDbHelper;
import com.veldetor.dada.model.DeviceState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Stores test rows the way the app does: sessions as SportFragment builds them, heart rows as Main.saveRecord inserts them. */
final class HistoryData {

	static Calendar daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -days);
		return c;
	}

	static int key(Calendar c) {
		return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
	}

	static DeviceState session(Context context, Calendar c, int steps, int calories, float km, int seconds, int way) {
		DeviceState s = new DeviceState();
		s.setState(key(c));
		s.setMode(c.get(Calendar.WEEK_OF_YEAR));
		s.setTimestamp(c.getTimeInMillis());
		s.setVolume(km);
		s.setBattery(steps);
		s.setChannel(calories);
		s.setGain(seconds);
		s.setTreble(1);
		s.setBalance(way);
		s.setEq(c.get(Calendar.YEAR));
		s.setVersion(c.get(Calendar.MONTH) + 1);
		s.setLevel(c.get(Calendar.DAY_OF_MONTH));
		s.setDeviceName("route");
		new SportDbHelper(context).insertRecord(s);
		return s;
	}

	static void heart(Context context, Calendar c, int hrv, int heartRate) {
		SQLiteDatabase db = new SportDbHelper(context).getReadableDatabase();
		ContentValues values = new ContentValues();
		values.put("Heart_rate", String.valueOf(heartRate));
		values.put("Heart_age", "30");
		values.put("HRV_value", String.valueOf(hrv));
		values.put("Mood", "2.5");
		values.put("Week", c.get(Calendar.WEEK_OF_YEAR));
		values.put("st", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(c.getTime()));
		values.put("Ecg_data", "ecg-" + hrv);
		db.insert("heartrate", null, values);
		db.close();
	}

	static int count(Context context, String table) {
		SQLiteDatabase db = new SportDbHelper(context).getReadableDatabase();
		android.database.Cursor c = db.rawQuery("select count(*) from " + table, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		db.close();
		return n;
	}
}
