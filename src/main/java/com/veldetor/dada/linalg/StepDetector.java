package com.veldetor.dada.linalg;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.veldetor.dada.filter.SlidingWindowAverage;
import com.veldetor.dada.filter.SquaredIntegrator;

/**
 * Detects steps from accelerometer samples. The magnitude of the acceleration is passed through two filters; a step
 * occurs when the first filtered value rises above the second one and the device is not considered stationary.
 */
public class StepDetector extends SensorDispatcher {

    // 10^9 nanoseconds elapse per second
    private static final long NANOS_PER_SECOND = (long) Math.pow(10, 9);

    // a tenth of a second in nanoseconds
    private static final long SAMPLE_INTERVAL_NANOS = NANOS_PER_SECOND / 10;

    // timestamp from which elapsed time is measured, 0 when unset
    private long referenceTime;

    // step length passed on to snapshots
    private double stepLength;

    // auxiliary variables
    private double lowCutoff, highCutoff;
    private float[] values;
    private boolean peakState, stepDetected, stationary;
    private SlidingWindowAverage[] filters;
    private SquaredIntegrator tracker;
    private static float threshold;

    /**
     * Initializes a new step detector using default variables.
     */
    public StepDetector() {
        // Defaults: lowCutoff 0.2, highCutoff 1.0, threshold 1000.
        this(0.2, 1.0, 1000);
    }

    /**
     * Initializes a new step detector using the supplied variables.
     *
     * @param lowCutoff setting of the first two filters
     * @param highCutoff setting of the third filter
     * @param threshold tracked total below which the device is considered stationary
     */
    public StepDetector(double lowCutoff, double highCutoff, double threshold) {
        this.lowCutoff = lowCutoff;
        this.highCutoff = highCutoff;
        // threshold is static, so the latest constructed detector sets it for every instance.
        StepDetector.threshold = (float) threshold;

        // initialize filters
        this.values = new float[4];
        // Starting as true means a step needs a false-to-true transition. A peak already present
        // at the first sample is not counted.
        this.peakState = true;
        this.filters = new SlidingWindowAverage[] {
                new SlidingWindowAverage(this.lowCutoff),
                new SlidingWindowAverage(this.lowCutoff),
                new SlidingWindowAverage(this.highCutoff)
        };
        this.tracker = new SquaredIntegrator();
        this.stepDetected = false;
        this.stationary = true;
    }

    /**
     * Returns the time elapsed since the reference time, taking this timestamp as the reference time if none is set.
     */
    private long elapsedNanos(long timestamp) {
        // 0 marks "unset", so a timestamp of exactly 0 also counts as unset.
        if (referenceTime == 0) {
            referenceTime = timestamp;
        }
        return timestamp - referenceTime;
    }

    /**
     * Processes the current sensor values.
     *
     * @param timestamp Android clock time in nanoseconds
     * @param acceleration raw accelerometer values
     * @return first filtered value of the acceleration magnitude
     */
    public float processSample(long timestamp, float[] acceleration) {

        // compute scalar acceleration as Euclidean norm of vector supplied by sensor
        float scalarAccel = (float) Math.sqrt(
                acceleration[0] * acceleration[0] +
                        acceleration[1] * acceleration[1] +
                        acceleration[2] * acceleration[2]
        );
        // Includes gravity, so a device at rest reads about 9.81 m/s².
        values[0] = scalarAccel;

        // apply the two filters in turn
        for (int i = 1; i < 3; i++) {
            // The filters are chained: the second one receives the output of the first.
            filters[i].addSample(timestamp, scalarAccel);
            values[i] = (float) filters[i].getAverage();
            scalarAccel = values[i];
        }

        boolean peak;

        // detect peak of acceleration
        stepDetected = false;
        // A step is the rising edge of values[1] exceeding both values[2] and 0.5.
        if (values[1] > values[2] && values[1] > 0.5) {
            peak = true;
        } else {
            peak = false;
        }
        if (peak != peakState) {
            peakState = peak;
            if (peakState) {
                stepDetected = true;
            }
        }

        // detect stationary state from the tracked difference of the filtered values
        tracker.addSample(timestamp, (values[1] - values[2]));
        values[3] = (float) tracker.getTotal();
        stationary = values[3] < threshold;

        // if step detected, reset tracker
        if (stepDetected) {
            tracker.reset();
        }

        // only dispatch event when moving and step detected
        if (stepDetected && !stationary) {
            long elapsed = elapsedNanos(timestamp);
            // The interval since the last step must lie between 0.6 s and 2 s (elapsed is in ns).
            if (0.6 < elapsed / 1e9 && elapsed / 1e9 < 2.0) {
                StepEvent event = new StepEvent(1.0, elapsed);
                dispatch(event);
                // The next interval is measured from this step.
                referenceTime = timestamp;
            } else {
                stationary = true;
                // The step is not dispatched, and the next interval is measured from this step.
                referenceTime = timestamp;
            }
        }

        // Returns the first filtered magnitude, values[1].
        return values[1];
    }

    /**
     * Creates new {@link StepSnapshot} from current fields.
     *
     * @return snapshot of the current values and flags
     */
    public StepSnapshot snapshot() {
        // Builds new arrays, so later samples do not alter the snapshot.
        StepSnapshot snapshot = new StepSnapshot(
                this,
                new float[] {values[0], values[1], values[2], values[3]},
                new boolean[] {stepDetected, stationary},
                stepLength
        );
        return snapshot;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Serializes sample processing with any other code that locks on this detector.
        synchronized (this) {
            // Events from other sensor types are ignored.
            if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                processSample(event.timestamp, event.values);
            }
        }
    }
}
