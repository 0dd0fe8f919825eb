/*
 * Turns the alarm on or off from the settings switch, working on shared fields of Set_up.
 * Switching on reloads the saved "HH : MM" text, shows it, sets clockState to 1, sets calendar to
 * that time today and calls scheduleAlarm. Switching off sets clockState to 0 and cancels any
 * pending alarm.
 */
package com.veldetor.dada.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import java.util.Calendar;

/**
 * 闹钟开启/关闭开关的点击事件监听器类
 */
class AlarmSwitchListener implements OnCheckedChangeListener {

	final Set_up activity;

	AlarmSwitchListener(Set_up activity) {
		this.activity = activity;
	}

	// Switch的点击事件
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			SharedPreferences sharedPreferences = activity
					.getSharedPreferences("clock", Context.MODE_PRIVATE);
			activity.clockText = sharedPreferences.getString(
					"clock", "00 : 00");
			activity.clockView.setText(activity.clockText);
			activity.clockState = 1;

			// The text must keep the " : " separator: "07 : 30" splits to {"07", "30"}, giving
			// hour 7 and minute 30, while the default "00 : 00" gives midnight.
			String[] times = activity.clockText.split(" : ");
			activity.calendar.setTimeInMillis(System.currentTimeMillis());
			activity.calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(times[0]));
			activity.calendar.set(Calendar.MINUTE, Integer.valueOf(times[1]));
			activity.calendar.set(Calendar.SECOND, 0);
			activity.calendar.set(Calendar.MILLISECOND, 0);
			activity.scheduleAlarm();
		} else {
			activity.clockState = 0;
			if (null != activity.alarmIntent) {
				activity.alarmManager.cancel(activity.alarmIntent);
			}
		}
	}
}
