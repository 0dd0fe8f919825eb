/*
 * Stand-in for AMapLocException of AMap's old location SDK (in no served version): the error of a fix, 0 when it is good.
 */
package com.amap.api.location.core;

public class AMapLocException extends Exception {

    private final int errorCode;

    public AMapLocException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
