/*
 * Feeds synthetic ECG samples one at a time into HeartAgeRecorder at 60 samples a second and
 * checks what it reports. A handler on the main looper records each message's what and arg1 in
 * posted, and values reads back one kind of message. Messages arrive only when the test idles the
 * main looper. JUnit builds a new instance for each test, so posted starts empty every time.
 */
package com.obrozo.ecg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The ECG engine (HeartAgeRecorder over the TGECG library) on a synthetic ECG at 60 samples/s. */
@RunWith(RobolectricTestRunner.class)
public class HeartAgeRecorderTest {

	private final List<int[]> posted = new ArrayList<>();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HeartAgeRecorder recorder() {
		HeartAgeRecorder r = new HeartAgeRecorder(60);
		r.setHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				posted.add(new int[] {m.what, m.arg1});
			}
		});
		// Sets up the record for the name "user" and age 30; recordsInTheGivenDirectory replaces
		// it with a temporary folder.
		r.setupRecord("user", 30, "");
		return r;
	}

	/** R-waves (negative, as the headset's samples are) at the given RR intervals, on a drifting baseline. */
	static int[] ecg(int... rrMs) {
		int total = 0;
		for (int rr : rrMs) total += rr;
		// One sample per 1/60 s for the whole span, plus one extra second. For example, 70
		// intervals of 760 and 840 ms total 56000 ms, giving 3360 + 60 = 3420 samples.
		int[] s = new int[total * 60 / 1000 + 60];
		double beat = 0.3;
		for (int rr : rrMs) {
			for (int i = 0; i < s.length; i++) {
				double t = i / 60.0 - beat;
				// Each beat adds a narrow -1000 spike and a +250 bump 0.25 s later. Beats start at
				// 0.3 s, so n values give n beats and n - 1 intervals.
				s[i] += (int) (-1000 * Math.exp(-t * t / 0.0008) + 250 * Math.exp(-(t - 0.25) * (t - 0.25) / 0.007));
			}
			beat += rr / 1000.0;
		}
		// The baseline is 300 plus a sine of amplitude 200 over the time in seconds.
		for (int i = 0; i < s.length; i++) s[i] += 300 + (int) (200 * Math.sin(i / 60.0));
		return s;
	}

	private List<Integer> values(int what) {
		List<Integer> v = new ArrayList<>();
		for (int[] m : posted) if (m[0] == what) v.add(m[1]);
		return v;
	}

	@Test
	public void computesRrHeartRateHrvMoodAndHeartAge() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HeartAgeRecorder r = recorder();
		int[] rr = new int[70];
		for (int i = 0; i < rr.length; i++) rr[i] = i % 2 == 0 ? 760 : 840;
		// The second argument is 200 for every sample; lostContactRestartsTheCount sends 0 instead
		// to reset the count.
		for (int x : ecg(rr)) r.onRawData(x, 200);
		shadowOf(Looper.getMainLooper()).idle();

		List<Integer> rrs = values(102);
		assertTrue(rrs.size() >= 60);
		// The first two intervals are skipped; 17 ms is about one sample at 60 Hz (16.7 ms).
		for (int v : rrs.subList(2, rrs.size())) assertTrue("RR " + v, Math.abs(v - 760) <= 17 || Math.abs(v - 840) <= 17);
		// Heart rate is the mean of the last 8 intervals: 75 bpm once 8 are in.
		List<Integer> hrs = values(101);
		for (int hr : hrs.subList(8, hrs.size())) assertTrue("HR " + hr, Math.abs(hr - 75) <= 2);
		// SDNN of 760/840 alternating is 40 ms: the result screen's middle band (30..60).
		List<Integer> hrv = values(103);
		assertEquals(2, hrv.size());
		assertTrue("HRV " + hrv, hrv.get(0) >= 30 && hrv.get(0) <= 60);
		int mood = values(105).get(0);
		assertTrue(mood >= 0 && mood <= 100);
		// Heart age, posted once at 30 intervals from the record file: age 30 (norm 65 ms) plus half
		// a year per ms of HRV below the norm.
		assertEquals(Arrays.asList((int) Math.round(30 + 0.5 * (65 - hrv.get(0)))), values(107));
	}

	@Test
	public void lostContactRestartsTheCount() {
		HeartAgeRecorder r = recorder();
		int[] s = ecg(1000, 1000, 1000, 1000, 1000, 1000, 1000);
		for (int x : s) r.onRawData(x, 200);
		assertTrue(r.getTotalRriCount() >= 4);
		// Seven beats give six intervals, so at least four must be counted before a single sample
		// with 0 clears them.
		r.onRawData(s[0], 0);
		assertEquals(0, r.getTotalRriCount());
	}

	@Test
	public void recordsInTheGivenDirectory() throws Exception {
		HeartAgeRecorder r = recorder();
		r.setupRecord("user", 30, folder.getRoot().getPath());
		int[] rr = new int[35];
		Arrays.fill(rr, 800);
		for (int x : ecg(rr)) r.onRawData(x, 200);
		// 35 beats of 800 ms write exactly one line into user.txt in the folder.
		assertEquals(1, Files.readAllLines(new File(folder.getRoot(), "user.txt").toPath()).size());
	}
}
