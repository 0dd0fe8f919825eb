/*
 * Checks that the welcome screen shows its layout and starts nothing at first, then opens the
 * intro and finishes once DadaWelcome.DELAY milliseconds of looper time have passed.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.veldetor.dada.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DadaWelcomeTest {

    @Test
    public void welcomeShowsItsLayoutThenOpensTheIntro() {
        DadaWelcome welcome = Robolectric.buildActivity(DadaWelcome.class).setup().get();
        assertNotNull(welcome.findViewById(R.id.introll_viewll));
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // Moving the looper clock forward by exactly DELAY runs the delayed start, with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DadaWelcome.DELAY));

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(IntroductoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
