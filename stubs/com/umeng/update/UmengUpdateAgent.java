/*
 * Stand-in for the Umeng self-update service (an outside server that can't be had here).
 * It answers every check as the service does when there is no newer version: status 1, through the listener.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static final int NO_UPDATE = 1;

    private static UmengUpdateListener listener;

    /** How a download would be made or shown: there is never one here. */
    public static void setUpdateOnlyWifi(boolean only) {
    }

    public static void setDeltaUpdate(boolean delta) {
    }

    public static void setUpdateAutoPopup(boolean popup) {
    }

    public static void setUpdateListener(UmengUpdateListener l) {
        listener = l;
    }

    /**
     * Unlike the service, this ignores the Wi-Fi-only setting, which there by default gives status
     * 2 when off Wi-Fi.
     */
    public static void update(Context context) {
        forceUpdate(context);
    }

    public static void forceUpdate(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(NO_UPDATE, new UpdateResponse());
        }
    }

    /** There is never a newer version here, so there is nothing to show. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
