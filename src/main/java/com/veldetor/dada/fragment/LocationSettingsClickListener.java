/*
 * Click handler for the GPS dialog's positive button; a click opens the system location source
 * settings screen from the fragment.
 */
package com.veldetor.dada.fragment;

import android.content.Intent;
import android.view.View;

class LocationSettingsClickListener implements View.OnClickListener {
    final SportFragment sport;

    LocationSettingsClickListener(SportFragment fragment) {
        sport = fragment;
    }

    public void onClick(View view) {
        sport.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        return;
    }
}
