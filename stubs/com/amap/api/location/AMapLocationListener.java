/*
 * Stand-in for the listener of AMap's old location SDK (com.amap.api.location, in no served version).
 * Fixes reach it as AMapLocation through LocationManagerProxy, which hands on to android.location.LocationManager.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
