/*
 * Immutable record of one step, pairing its value with the nanosecond gap since the step before.
 * Both fields are final and set only by the constructor.
 */
package com.veldetor.dada.linalg;

/**
 * One detected step: its value (1.0 per step) and the nanoseconds since the previous step.
 */
public class StepEvent {

    private final double value;
    /**
     * A long, because a nanosecond gap passes the int range after about 2.1 seconds.
     */
    private final long intervalNanos;

    public StepEvent(double value, long intervalNanos) {
        this.value = value;
        this.intervalNanos = intervalNanos;
    }

    public double getValue() {
        return value;
    }

    public long getIntervalNanos() {
        return intervalNanos;
    }
}
