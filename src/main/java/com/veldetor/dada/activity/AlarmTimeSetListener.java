/*
 * Handles a time picked in the dialog: formats and shows it, saves it under the "clock" key that
 * AlarmSwitchListener reads back, and sets calendar to that time today with seconds and
 * milliseconds zeroed.
 */
package com.veldetor.dada.activity;

import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.Context;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 时间选择后执行的事件监听器类
 */
class AlarmTimeSetListener implements OnTimeSetListener {

	final Set_up activity;

	AlarmTimeSetListener(Set_up activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		activity.clockText = activity.formatTime(hourOfDay, minute);
		activity.clockView.setText(activity.clockText);
		// Saved, so switching on and reopening the screen schedule this time.
		activity.getSharedPreferences("clock", Context.MODE_PRIVATE).edit()
				.putString("clock", activity.clockText).commit();
		activity.calendar.setTimeInMillis(System.currentTimeMillis());
		activity.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		activity.calendar.set(Calendar.MINUTE, minute);
		activity.calendar.set(Calendar.SECOND, 0);
		activity.calendar.set(Calendar.MILLISECOND, 0);

		// The alarm is rescheduled only while the switch is on (clockState 1); otherwise the time
		// is just stored until the switch is turned on.
		if (activity.clockState == 1) {
			activity.scheduleAlarm();
		}
	}
}
