/*
 * Status codes that HeartAgeRecorder posts to its handler as message 99.
 */
package com.obrozo.ecg;

public enum EcgStatus {
    ECG_NO_SUCH_FILE(0),
    ECG_NOT_ENOUGH_DATA(1),
    ECG_NOT_VALIDE_INPUT(2),;

    private int code;

    private EcgStatus(int c) {
        code = c;
    }
}
