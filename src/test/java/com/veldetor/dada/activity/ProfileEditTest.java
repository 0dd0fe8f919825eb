/*
 * Tests editing a saved profile with Robolectric: the height screen reached from Main, the age
 * screens opened with AppSettings.editMode set, the defaults shown when nothing is saved, and
 * values saved while the default locale writes decimals with a comma. The preferences store and
 * the click and drag helpers come from ProfileWizardTest. Each edit screen reads the saved value
 * when it is created, writes on next, and clears the static edit flag when it closes.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.util.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Runs after every test, pass or fail, so a test that sets the static flag and fails before a
     * screen clears it cannot leave the next test in edit mode.
     */
    @After
    public void clearFlag() {
        AppSettings.editMode = false;
    }

    @Test
    public void heightIsEditedFromTheProfileTab() {
        // This saved height is the value the height screen must show when it opens for editing.
        ProfileWizardTest.prefs().setHeight("1.75");
        // No age is saved: Main reads it at start.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        // Selects the view that holds set_height, then drains the main looper so any work the
        // click posted has run.
        main.findViewById(R.id.wo_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the activities Main started during setup, so click() reads the one that set_height
        // starts.
        shadowOf(main).clearNextStartedActivities();
        ManHeightActivity height = ProfileWizardTest.click(main, R.id.set_height, ManHeightActivity.class);
        assertEquals("1.75", ((TextView) height.findViewById(R.id.man_hight)).getText().toString());

        // At 0.01 m per 10 px, 100 px adds 0.10 m: the saved 1.75 becomes 1.85.
        ProfileWizardTest.dragUp(height, 100);
        height.findViewById(R.id.next).performClick();
        // In edit mode next saves and only finishes: no next wizard step is started, and the flag
        // is cleared.
        assertTrue(height.isFinishing());
        assertNull(shadowOf(height).getNextStartedActivity());
        assertFalse(AppSettings.editMode);
        assertEquals("1.85", ProfileWizardTest.prefs().getHeight());

        // Main refreshes the label only when it resumes, so the pause and resume make it read the
        // new height.
        controller.pause().resume();
        assertEquals("1.85", ((TextView) main.findViewById(R.id.user_height)).getText().toString());
    }

    @Test
    public void editOpensAtTheSavedValueAndBackOnlyCloses() {
        ProfileWizardTest.prefs().setAge("30");
        // Set before the screen is created, because the screen picks its opening page as it
        // starts.
        AppSettings.editMode = true;
        ManAgeActivity age = Robolectric.setupActivity(ManAgeActivity.class);
        // Pages run from 1960: age 30 opens on the year this year less 30.
        int page = ProfileWizardTest.YEAR - 30 - 1960;
        assertEquals(page, ((ViewPager) age.findViewById(R.id.vp_yaar)).getCurrentItem());
        // The woman's age screen uses the same year-to-page mapping under a different view id.
        WomanAgeActivity womanAge = Robolectric.setupActivity(WomanAgeActivity.class);
        assertEquals(page, ((ViewPager) womanAge.findViewById(R.id.w_vp_yaar)).getCurrentItem());
        // Saving the page it opened on keeps the age.
        womanAge.findViewById(R.id.next).performClick();
        assertEquals("30", ProfileWizardTest.prefs().getAge());
        // The woman's save cleared the flag, so it is set again before back is tried on the man's
        // screen.
        AppSettings.editMode = true;

        // Back in edit mode finishes without starting the previous wizard step and leaves the
        // saved age alone.
        age.findViewById(R.id.back).performClick();
        assertTrue(age.isFinishing());
        assertNull(shadowOf(age).getNextStartedActivity());
        assertFalse(AppSettings.editMode);
        assertEquals("30", ProfileWizardTest.prefs().getAge());
    }

    @Test
    public void editScreensOpenBeforeAnyProfileIsSaved() {
        // With no profile saved, the screens fall back to defaults: 1.7 for a woman's height, and
        // age 24 for the year pager.
        AppSettings.editMode = true;
        WomanHeightActivity height = Robolectric.setupActivity(WomanHeightActivity.class);
        assertEquals("1.7", ((TextView) height.findViewById(R.id.woman_height)).getText().toString());
        ManAgeActivity age = Robolectric.setupActivity(ManAgeActivity.class);
        assertEquals(ProfileWizardTest.YEAR - 24 - 1960, ((ViewPager) age.findViewById(R.id.vp_yaar)).getCurrentItem());
    }

    @Test
    public void valuesDraggedUnderACommaLocaleReopenForEdit() {
        Locale locale = Locale.getDefault();
        // GERMANY formats decimals with a comma; the finally block puts back the JVM-wide default
        // so later tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            ManHeightActivity height = Robolectric.setupActivity(ManHeightActivity.class);
            // From the man's default of 1.70, 100 px saves 1.80; the reopened label shows it with
            // a dot.
            ProfileWizardTest.dragUp(height, 100);
            height.findViewById(R.id.next).performClick();
            WomanWeightActivity weight = Robolectric.setupActivity(WomanWeightActivity.class);
            // Drags the woman's weight by 50 px to 51.0, which the man's weight screen reads back
            // below.
            ProfileWizardTest.dragUp(weight, 50);
            weight.findViewById(R.id.next).performClick();
            AppSettings.editMode = true;
            height = Robolectric.setupActivity(ManHeightActivity.class);
            assertEquals("1.80", ((TextView) height.findViewById(R.id.man_hight)).getText().toString());
            // Opening the man's weight screen in edit mode reads the woman's saved weight, and the
            // stored string stays "51.0" with a dot.
            Robolectric.setupActivity(ManWeightActivity.class);
            assertEquals("51.0", ProfileWizardTest.prefs().getWeight());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
