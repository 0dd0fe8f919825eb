/*
 * Renders StepsDraw into a bitmap from day positions and step counts set in SummaryFragment's
 * static fields, then tests single pixels along row 50. Native graphics mode makes the canvas
 * really rasterize, so pixel alphas can be read. tearDown resets the step history and the chart
 * row because static fields keep their values into later tests.
 */
package com.veldetor.dada.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.LinearLayout;

import com.veldetor.dada.fragment.SummaryFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The week's step chart: a day without steps is skipped with a dashed line, the next segment is solid again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StepsDrawTest {

    @After
    public void tearDown() {
        SummaryFragment.calHistory = new ArrayList();
        SummaryFragment.stepsChartRow = null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSolidSegmentAfterADashedOneStaysSolid() {
        Context context = RuntimeEnvironment.getApplication();
        // day points 60 px apart on one line at y = 50
        SummaryFragment.ecgSlotA = 20;
        SummaryFragment.ecgSlotC = 80;
        SummaryFragment.moodCountB = 140;
        SummaryFragment.moodCountD = 200;
        SummaryFragment.moodCountF = 260;
        SummaryFragment.moodCountH = 320;
        SummaryFragment.moodCountJ = 380;
        SummaryFragment.sleepSlotA = SummaryFragment.sleepSlotB = SummaryFragment.sleepSlotC = SummaryFragment.sleepSlotD =
                SummaryFragment.sleepSlotE = SummaryFragment.sleepSlotF = SummaryFragment.sleepSlotG = 50;
        SummaryFragment.stepsChartRow = new LinearLayout(context);
        // Day 1 has 0 steps, so day 0 (x = 20) joins day 2 (x = 140) across it with dashes, and
        // the segment from day 2 to day 3 (x = 200) is the one checked for being solid.
        SummaryFragment.calHistory = new ArrayList(Arrays.asList(500, 0, 700, 900, 0, 0, 0));

        StepsDraw chart = new StepsDraw(context);
        Bitmap bitmap = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));

        // day 0 to day 2 skips day 1: dashes of 20 px from x = 20, so x = 50 falls in a gap
        assertEquals(0, bitmap.getPixel(50, 50) >>> 24);
        // day 2 to day 3 is solid all along
        for (int x = 145; x <= 195; x += 5) {
            // Points are sampled every 5 px inside 140 to 200, clear of both end points; with 20
            // px dashes starting at 140, x = 165 to 175 would fall in a gap. The shift by 24 keeps
            // only the alpha, which stays 0 wherever nothing was drawn on the fresh bitmap.
            assertNotEquals("x=" + x, 0, bitmap.getPixel(x, 50) >>> 24);
        }
    }
}
