/*
 * Stand-in for AMapLocation of AMap's old location SDK (in no served version): an android.location.Location
 * from the host's LocationManager, with the SDK's error code (0: a good fix) and an address from the host's Geocoder.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.amap.api.location.core.AMapLocException;

import java.util.List;

public class AMapLocation extends Location {

    private final AMapLocException exception;
    private final Context context;
    private String address;

    public AMapLocation(Location location) {
        this(location, null, new AMapLocException(0, null));
    }

    AMapLocation(Location location, Context context, AMapLocException exception) {
        super(location);
        this.context = context;
        this.exception = exception;
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    /** The street address of this fix, or null when the host has no geocoder or it knows none. */
    public String getAddress() {
        if (address == null && context != null && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(getLatitude(), getLongitude(), 1);
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    address = found.get(0).getAddressLine(0);
                }
            } catch (Exception e) {
                address = null;
            }
        }
        return address;
    }
}
