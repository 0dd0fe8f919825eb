/*
 * Another update-screen click listener that holds the activity; its click handler is empty.
 */
package com.veldetor.dada.activity;

import android.view.View;

class OtaNoopListener implements View.OnClickListener {

    final UpdateOTA activity;

    OtaNoopListener(UpdateOTA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //Do nothing
    }
}
