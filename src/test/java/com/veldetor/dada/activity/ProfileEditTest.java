package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.util.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileEditTest {

    @After
    public void clearFlag() {
        AppSettings.editMode = false;
    }

    @Test
    public void editOpensAtTheSavedValueAndBackOnlyCloses() {
        ProfileWizardTest.prefs().setAge("30");
        AppSettings.editMode = true;
        ManAgeActivity age = Robolectric.setupActivity(ManAgeActivity.class);
        assertEquals(24, ((ViewPager) age.findViewById(R.id.vp_yaar)).getCurrentItem());

        age.findViewById(R.id.back).performClick();
        assertTrue(age.isFinishing());
        assertNull(shadowOf(age).getNextStartedActivity());
        assertFalse(AppSettings.editMode);
        assertEquals("30", ProfileWizardTest.prefs().getAge());
    }

    @Test
    public void editScreensOpenBeforeAnyProfileIsSaved() {
        AppSettings.editMode = true;
        WomanHeightActivity height = Robolectric.setupActivity(WomanHeightActivity.class);
        assertEquals("1.7", ((TextView) height.findViewById(R.id.woman_height)).getText().toString());
        ManAgeActivity age = Robolectric.setupActivity(ManAgeActivity.class);
        assertEquals(30, ((ViewPager) age.findViewById(R.id.vp_yaar)).getCurrentItem());
    }
}
