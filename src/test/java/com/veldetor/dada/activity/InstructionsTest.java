/*
 * Checks that the back button of Heart_instructions and of Hrv_instructions each finishes its
 * screen.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldetor.dada.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The heart-rate and HRV explanation screens: each back button leaves. */
@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {

	@Test
	public void backButtonLeaves() {
		Activity heart = Robolectric.setupActivity(Heart_instructions.class);
		heart.findViewById(R.id.heart_back).performClick();
		// isFinishing shows the click called finish, since no other activity is started.
		assertTrue(heart.isFinishing());

		Activity hrv = Robolectric.setupActivity(Hrv_instructions.class);
		hrv.findViewById(R.id.hrv_back).performClick();
		assertTrue(hrv.isFinishing());
	}
}
