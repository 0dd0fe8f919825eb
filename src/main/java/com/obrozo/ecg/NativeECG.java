/*
 * Declares the static native entry points of the TGECG library, which is loaded once when the
 * class initialises. HeartAgeRecorder calls tgECGInit first, then passes each sample to
 * tgECGAddSample and reads the derived values back through the getters.
 */
package com.obrozo.ecg;

import android.app.Activity;

public class NativeECG extends Activity {
    static {
        System.loadLibrary("TGECG");
    }

    public static native void tgECGInit(int sampleFrequency);

    public static native void tgECGAddSample(int rawData);

    public static native int tgECGGetSmoothedRaw();

    public static native int tgECGGetRRint();

    public static native int tgECGGetHeartRate();

    public static native int tgECGComputeHRVNow();

    public static native int tgECGGetTotalRriCount();

    public static native int tgECGComputeMoodNow();

    public static native int tgECGComputeHeartAge(int Age, int recordLen, int[] HRV, int[] tempCount);

    public static native int tgECGIsRPeak();

}
