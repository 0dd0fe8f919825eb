/*
 * Builds the result screen from the Intent Main sends at the end of a measurement. It checks the
 * shown values and the HRV gauge's last frame, that the same values go on to HealthyShareActivity,
 * and that the back button finishes the screen. The static result helper is shared with
 * HealthyShareActivityTest.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldetor.dada.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The result screen, opened as Main opens it at the end of a measurement. */
@RunWith(RobolectricTestRunner.class)
public class HealthyfinishActivityTest {

	/**
	 * Extras come in the order hrv, heartRate, heartAge, mood; mood is put as a double.
	 * TIME_CONTENT and ECG_DATA are fixed, so share tests can expect the same title text.
	 */
	static Intent result(int hrv, int heartRate, int heartAge, double mood) {
		return new Intent()
				.putExtra(HealthyfinishActivity.HRV_VALUE, hrv)
				.putExtra(HealthyfinishActivity.HEART_RATE, heartRate)
				.putExtra(HealthyfinishActivity.HEART_AGE, heartAge)
				.putExtra(HealthyfinishActivity.HEART_MOOD, mood)
				.putExtra(HealthyfinishActivity.TIME_CONTENT, "2024-05-06")
				.putExtra(HealthyfinishActivity.ECG_DATA, "10,-20,300,-900,40,5,0,1,2");
	}

	@Test
	public void showsTheResultAndHandsItToTheShareScreen() throws Exception {
		ActivityController<HealthyfinishActivity> c =
				Robolectric.buildActivity(HealthyfinishActivity.class, result(45, 72, 35, 55)).setup();
		HealthyfinishActivity a = c.get();
		// HRV 45 gives the hrv_better label with "(45)" after it, and state heart_level_two. Mood
		// 55 is a double, so it is shown as "55.0".
		assertEquals(a.getString(R.string.hrv_better) + "(45)", ((TextView) a.findViewById(R.id.hrv_tv)).getText().toString());
		assertEquals(a.getString(R.string.heart_level_two), ((TextView) a.findViewById(R.id.hrv_state_tv)).getText().toString());
		assertEquals("72", ((TextView) a.findViewById(R.id.Heart_rate_tv)).getText().toString());
		assertEquals("35", ((TextView) a.findViewById(R.id.heart_age_tv)).getText().toString());
		assertEquals("55.0", ((TextView) a.findViewById(R.id.Mood_value_tv)).getText().toString());

		// The gauge sweeps from its default frame and, for the middle band, stops on its frame.
		ImageView gauge = (ImageView) a.findViewById(R.id.hrv_bg_iv);
		// The gauge's timer runs in real time: this polls up to 30 times at 100 ms, about 3
		// seconds, until the activity clears timer, so the last frame has been set.
		for (int i = 0; i < 30 && a.timer != null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(R.drawable.hrv_better_bg, shadowOf(gauge.getDrawable()).getCreatedFromResId());

		a.findViewById(R.id.health_shareId).performClick();
		// Share passes on heart rate, heart age and date unchanged from the Intent that opened
		// this screen.
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(HealthyShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals(72, share.getIntExtra(HealthyfinishActivity.HEART_RATE, 0));
		assertEquals(35, share.getIntExtra(HealthyfinishActivity.HEART_AGE, 0));
		assertEquals("2024-05-06", share.getStringExtra(HealthyfinishActivity.TIME_CONTENT));

		a.findViewById(R.id.health_etails_backId).performClick();
		assertTrue(a.isFinishing());
	}
}
