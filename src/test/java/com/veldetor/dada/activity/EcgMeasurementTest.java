/*
 * Runs a whole ECG measurement from the headset's start key to the saved result row and the result
 * screen, driven through HeadsetStandIn. setUp saves the age, turns off the first-start guide and
 * saves the headset's MAC. startMeasurement then brings up Main, presses the key, reports skin
 * contact and streams ECG at a given rate. The looper clock and real time have to move forward
 * together through run, because some of the app's timers are only served by real time. The other
 * tests check that lost contact stops a measurement that is running, and when the guide screen
 * appears.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.db.SportDbHelper;
import com.veldetor.dada.headset.HeadsetStandIn;
import com.veldetor.dada.view.RoundProgressBar;
import com.veldetor.dada.view.VisualizerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** An ECG measurement started by the headset's key, played against the headset stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EcgMeasurementTest {

	private Application app;
	private HeadsetStandIn headset;
	private PrefsStore prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		headset = HeadsetStandIn.install(app);
		// The age "30" saved here comes back as the Heart_age column of the stored row. Turning
		// the guide flag off keeps Main from opening Healthy_help when it starts.
		prefs = new PrefsStore(app, "veldetor_dada_saveUser");
		prefs.setAge("30");
		prefs.setEcgGuideFirst(false);
		prefs.setHeadsetMac(HeadsetStandIn.ADDRESS);
	}

	/** The headset streams on the looper's clock, the ring's timers run in real time: keep them together. */
	private static void run(long ms) throws InterruptedException {
		// Moves forward in 100 ms steps, so run(5000) is 50 real sleeps, each followed by 100 ms
		// of looper time; a length that is not a multiple of 100 is rounded up.
		for (long t = 0; t < ms; t += 100) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	private Main startMeasurement(int bpm) throws InterruptedException {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		run(500);
		assertTrue(headset.isConnected());
		// Order matters: the start key, then skin contact, then the ECG stream; five seconds of
		// running give the live heart rate time to settle.
		headset.pressKey(1, 0, 0, 0);
		headset.contact(true);
		headset.streamEcg(bpm, 75);
		run(5000);
		return main;
	}

	private String text(Main main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void startKeyToStoredAndShownResult() throws Exception {
		Main main = startMeasurement(72);
		assertTrue(headset.ecgOn);
		assertTrue(VisualizerView.drawEnabled);
		int shown = Integer.parseInt(text(main, R.id.heartRate));
		assertTrue("live " + shown, Math.abs(shown - 72) <= 2);

		Intent result = null;
		// Waits up to 70 seconds of combined time, checking once a second for the result screen
		// that Main opens when the measurement ends.
		for (int i = 0; i < 70 && result == null; i++) {
			run(1000);
			result = shadowOf(main).getNextStartedActivity();
		}
		assertEquals(HealthyfinishActivity.class.getName(), result.getComponent().getClassName());
		assertFalse(headset.ecgOn);
		int heartRate = result.getIntExtra(HealthyfinishActivity.HEART_RATE, 0);
		assertTrue("result " + heartRate, Math.abs(heartRate - 72) <= 2);
		String ecg = result.getStringExtra(HealthyfinishActivity.ECG_DATA);
		// More than 300 comma-separated samples shows that the trace was carried in the Intent,
		// not only a summary.
		assertTrue(ecg.split(",").length > 300);

		// Exactly one row proves the result was saved once. Each column must match the Intent's
		// extras, and the saved Ecg_data must match the whole trace string.
		Cursor row = new SportDbHelper(app).getReadableDatabase()
				.rawQuery("select Heart_rate, HRV_value, Heart_age, Ecg_data from heartrate", null);
		assertEquals(1, row.getCount());
		row.moveToFirst();
		assertEquals(String.valueOf(heartRate), row.getString(0));
		assertEquals(String.valueOf(result.getIntExtra(HealthyfinishActivity.HRV_VALUE, -1)), row.getString(1));
		assertEquals("30", row.getString(2));
		assertEquals(ecg, row.getString(3));
		row.close();

		// The result screen built from the same Intent must show the same heart rate.
		HealthyfinishActivity screen = Robolectric.buildActivity(HealthyfinishActivity.class, result).setup().get();
		assertEquals(String.valueOf(heartRate), ((TextView) screen.findViewById(R.id.Heart_rate_tv)).getText().toString());
	}

	@Test
	public void lostContactStopsTheRunningMeasurement() throws Exception {
		Main main = startMeasurement(60);
		RoundProgressBar ring = (RoundProgressBar) main.findViewById(R.id.roundProgressBar1);
		assertTrue(ring.getProgress() > 0);
		// Five lost-contact reports in a row; in MainHeadsetTest four only show a warning, and the
		// fifth ends the measurement.
		for (int i = 0; i < 5; i++) {
			headset.contact(false);
		}
		run(3000);
		// The ring stays empty (its timers are cancelled), the number and the trace are cleared.
		assertEquals(0, ring.getProgress(), 0);
		assertEquals("00", text(main, R.id.heartRate));
		assertFalse(VisualizerView.drawEnabled);
		assertFalse(headset.ecgOn);
	}

	@Test
	public void guideOnFirstStartAndOnTheHeartWhenIdle() throws Exception {
		// With the guide flag set, Main opens Healthy_help at once. The flag is checked only after
		// the help screen has been destroyed, so the check holds whether the flag is cleared on
		// the click or during teardown.
		prefs.setEcgGuideFirst(true);
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		Intent guide = shadowOf(main).getNextStartedActivity();
		assertEquals(Healthy_help.class.getName(), guide.getComponent().getClassName());
		ActivityController<Healthy_help> help = Robolectric.buildActivity(Healthy_help.class, guide).setup();
		help.get().findViewById(R.id.ecgguideok_tv).performClick();
		assertTrue(help.get().isFinishing());
		help.pause().stop().destroy();
		assertFalse(prefs.isEcgGuideFirst());

		main.findViewById(R.id.heart).performClick();
		assertEquals(Healthy_help.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
