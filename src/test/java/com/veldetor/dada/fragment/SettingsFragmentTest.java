/*
 * Checks Main's profile tab: values saved through PrefsStore under "veldetor_dada_saveUser" appear
 * in its rows, each row opens its editor activity, and a value changed later shows once Main
 * pauses and resumes. The values are written after Main is set up but before the tab is clicked,
 * so the tab reads them when it is first shown.
 */
package com.veldetor.dada.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.activity.Main;
import com.veldetor.dada.activity.ManAgeActivity;
import com.veldetor.dada.activity.ManHeightActivity;
import com.veldetor.dada.activity.ManWeightActivity;
import com.veldetor.dada.activity.Set_up;
import com.veldetor.dada.activity.SexActivity;
import com.veldetor.dada.activity.SportGoalsChangeActivity;
import com.veldetor.dada.db.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Tab 4 of Main: the profile and its rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Each call takes one started intent off the shadow's queue, so rows can be checked one after
	 * another without leftovers.
	 */
	private static Class<?> opened(Activity activity, int row) {
		activity.findViewById(row).performClick();
		return classOf(shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * Turns the intent's component class name into a Class, so the asserts compare classes; an
	 * unknown name fails as an AssertionError.
	 */
	private static Class<?> classOf(android.content.Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void profileTabShowsTheProfileAndItsRowsOpenTheirScreens() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		PrefsStore prefs = new PrefsStore(controller.get(), "veldetor_dada_saveUser");
		// Sex 1 is expected to show as "boy" with the man drawable.
		prefs.setSex(1);
		prefs.setHeight("1.75");
		prefs.setWeight("70.0");
		prefs.setAge("30");
		prefs.setGoalCaloric(300);
		Main main = controller.get();
		main.findViewById(R.id.wo_rb).performClick();
		// Runs the fragment transaction posted by the tab click.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("boy", text(main, R.id.user_sex));
		assertEquals("1.75", text(main, R.id.user_height));
		assertEquals("70.0", text(main, R.id.user_weight));
		assertEquals("30", text(main, R.id.user_age));
		assertEquals("300", text(main, R.id.goal_caloric_tv));
		// getCreatedFromResId gives the drawable resource that the avatar background was loaded
		// from.
		assertEquals(R.drawable.man, shadowOf(main.findViewById(R.id.avatar).getBackground()).getCreatedFromResId());

		assertEquals(SexActivity.class, opened(main, R.id.set_sex));
		assertEquals(ManHeightActivity.class, opened(main, R.id.set_height));
		assertEquals(ManWeightActivity.class, opened(main, R.id.set_weight));
		assertEquals(ManAgeActivity.class, opened(main, R.id.set_age));
		assertEquals(SportGoalsChangeActivity.class, opened(main, R.id.sport_goal_rl));
		assertEquals(Set_up.class, opened(main, R.id.set_up));

		// An editor saved a new value: Main's onResume shows it.
		prefs.setWeight("68.5");
		// Pausing and resuming Main must make the tab read the prefs again.
		controller.pause().resume();
		assertEquals("68.5", text(main, R.id.user_weight));
	}
}
