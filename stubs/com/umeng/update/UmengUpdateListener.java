/*
 * Stand-in for the Umeng self-update service's callback (an outside service that can't be had here).
 * Status: 0 a newer version, 1 none, 2 no Wi-Fi, 3 time-out.
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int status, UpdateResponse response);
}
