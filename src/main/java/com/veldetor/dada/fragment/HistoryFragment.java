/*
 * Shows the saved heart-rate measurements for one day under a swipeable calendar. onCreateView
 * opens SportDbHelper, loads every heartrate row into records and binds the list to HistoryAdapter
 * and the click and long-click listeners. When the calendar reports a date, the first
 * onDateSelected after the view is built reloads the rows and removes those from other days.
 * records is the one list the adapter and listeners index by position, so it must stay in step
 * with the ListView.
 */
package com.veldetor.dada.fragment;

import android.app.Fragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldetor.calendar.view.CalendarDate;
import com.veldetor.calendar.view.CalendarListener;
import com.veldetor.calendar.view.CalendarManager;
import com.veldetor.calendar.view.CalendarPagerAdapter;
import com.veldetor.calendar.view.CalendarView;
import com.veldetor.calendar.view.SlideListener;
import com.veldetor.dada.R;
import com.veldetor.dada.db.SportDbHelper;
import com.veldetor.dada.model.Record;
import com.veldetor.dada.util.AppSettings;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class HistoryFragment extends Fragment implements View.OnClickListener,
		CalendarListener {
	/**
	 * Day wanted when SummaryFragment.launchedDetail is set, written as year*10000 + month*100 +
	 * day, so month 3, day 7 of year Y is Y*10000 + 307.
	 */
	public static int selectedDay = 0;
	/**
	 * onCreateView sets this to 0, and only the onDateSelected call that raises it to 1 reloads
	 * and filters.
	 */
	public static int loadCount = 0;
	/**
	 * When true, and neither launchedDetail nor jumpToToday applies, records are kept for the
	 * calendar's selected date instead of today; onCreateView resets it to false.
	 */
	public static boolean useCustomDate = false;

	private String tag = SportHistoryFragment.class.getSimpleName();

	private ViewPager datePager = null;
	private TextView yearText = null;
	private TextView monthText = null;

	private CalendarView[] dateItems;

	private ImageView todayButton = null;
	Button toggleButton;
	private View rootView = null;
	private String todayKey = "";

	/**
	 * Set by the back-to-today button and cleared at the end of every onDateSelected, so it
	 * affects at most one call.
	 */
	private boolean jumpToToday = false;

	/**
	 * Raw list of Record shared with HistoryAdapter and the item listeners; loadRecords clears and
	 * refills this same object instead of replacing it.
	 */
	ArrayList records = new ArrayList();;

	SportDbHelper dbHelper;

	CalendarManager pageHelper = new CalendarManager();
	BaseAdapter adapter = new HistoryAdapter(this);
	ListView historyList;

	AdapterView.OnItemClickListener itemClickListener = new HistoryItemClickListener(
			this);
	AdapterView.OnItemLongClickListener itemLongClickListener = new HistoryItemLongClickListener(
			this);

	public HistoryFragment() {
		Date dt = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		todayKey = sdf.format(dt);
	}

	private void initViews() {
		todayButton = (ImageView) rootView.findViewById(R.id.backtotoday);
		datePager = (ViewPager) rootView.findViewById(R.id.contentPager);

		yearText = (TextView) rootView.findViewById(R.id.show_year_view);
		monthText = (TextView) rootView.findViewById(R.id.show_month_view);

		dateItems = pageHelper.createDefaultViews(this.getActivity(), 5, this);

		initPager();

		todayButton.setOnClickListener(this);
	}

	private void initPager() {
		CalendarPagerAdapter mAdapter = new CalendarPagerAdapter(dateItems);
		datePager.setAdapter(mAdapter);
		datePager.setCurrentItem(498);
		datePager.setOnPageChangeListener(new SlideListener(mAdapter));
	}

	/**
	 * Clears records, then reads every heartrate row into it, newest id first, and returns that
	 * same list; id maps to code, Heart_rate to name, Heart_age to path, HRV_value to title, Week
	 * to level, Mood to extra, st to createdAt and Ecg_data to note.
	 */
	private ArrayList loadRecords() {

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		db.beginTransaction();
		records.clear();
		Cursor cursor = null;
		try {

			cursor = db.query(false, "heartrate",
					new String[] { "id", "st",
							"HRV_value", "Heart_age",
							"Week", "Heart_rate",
							"Mood", "Ecg_data" },
					null, null, null, null, " id desc",
					null);

			while (cursor.moveToNext()) {
				Record record = new Record();
				record.code = cursor.getInt(cursor.getColumnIndex("id"));
				record.name = cursor.getString(cursor
						.getColumnIndex("Heart_rate"));
				record.path = cursor.getString(cursor
						.getColumnIndex("Heart_age"));
				record.title = cursor.getString(cursor
						.getColumnIndex("HRV_value"));
				record.level = cursor.getInt(cursor
						.getColumnIndex("Week"));
				record.extra = cursor.getString(cursor.getColumnIndex("Mood"));

				// st must have the form yyyy-MM-dd HH:mm:ss; a row that fails to parse ends the
				// loop through the catch, and only the rows read before it are kept.
				record.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
						Locale.getDefault()).parse(cursor.getString(cursor
						.getColumnIndex("st")));
				record.note = cursor.getString(cursor
						.getColumnIndex("Ecg_data"));
				records.add(record);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed, the transaction ended and the database closed on every path,
			// including exceptions.
			if (cursor != null) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}

		return records;
	}

	/**
	 * Returns only the time of day as HH:mm:ss in the default time zone; the result stays null if
	 * formatting throws.
	 */
	public String formatTime(long timeInMilliseconds) {
		String result = null;
		Date date = new Date(timeInMilliseconds);
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		try {
			result = formatter.format(date);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public void onCellSizeChanged(int cellSize) {

	}

	/**
	 * Appending "" passes setText a string, since an int would be looked up as a resource id;
	 * months below 10 get a leading zero, so 3 shows as 03 and 12 stays 12.
	 */
	public void showTime(int year, int month) {
		yearText.setText(year + "");
		if (month < 10) {
			monthText.setText("0" + month);
		} else {
			monthText.setText(month + "");
		}
	}

	@Override
	public void onDateSelected(CalendarDate date) {
		loadCount++;
		if (loadCount < 2) {
			loadRecords();

			Iterator r = records.iterator();
			while (r.hasNext()) {
				Record record = (Record) r.next();
				long time = record.createdAt.getTime();

				Date currentTime = new Date(time);
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-d",
						Locale.getDefault());
				GregorianCalendar gc = new GregorianCalendar();
				gc.setTime(currentTime);
				String dateString = formatter.format(gc.getTime());
				// record date as a yyyymmdd number
				int days = (Integer.parseInt(String.valueOf(dateString).split(
						"-")[0]) * 10000)
						+ (Integer.parseInt(String.valueOf(dateString)
								.split("-")[1]) * 100)
						+ (Integer.parseInt(String.valueOf(dateString)
								.split("-")[2]) * 1);
				// The filters are checked in this order: with launchedDetail, keep records whose
				// day number equals selectedDay; with jumpToToday or without useCustomDate, keep
				// those whose yyyy-M-d text equals today's; otherwise keep those matching the
				// selected CalendarDate's toString().
				if (SummaryFragment.launchedDetail) {
					if (days != selectedDay) {
						r.remove();
					}
				} else {

					if (jumpToToday) {
						Date dt = new Date();
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
						if (!dateString.equals(sdf.format(dt))) {

							r.remove();
						}
					} else {
						if (!useCustomDate) {

							Date dt = new Date();
							SimpleDateFormat sdf = new SimpleDateFormat(
									"yyyy-M-d");
							if (!dateString.equals(sdf.format(dt))) {
								r.remove();
							}
						} else {
							if (!dateString.equals(date.toString())) {
								r.remove();
							}
						}
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
		jumpToToday = false;
	}

	@Override
	public void onMonthChanged(CalendarDate date) {
		showTime(date.year, date.month);
	}

	@Override
	public void onClick(View button) {
		switch (button.getId()) {
		case R.id.backtotoday: {
			// Setting jumpToToday before the refresh makes the next onDateSelected keep only
			// today's records.
			jumpToToday = true;
			pageHelper.refresh();
		}

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Order matters here: dbHelper must exist before loadRecords, and loadCount is zeroed so
		// that the calendar's first onDateSelected reloads and filters the list.
		rootView = inflater.inflate(R.layout.main_healthy_history, container, false);
		dbHelper = new SportDbHelper(this.getActivity());
		loadRecords();
		AppSettings.heartRateMode = true;
		loadCount = 0;
		useCustomDate = false;
		AppSettings.heartRateMode = true;

		Date dt = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMd");
		todayKey = sdf.format(dt);

		historyList = (ListView) rootView.findViewById(R.id.listview_history);
		historyList.setAdapter(adapter);
		historyList.setOnItemClickListener(itemClickListener);
		historyList.setOnItemLongClickListener(itemLongClickListener);
		initViews();

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Paired with the heartRateMode = true set in onCreateView.
		AppSettings.heartRateMode = false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// The page end here and the page start in onResume use the same name, so the analytics
		// library can pair them.
		MobclickAgent.onPageEnd("Healthy_historyFrament");
	}

	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("Healthy_historyFrament");

	}
}
