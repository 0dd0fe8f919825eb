/*
 * Shows a calendar pager and, for the chosen day, a list of sport records read through
 * SportDbHelper, with their summed distance, steps, calories and hh:mm time. onCreateView inflates
 * the layout and initViews wires the views, calendar and listeners; onActivityCreated then loads
 * today unless SummaryFragment.launchedDetail is set. Calendar callbacks arrive in onDateSelected,
 * which loads only on its first call since initViews reset loadCount, choosing savedDate, today or
 * the tapped date in that order of priority. Tapping a row opens SportfinishActivity with that
 * record's values. A long press goes through HistoryLongClickListener, which reaches records,
 * adapter and dbHelper to delete one.
 */
package com.veldetor.dada.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.veldetor.dada.activity.SportfinishActivity;
import com.veldetor.dada.data.RecordAdapter;
import com.veldetor.dada.db.SportDbHelper;
import com.veldetor.dada.model.SportRecord;
import com.veldetor.dada.util.AppSettings;
import com.veldetor.dada.util.ByteUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SportHistoryFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, CalendarListener {

	private String tag = SportHistoryFragment.class.getSimpleName();

	private View rootView = null;

	/**
	 * Created in initViews; DeleteRecordClickListener also uses it to remove rows.
	 */
	SportDbHelper dbHelper = null;

	RecordAdapter adapter = null;

	/**
	 * SportRecord objects for the shown date. DeleteRecordClickListener removes entries by list
	 * position, so this list must stay in the same order as the adapter's rows.
	 */
	ArrayList records = null;

	private ListView listView = null;

	private TextView distanceText = null;

	private TextView stepsText = null;

	private TextView caloriesText = null;

	private TextView timeText = null;

	private CalendarView[] calendarCells;

	private ViewPager pager = null;

	private TextView yearText = null;

	private TextView monthText = null;

	private CalendarManager calendarHelper = new CalendarManager();

	private ImageView todayButton = null;

	/**
	 * Date key of the last saved or tapped date, built as year*10000 + month*100 + day.
	 */
	private int selectedDate = 0;

	private Intent intent = null;

	/**
	 * Set by the today button and cleared by the onDateSelected call that acts on it.
	 */
	private boolean jumpToToday = false;

	/**
	 * Static, so shared across instances; it counts onDateSelected calls since initViews last
	 * reset it.
	 */
	public static int loadCount = 0;

	/**
	 * Static date key that onDateSelected loads instead of the calendar's date while
	 * SummaryFragment.launchedDetail is true.
	 */
	public static int savedDate = 0;

	/**
	 * Needs rootView already inflated, so it is called only from onCreateView.
	 */
	private void initViews() {
		intent = new Intent();
		dbHelper = new SportDbHelper(getActivity());
		adapter = new RecordAdapter(getActivity());

		listView = (ListView) rootView.findViewById(R.id.listview_sport_history);

		distanceText = (TextView) rootView.findViewById(R.id.total_distance_tv);
		stepsText = (TextView) rootView.findViewById(R.id.total_step_count_tv);
		caloriesText = (TextView) rootView.findViewById(R.id.total_calories_tv);
		timeText = (TextView) rootView.findViewById(R.id.total_time_tv);
		todayButton = (ImageView) rootView.findViewById(R.id.backtotoday);

		pager = (ViewPager) rootView.findViewById(R.id.contentPager);
		yearText = (TextView) rootView.findViewById(R.id.show_year_view);
		monthText = (TextView) rootView.findViewById(R.id.show_month_view);

		// Reset before the views are built, because building them already reports dates.
		loadCount = 0;
		calendarCells = calendarHelper.createDefaultViews(getActivity(), 5,
				this);
		initPager();

		todayButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		// longClickListener is built by its field initializer, so it already exists here.
		listView.setOnItemLongClickListener(longClickListener);

	}

	private void initPager() {
		CalendarPagerAdapter pagerAdapter = new CalendarPagerAdapter(
				calendarCells);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(498);
		pager.setOnPageChangeListener(new SlideListener(pagerAdapter));
	}

	/**
	 * Reads every record for one date key, shows them, and recomputes the four totals from the
	 * same list.
	 */
	private void loadRecords(int dateKey) {
		records = dbHelper.querySportByDate(dateKey);

		// The adapter is attached to the list view only in this branch; for a date with no
		// records, the adapter is just cleared.
		if (records.size() > 0) {
			adapter.replaceRecords(records);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			adapter.clearRecords();
		}
		// Steps, calories and duration are summed as ints, and the duration sum is treated as
		// seconds below.
		int time = 0;
		int calorie = 0;
		int step = 0;
		float distance = 0;
		for (int i = 0; i < records.size(); i++) {
			distance += ((SportRecord) records.get(i)).getDistance();
			step += ((SportRecord) records.get(i)).getSteps();
			calorie += ((SportRecord) records.get(i)).getCalories();
			time += ((SportRecord) records.get(i)).getDuration();
		}
		// Distances are kept in km, as the detail screen shows them; rounded to two decimals, so a
		// sum of 3.3333 is shown as 3.33.
		float disNum = Math.round(distance * 100.0) / 100.0F;

		distanceText.setText(String.valueOf(disNum));
		stepsText.setText(String.valueOf(step));// 总步数
		caloriesText.setText(String.valueOf(calorie));

		// total time (seconds) shown as hh:mm, each part padded to two digits
		String settimeHour = "0" + time / 3600;
		String settimeMinute = "0" + time / 60 % 60;

		// Example: 4500 s (75 minutes) gives "01", and "015" is cut to "15", so "01:15". From ten
		// hours on, the hour is written unpadded, so 360000 s gives "100:00".
		if ((time / 3600) < 10) {
			settimeHour = settimeHour.substring(settimeHour.length() - 2,
					settimeHour.length());
		} else {
			settimeHour = "" + time / 3600;
		}
		// Minutes are always 0 to 59, so keeping the last two characters always yields two digits.
		settimeMinute = settimeMinute.substring(settimeMinute.length() - 2,
				settimeMinute.length());

		timeText.setText(settimeHour + ":" + settimeMinute);

	}

	@Override
	public void onCellSizeChanged(int newCellHeight) {
		Log.i(tag, "onMesureCellHeight");
	}

	/**
	 * Months below 10 get a leading zero, so 3 shows as 03; the year is shown as is.
	 */
	public void setYearMonth(int year, int month) {
		yearText.setText("" + year);
		if (month < 10) {
			monthText.setText("0" + month);
		} else {
			monthText.setText("" + month);
		}

	}

	@Override
	public void onDateSelected(CalendarDate selectedDate) {
		// Only the first call since initViews reset the counter loads anything; later calls do
		// nothing.
		loadCount++;
		if (loadCount < 2) {
			if(SummaryFragment.launchedDetail){
				this.selectedDate = savedDate;
				synchronized (this) {
					loadRecords(this.selectedDate);
				}				
			}else if (jumpToToday) {
				// Today's records are loaded without changing this.selectedDate.
				loadRecords(ByteUtils.todayKey());
				jumpToToday = false;
			} else {
				// date key in the form yyyyMMdd
				this.selectedDate = selectedDate.year * 10000
						+ selectedDate.month * 100 + selectedDate.day * 1;
				synchronized (this) {
					loadRecords(this.selectedDate);// selectedDate 当前日历时间
				}				
			}
		}
	}

	@Override
	public void onMonthChanged(CalendarDate date) {
		Log.i(tag, "changeDate");
		setYearMonth(date.year, date.month);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i(tag, "onActivityCreated");
		// Runs after onCreateView, so without launchedDetail, today's records replace anything an
		// earlier onDateSelected call loaded.
		if (!SummaryFragment.launchedDetail) {
			loadRecords(ByteUtils.todayKey());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backtotoday:
			// Set before refresh() so that any onDateSelected call it causes takes the today
			// branch.
			jumpToToday = true;
			calendarHelper.refresh();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.main_sport_history, container,
				false);
		initViews();
		// True while this fragment exists; onDestroy sets it back to false.
		AppSettings.sportMode = true;
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppSettings.sportMode = false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The record is looked up by row position in the adapter and its fields are copied into
		// extras; the same Intent object is reused across clicks.
		if (adapter != null) {
			intent.setClass(getActivity(), SportfinishActivity.class);
			Bundle bundle = new Bundle();
			bundle.putFloat("_distance_num", adapter.getRecord(position)
					.getDistance());
			bundle.putInt("_steps", adapter.getRecord(position).getSteps());
			bundle.putInt("_calories", adapter.getRecord(position).getCalories());

			bundle.putString("locationString", adapter.getRecord(position)
					.getRoute());

			bundle.putString(
					"_time_content",
					ByteUtils.formatTime(adapter.getRecord(position).getDuration() * 1000));

			bundle.putString("_Currenttime_date", ByteUtils.formatDate(adapter
					.getRecord(position).getTimestamp()));

			intent.putExtras(bundle);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.zoom_enter,
					R.anim.bottomtotop);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name matches the one passed to onPageStart in onResume.
		MobclickAgent.onPageEnd("SportHistoryFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SportHistoryFragment");
	}

	/**
	 * The initializer runs at construction, before initViews attaches the listener; it is given
	 * this fragment so it can reach records, adapter and dbHelper.
	 */
	AdapterView.OnItemLongClickListener longClickListener = new HistoryLongClickListener(this);
	
	
}
