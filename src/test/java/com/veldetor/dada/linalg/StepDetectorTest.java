/*
 * Runs a StepDetector over a synthetic 50 Hz signal on the z axis only. For each sample it counts
 * snapshots with flags[0] set and, of those, the ones with flags[1] set, and it collects the
 * events dispatched to a listener. JUnit builds a new instance per test, so the counters start at
 * zero each time.
 */
package com.veldetor.dada.linalg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The step detector's rules: a step is a rising edge of the short average over the long one, and it is
 * dispatched only while moving and 0.6 s to 2 s after the previous one. */
public class StepDetectorTest {

    private final List<StepEvent> dispatched = new ArrayList<StepEvent>();
    private int detected;
    private int stationaryAtStep;

    /** Feeds 10 s of a magnitude swinging 0..4 at the given rate, sampled at 50 Hz. */
    @SuppressWarnings("unchecked")
    private void walk(double hz, double swing) {
        StepDetector detector = new StepDetector(0.2, 1.0, 1000.0);
        detector.listeners.add(new StepListener() {
            @Override
            public void onStep(StepEvent event) {
                dispatched.add(event);
            }
        });
        for (int i = 0; i < 500; i++) {
            // Sample i is i × 20 ms in; the signal is 2 plus swing times the sine, so swing 2
            // spans 0..4 and swing 0 stays flat at 2.
            float v = (float) (2 + swing * Math.sin(2 * Math.PI * hz * i * 0.02));
            detector.processSample(1000000000L + i * 20000000L, new float[] {0, 0, v});
            StepSnapshot snapshot = detector.snapshot();
            if (snapshot.flags[0]) {
                detected++;
                if (snapshot.flags[1]) {
                    stationaryAtStep++;
                }
            }
        }
    }

    @Test
    public void oneStepASecondIsDispatchedWithItsInterval() {
        walk(1.0, 2);
        assertEquals(10, detected);
        // the first step only starts the interval
        assertTrue(dispatched.size() >= detected - 2);
        for (StepEvent e : dispatched) {
            assertEquals(1.0, e.getValue(), 0);
            // One rising edge per second over 10 s gives 10 steps; each interval is 50 samples of
            // 20 ms, exactly 1,000,000,000 ns.
            assertEquals(1000000000L, e.getIntervalNanos());
        }
    }

    @Test
    public void stepsFasterThanEveryPointSixSecondsAreNotDispatched() {
        walk(3.0, 2);
        // At 3 Hz the edges come every 333 ms, below the 0.6 s floor, so all 30 are held back and
        // each one carries flags[1].
        assertEquals(30, detected);
        assertEquals(0, dispatched.size());
        assertEquals(detected, stationaryAtStep);
    }

    @Test
    public void stillnessGivesNoStep() {
        walk(1.0, 0);
        assertEquals(0, detected);
        assertEquals(0, dispatched.size());
    }
}
