package com.veldetor.listener;

import com.amap.api.location.AMapLocation;

/** What the walking service hands to the screen bound to it. */
public interface LocationCallback {

    /** A good location fix. */
    void onLocationUpdate(AMapLocation location);

    /** The session's elapsed time, HH:MM:SS, once a second. */
    void onStepTimeUpdate(String time);
}
