package com.veldetor.dada.linalg;

/**
 * A snapshot of the current state of fields in a {@link StepDetector}.
 */
public class StepSnapshot {

    /**
     * Step detector corresponding to this snapshot
     */
    final StepDetector detector;

    /**
     * Values written from step detector when generating a snapshot
     * [0] - scalar acceleration
     * [1] - first filtered scalar acceleration
     * [2] - second filtered scalar acceleration
     * [3] - tracked total used for the stationary check
     */
    float[] values;

    /**
     * Flags written from step detector when generating a snapshot
     * [0] - step detected
     * [1] - stationary
     */
    public boolean[] flags;


    /**
     * Creates a new snapshot holding the given arrays by reference.
     *
     * @param values values written from step detector when generating a snapshot
     * @param flags flags written from step detector when generating a snapshot
     * @param stepLength step length, not stored
     */
    StepSnapshot(
            StepDetector detector,
            float[] values,
            boolean[] flags,
            double stepLength
    )
    {
        // instance variables
        this.detector = detector;

        // The arrays are kept by reference, not copied. StepDetector.snapshot passes fresh arrays.
        // flags is public, so holders can still change it.
        this.values = values;
        this.flags = flags;
    }
}
