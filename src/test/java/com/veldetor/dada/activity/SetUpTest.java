/*
 * Tests the settings screen Set_up: unbinding the headset, clearing stored sport data, the rows
 * for update check, feedback, firmware update and About, the About screen, and the daily reminder
 * from time picker to posted notification. Rows that delete data ask first in a dialog, which
 * confirm() clicks through. State is checked where it lands: PrefsStore, the SQLite tables of
 * SportDbHelper, the AlarmManager shadow and the NotificationManager shadow.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.db.SportDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The settings screen (Set_up), its dialogs, the daily reminder and About. */
@RunWith(RobolectricTestRunner.class)
public class SetUpTest {

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps a row that asks first, then the dialog's confirm button. */
	private static void confirm(Set_up setUp, int row) {
		// Relies on the row click showing a dialog; the latest dialog is then the one this click
		// opened.
		setUp.findViewById(row).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
	}

	@Test
	public void unbindForgetsTheHeadset() {
		Context app = RuntimeEnvironment.getApplication();
		PrefsStore prefs = new PrefsStore(app, "veldetor_dada_saveUser");
		// Saved before the screen is built, because Set_up reads the bound headset when it starts.
		prefs.setHeadsetMac("00:11:22:33:44:55");
		prefs.setHeadsetName("Dada headset");
		Set_up setUp = Robolectric.setupActivity(Set_up.class);
		assertEquals("Dada headset", text(setUp, R.id.bindmac_tv));
		assertEquals("V1.0", text(setUp, R.id.subVersions_app));

		confirm(setUp, R.id.unbindmac_rl);

		// Unbinding removes the stored address and changes the label to the unbounded string.
		assertNull(prefs.getHeadsetMac());
		assertEquals(app.getString(R.string.unbounded), text(setUp, R.id.bindmac_tv));
	}

	@Test
	public void clearAllDataEmptiesBothTables() {
		SQLiteDatabase db = new SportDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// One row in each table, so a count of zero shows that rows were deleted rather than never
		// present.
		db.execSQL("INSERT INTO heartrate (Heart_rate) VALUES (70)");
		db.execSQL("INSERT INTO veldetor_sport_table (sport_steps) VALUES (1200)");
		Set_up setUp = Robolectric.setupActivity(Set_up.class);

		confirm(setUp, R.id.Clear_alldata_ll);

		// A new helper reads back what Set_up wrote through its own connection.
		db = new SportDbHelper(setUp).getReadableDatabase();
		assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, "heartrate"));
		assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, "veldetor_sport_table"));
	}

	@Test
	public void rowsCheckForUpdateAndOpenFeedbackAboutAndFirmwareUpdate() {
		Set_up setUp = Robolectric.setupActivity(Set_up.class);
		setUp.findViewById(R.id.update_app_rl).performClick();
		// With no newer build available, the update row only shows the no_newapk toast.
		assertEquals(setUp.getString(R.string.no_newapk), ShadowToast.getTextOfLatestToast());

		setUp.findViewById(R.id.feedback_ll).performClick();
		// The feedback chooser is started through the application context, so it is read from the
		// application's shadow, not the activity's.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(setUp.getApplication()).getNextStartedActivity().getAction());

		setUp.findViewById(R.id.headsetUpdate_ll).performClick();
		assertEquals(UpdateOTA.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());

		// Checked on a fresh instance; the About row both starts AboutActivity and finishes
		// Set_up.
		setUp = Robolectric.setupActivity(Set_up.class);
		setUp.findViewById(R.id.about_app_ll).performClick();
		assertEquals(AboutActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
		assertTrue(setUp.isFinishing());
	}

	@Test
	public void aboutShowsTheVersionOpensTheWebsiteAndGoesBack() {
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		assertEquals("V1.0", text(about, R.id.subVersions));
		// The brands view opens its web link with ACTION_VIEW.
		about.findViewById(R.id.brands).performClick();
		Intent link = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://www.vendor.example", link.getDataString());

		// Back does not just finish: it starts Set_up again and then finishes About.
		about.findViewById(R.id.about_backId).performClick();
		assertEquals(Set_up.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		assertTrue(about.isFinishing());
	}

	@Test
	public void reminderIsScheduledAtTheChosenTimeAndPostsTheNotification() throws Exception {
		// The controller is kept so the screen can be destroyed and reopened at the end.
		ActivityController<Set_up> controller = Robolectric.buildActivity(Set_up.class).setup();
		Set_up setUp = controller.get();
		// record_back opens a TimePickerDialog; updateTime sets 7:30 and the positive button
		// applies it.
		setUp.findViewById(R.id.record_back).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(7, 30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Hour and minute are shown with two digits and separated by " : ".
		assertEquals("07 : 30", text(setUp, R.id.setup_tv_clock));
		// Turning the switch on schedules the reminder at the chosen time.
		setUp.findViewById(R.id.switchbutton).performClick();

		ShadowAlarmManager alarms = shadowOf((AlarmManager) setUp.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
		// The alarm fires at 07:30 local time and repeats once a day.
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

		// Sending the alarm's PendingIntent delivers it; idling runs the receiver, which posts
		// notification 1222 with the ready text.
		alarm.operation.send();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		NotificationManager notifications = (NotificationManager) setUp.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(setUp.getString(R.string.ready), shadowOf(notifications).getNotification(1222)
				.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());

		// Reopened with the reminder on, the screen keeps the chosen time.
		controller.pause().stop().destroy();
		setUp = Robolectric.setupActivity(Set_up.class);
		assertEquals("07 : 30", text(setUp, R.id.setup_tv_clock));
		// Reopening with the reminder on schedules the alarm again at the saved 07:30.
		at.setTimeInMillis(alarms.getNextScheduledAlarm().triggerAtTime);
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
	}
}
