/*
 * Stand-in for LocationManagerProxy of AMap's old location SDK (in no served version). It hands on to the host's
 * android.location.LocationManager: provider "lbs" (the SDK's network positioning) listens to the GPS and network
 * providers; a negative minTime asks for one fix. Fixes are delivered on the main thread as AMapLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.core.AMapLocException;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

    public static final String AMapNetwork = "lbs";

    private final Context context;
    private final LocationManager manager;
    private final Map<AMapLocationListener, LocationListener> listeners = new HashMap<AMapLocationListener, LocationListener>();

    private LocationManagerProxy(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        removeUpdates(listener);
        LocationListener relay = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Every fix is passed on with error code 0, so the listener never sees a failed
                // fix, unlike the SDK, whose fixes carry a non-zero code when positioning fails.
                listener.onLocationChanged(new AMapLocation(location, context, new AMapLocException(0, null)));
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
                listener.onStatusChanged(p, status, extras);
            }

            @Override
            public void onProviderEnabled(String p) {
                listener.onProviderEnabled(p);
            }

            @Override
            public void onProviderDisabled(String p) {
                listener.onProviderDisabled(p);
            }
        };
        listeners.put(listener, relay);
        String[] providers = AMapNetwork.equals(provider)
                ? new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[] {provider};
        for (String p : providers) {
            if (!manager.getAllProviders().contains(p)) {
                continue;
            }
            if (minTime < 0) {
                manager.requestSingleUpdate(p, relay, Looper.getMainLooper());
            } else {
                manager.requestLocationUpdates(p, minTime, minDistance, relay, Looper.getMainLooper());
            }
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener relay = listeners.remove(listener);
        if (relay != null) {
            manager.removeUpdates(relay);
        }
    }

    public void destroy() {
        for (LocationListener relay : listeners.values()) {
            manager.removeUpdates(relay);
        }
        listeners.clear();
    }
}
