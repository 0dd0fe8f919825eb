/*
 * Opens the share screen from the same result Intent that the result screen passes on. It checks
 * the shown values, paging through the ViewFlipper and sending a screenshot with ACTION_SEND to
 * the app chosen by each button. When no activity answers for a button's app, nothing is started
 * and a toast says the app is missing.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing a result, opened as the result screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class HealthyShareActivityTest {

	private HealthyShareActivity open() {
		// Saves sex 2 before the screen opens, then builds it from
		// HealthyfinishActivityTest.result with HRV 45, heart rate 72, heart age 35 and mood 55.
		new PrefsStore(RuntimeEnvironment.getApplication(), "veldetor_dada_saveUser").setSex(2);
		return Robolectric.buildActivity(HealthyShareActivity.class,
				HealthyfinishActivityTest.result(45, 72, 35, 55)).setup().get();
	}

	@Test
	public void sharesTheScreenshotToTheChosenApp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ResolveInfo wechat = new ResolveInfo();
		wechat.activityInfo = new ActivityInfo();
		wechat.activityInfo.packageName = "com.tencent.mm";
		wechat.activityInfo.name = "com.tencent.mm.ShareImgUI";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), wechat);
		HealthyShareActivity a = open();
		assertEquals("2024-05-06", ((TextView) a.findViewById(R.id.healthy_title_tv)).getText().toString());
		assertEquals("72", ((TextView) a.findViewById(R.id.heart_rate_tv)).getText().toString());
		assertEquals("35", ((TextView) a.findViewById(R.id.zhachicken_num)).getText().toString());
		ViewFlipper pages = (ViewFlipper) a.findViewById(R.id.health_myViewFlipper);
		// Five pages; pressing next moves from child 0 to child 1.
		assertEquals(5, pages.getChildCount());
		a.findViewById(R.id.health_mood_next_ib).performClick();
		assertEquals(1, pages.getDisplayedChild());

		a.findViewById(R.id.health_sharetowechat).performClick();
		Intent sent = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.tencent.mm", sent.getPackage());
		// The stream Uri is a file path, and a non-empty file at that path shows the screenshot
		// was written before it was sent.
		File shot = new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(shot.length() > 0);
	}

	@Test
	public void saysSoWhenTheAppIsMissing() {
		HealthyShareActivity a = open();
		a.findViewById(R.id.health_sharetoqq).performClick();
		// This button's app has no registered activity, so nothing starts and only the string
		// haveno_qq is shown.
		assertEquals(null, shadowOf(a).getNextStartedActivity());
		assertEquals(a.getString(R.string.haveno_qq), ShadowToast.getTextOfLatestToast());
	}
}
