/*
 * Runs the settings screen: headset binding, app version, daily alarm, update check, feedback,
 * data clearing and about. Every tap goes through onClick's switch on view id, and the confirm
 * dialogs and the time picker pass work to listener classes that are given this activity. The
 * alarm time lives in the shared calendar field: the picker starts from the current clock, and
 * scheduleAlarm turns the calendar into a daily repeating broadcast. The switch state is read from
 * "clock_state" on create and written back on destroy, and the shown time is read from "clock".
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.application.DadaApplication;
import com.veldetor.dada.ble.BleController;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.db.SportDbHelper;
import com.veldetor.dada.util.SwitchButton;
import com.veldetor.dada.util.ToastUtil;
import com.veldetor.dada.view.DialogBuilder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Calendar;

public class Set_up extends Activity implements View.OnClickListener {
	private FeedbackAgent feedbackAgent;
	private ImageView backView = null;
	private RelativeLayout logoutLayout = null;
	private RelativeLayout checkUpdateLayout = null;
	TextView accountView = null;
	PrefsStore userStore = null;
	private TextView versionView = null;
	TextView clockView = null;
	private PackageManager packageManager = null;
	private PackageInfo packageInfo = null;
	private LinearLayout otaLayout = null;
	private LinearLayout clearLayout = null;
	private LinearLayout feedbackLayout = null;
	private LinearLayout aboutLayout = null;
	private LinearLayout clockLayout = null;
	private Intent intent = null;
	BleController bleController = null;
	SportDbHelper dbHelper = null;
	private String startTime = "2013年9月3日 14:44";
	private String endTime = "2014年8月23日 17:44";
	private DadaApplication app = null;
	/**
	 * Holds the alarm time. onClick resets it to now to seed the picker, and scheduleAlarm reads
	 * its time in milliseconds.
	 */
	Calendar calendar;
	AlarmManager alarmManager;
	String clockText;
	/**
	 * 1 when the alarm switch is on, else 0; onDestroy saves it to "clock_state".
	 */
	int clockState = 0;
	/**
	 * The daily alarm's PendingIntent. It is non-null only after scheduleAlarm has run, which is
	 * also the call that sets alarmManager.
	 */
	PendingIntent alarmIntent = null;
	PendingIntent repeatIntent = null;

	/**
	 * Must run after setContentView because it looks up every view, and before onCreate uses app,
	 * because it assigns app.
	 */
	private void initViews() {
		calendar = Calendar.getInstance();
		app = (DadaApplication) getApplication();
		feedbackAgent = new FeedbackAgent(this);
		feedbackAgent.sync();
		intent = new Intent();
		userStore = new PrefsStore(this, "veldetor_dada_saveUser");
		dbHelper = new SportDbHelper(this);
		bleController = BleController.getInstance(this);
		backView = (ImageView) findViewById(R.id.set_up_back);
		clockView = (TextView) findViewById(R.id.setup_tv_clock);
		logoutLayout = (RelativeLayout) findViewById(R.id.unbindmac_rl);
		accountView = (TextView) findViewById(R.id.bindmac_tv);
		versionView = (TextView) findViewById(R.id.subVersions_app);
		otaLayout = (LinearLayout) findViewById(R.id.headsetUpdate_ll);
		clearLayout = (LinearLayout) findViewById(R.id.Clear_alldata_ll);
		checkUpdateLayout = (RelativeLayout) findViewById(R.id.update_app_rl);
		feedbackLayout = (LinearLayout) findViewById(R.id.feedback_ll);
		aboutLayout = (LinearLayout) findViewById(R.id.about_app_ll);
		clockLayout = (LinearLayout) findViewById(R.id.record_back);
		backView.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		otaLayout.setOnClickListener(this);
		clearLayout.setOnClickListener(this);
		checkUpdateLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		clockLayout.setOnClickListener(this);
		// The headset name is shown only when a headset MAC is saved in "veldetor_dada_saveUser".
		// Otherwise the screen shows the app_no_headset string.
		if (userStore != null && userStore.getHeadsetMac() != null) {
			accountView.setText("" + userStore.getHeadsetName());
		} else {
			accountView.setText(getResources().getString(
					R.string.unbounded));
		}
		// Shows "V" plus the package's version name. With no name the view keeps its layout text,
		// and a missing package only prints the stack trace.
		try {
			packageManager = getPackageManager();
			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			if (packageInfo.versionName != null) {
				versionView.setText("V" + packageInfo.versionName);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		SharedPreferences sfsPreferences = getSharedPreferences("clock",
				Activity.MODE_PRIVATE);
		// With nothing saved the time reads "00 : 00", the same shape formatTime produces.
		clockText = sfsPreferences.getString("clock", "00 : 00");
		clockView.setText(clockText);
		SwitchButton ab = (SwitchButton) findViewById(R.id.switchbutton);

		ab.setOnCheckedChangeListener(new AlarmSwitchListener(this));

		SharedPreferences sPref = getSharedPreferences("clock_state",
				Activity.MODE_PRIVATE);
		clockState = sPref.getInt("clock_state", 0);

		// Any stored value other than 1 counts as off, and clockState is set to 0 or 1 to match
		// the switch.
		if (clockState == 1) {
			ab.setChecked(true);
			clockState = 1;
		} else {
			ab.setChecked(false);
			clockState = 0;
		}
	}

	/**
	 * Turns on delta updates and turns off the library's own popup, so the result goes only to
	 * UmengUpdateResultListener, then asks for an update check right away.
	 */
	private void checkUpdate() {
		UmengUpdateAgent.setDeltaUpdate(true);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateResultListener(this));
		UmengUpdateAgent.forceUpdate(this);
	}

	/**
	 * Replaces any alarm set earlier by this instance, then sets a daily wake-up broadcast at the
	 * calendar's time. With the calendar at 07:00 today and the clock at 08:30, the first alarm is
	 * at 07:00 tomorrow and repeats every 24 hours. The cancel runs only when alarmIntent is set,
	 * which happens in the same call that sets alarmManager.
	 */
	final void scheduleAlarm() {
		if (alarmIntent != null) {
			alarmManager.cancel(alarmIntent);
		}
		Intent intent = new Intent("com.veldetor.dada.util.AlarmReceiver");
		long firstTime = calendar.getTimeInMillis();
		long secondTime = firstTime + AlarmManager.INTERVAL_DAY;
		// If today's time has already passed, start tomorrow
		if (System.currentTimeMillis() > firstTime) {
			firstTime += AlarmManager.INTERVAL_DAY;
		}
		// Each call uses the same action and request code, so the system returns a matching
		// PendingIntent if one exists.
		alarmIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firstTime,
				AlarmManager.INTERVAL_DAY, alarmIntent);
	}

	/**
	 * Pads each part to two digits and joins them with " : ". Hour 7 and minute 5 give "07 : 05";
	 * hour 14 and minute 30 give "14 : 30".
	 */
	public String formatTime(int hour, int minute) {
		StringBuffer time = new StringBuffer();
		if (hour < 10) {
			time.append("0" + hour);
		} else {
			time.append(hour);
		}
		time.append(" : ");
		if (minute < 10) {
			time.append("0" + minute);
		} else {
			time.append(minute);
		}
		return time.toString();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.set_up_back:
			finish();
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
			break;
		case R.id.record_back:
			// The picker opens at the current hour and minute in 24-hour form, and the chosen time
			// goes to AlarmTimeSetListener.
			calendar.setTimeInMillis(System.currentTimeMillis());
			TimePickerDialog dialog = new TimePickerDialog(this,
					TimePickerDialog.THEME_HOLO_LIGHT,
					new AlarmTimeSetListener(this),
					calendar.get(Calendar.HOUR_OF_DAY),
					calendar.get(Calendar.MINUTE), true);
			dialog.show();
			break;
		case R.id.feedback_ll:
			feedbackAgent.startFeedbackActivity();
			break;
		case R.id.headsetUpdate_ll:
			// The shared intent object is reused, and setClass replaces its target each time. This
			// screen closes after the new one starts, as it also does for the about screen.
			intent.setClass(this, UpdateOTA.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			finish();
			break;
		case R.id.unbindmac_rl:
			// The unbind dialog appears only when a headset MAC is saved; with none saved, the tap
			// does nothing.
			if (userStore != null && userStore.getHeadsetMac() != null) {
				new DialogBuilder(this).create()
						.setTitle(getResources().getString(R.string.unbind_device_title))
						.setMessage(
								getResources().getString(
										R.string.unbind_device_message))
						.setPositiveButton(
								getResources().getString(R.string.ok),
								new SetupResetClickListener(this))
						.setNegativeButton(
								getResources().getString(R.string.cancel),
								new SetupEmptyClickListener(this)).show();
			}
			break;
		case R.id.Clear_alldata_ll:
			// Data is cleared only after the user confirms in this dialog; both buttons' listeners
			// are given this activity.
			new DialogBuilder(this).create()
					.setTitle(
							getResources().getString(R.string.clear_the_cache))
					.setMessage(
							getResources().getString(R.string.clear_the_cache_note))
					.setPositiveButton(
							getResources().getString(R.string.ok),
							new SetupClearDataClickListener(this))
					.setNegativeButton(
							getResources().getString(R.string.cancel),
							new SetupNoopClickListener(this)).show();
			break;
		case R.id.update_app_rl:
			// The toast shows before the check begins; the result arrives later through the
			// listener set in checkUpdate.
			ToastUtil.show(this,
					getResources().getString(R.string.Checking_updating));
			checkUpdate();
			break;
		case R.id.about_app_ll:
			intent.setClass(this, AboutActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_up);
		initViews();
		// app is assigned inside initViews, so this call must stay after it.
		app.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (app != null) {
			app.removeActivity(this);
		}
		SharedPreferences sfsPreferences = getSharedPreferences("clock_state",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sfsPreferences.edit();
		// Clearing first leaves only the switch state in "clock_state". This runs on every
		// destroy, so the most recent state is kept.
		editor.clear();
		editor.putInt("clock_state", clockState);
		editor.commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
