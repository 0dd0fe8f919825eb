/*
 * Walks the first-run profile wizard from the intro through the sex, height, weight and age
 * screens to Main, for a man and for a woman, and checks what reaches the preferences store. It
 * also checks that back steps through the wizard, and how the intro's MyScrollLayout pages behave.
 * The static helpers here are shared with ProfileEditTest. Each step is a real click whose started
 * Intent is handed to the next activity, so extras travel between screens as they do in the app.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.view.MyScrollLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ProfileWizardTest {

    /**
     * Opens a new store on the same named preferences file on each call, so every read sees what
     * the activities last wrote.
     */
    static PrefsStore prefs() {
        return new PrefsStore(RuntimeEnvironment.getApplication(), "veldetor_dada_saveUser");
    }

    /**
     * Read once, when the class loads; ages are checked as YEAR less a birth year, so the tests
     * hold in any year.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /** Clicks the view and returns the activity that the click started, shown. */
    static <T extends Activity> T click(Activity from, int id, Class<T> next) {
        from.findViewById(id).performClick();
        // Takes the Intent the click started. Building the next activity with that Intent passes
        // on its extras, as a real start would.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Drags a finger up by px in two equal moves. */
    static void dragUp(Activity activity, int px) {
        // All four events share down time t. The finger falls from y 300 to 300 - px; for px 100
        // the moves go to 250, then 200. px / 2f keeps a half pixel when px is odd.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300 - px / 2f, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 300 - px, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 300 - px, 0));
    }

    /**
     * Checks only the class that was started, without building it, for steps that end the test.
     */
    static void assertStarts(Activity from, Class<?> next) {
        assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void manGoesThroughTheWizardToMain() {
        IntroductoryActivity intro = Robolectric.setupActivity(IntroductoryActivity.class);
        SexActivity sex = click(intro, R.id.probation, SexActivity.class);
        ManHeightActivity height = click(sex, R.id.man, ManHeightActivity.class);
        // The value moves with the drag's length (0.01 m per 10 px), not faster while dragging.
        dragUp(height, 100);
        // No drag on the weight screen, so the default 60.0 is saved.
        ManWeightActivity weight = click(height, R.id.next, ManWeightActivity.class);
        ManAgeActivity age = click(weight, R.id.next, ManAgeActivity.class);
        age.findViewById(R.id.next).performClick();
        assertStarts(age, Main.class);

        PrefsStore prefs = prefs();
        // The man's button stores 1; the woman's stores 2.
        assertEquals(1, prefs.getSex());
        assertEquals("1.80", prefs.getHeight());
        assertEquals("60.0", prefs.getWeight());
        // Born 1990 (the default page 30): this year less 1990.
        assertEquals(String.valueOf(YEAR - 1990), prefs.getAge());
        // Completing the wizard clears the first-run flag.
        assertFalse(prefs.isFirstRun());
    }

    @Test
    public void womanGoesThroughTheWizardToMain() {
        SexActivity sex = Robolectric.setupActivity(SexActivity.class);
        // The woman's height is not dragged, so her default 1.58 is saved.
        WomanHeightActivity height = click(sex, R.id.woman, WomanHeightActivity.class);
        WomanWeightActivity weight = click(height, R.id.next, WomanWeightActivity.class);
        dragUp(weight, 50);
        WomanAgeActivity age = click(weight, R.id.next, WomanAgeActivity.class);
        ((ViewPager) age.findViewById(R.id.w_vp_yaar)).setCurrentItem(25);
        age.findViewById(R.id.next).performClick();
        assertStarts(age, Main.class);

        PrefsStore prefs = prefs();
        assertEquals(2, prefs.getSex());
        assertEquals("1.58", prefs.getHeight());
        assertEquals("51.0", prefs.getWeight());
        // Born 1985 (page 25): the age, as for a man, not the page.
        assertEquals(String.valueOf(YEAR - 1985), prefs.getAge());
        assertFalse(prefs.isFirstRun());
    }

    @Test
    public void backStepsBackThroughTheWizard() {
        ManAgeActivity age = Robolectric.setupActivity(ManAgeActivity.class);
        // Each screen has its own back id; each back starts the screen before it.
        ManWeightActivity weight = click(age, R.id.manAge_back, ManWeightActivity.class);
        ManHeightActivity height = click(weight, R.id.back, ManHeightActivity.class);
        SexActivity sex = click(height, R.id.manHeight_back, SexActivity.class);
        sex.findViewById(R.id.sex_back).performClick();
        assertStarts(sex, IntroductoryActivity.class);
    }

    @Test
    public void introDragTakenOverByTheParentStillSettlesOnAPage() {
        IntroductoryActivity intro = Robolectric.setupActivity(IntroductoryActivity.class);
        MyScrollLayout pages = intro.findViewById(R.id.ScrollLayout);
        long t = SystemClock.uptimeMillis();
        // Down 10 px from the right edge, then a move to x 10: a leftward drag of almost a full
        // page, ended by ACTION_CANCEL, as when a parent takes over the gesture.
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pages.getWidth() - 10, 300, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 300, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_CANCEL, 10, 300, 0));
        // past half a page: the second page's indicator is the current one
        assertFalse(((ViewGroup) intro.findViewById(R.id.llayout)).getChildAt(1).isEnabled());
    }

    @Test
    public void introPageAddedLaterIsLaidOutAfterTheOthers() {
        IntroductoryActivity intro = Robolectric.setupActivity(IntroductoryActivity.class);
        MyScrollLayout pages = intro.findViewById(R.id.ScrollLayout);
        View page = new View(intro);
        // Added after setup; idling the looper lets the layout pass place it.
        pages.addView(page);
        shadowOf(Looper.getMainLooper()).idle();
        // The intro already holds two pages, so the new one starts at 2 × width and is one page
        // wide.
        assertEquals(2 * pages.getWidth(), page.getLeft());
        assertEquals(pages.getWidth(), page.getWidth());
    }
}
