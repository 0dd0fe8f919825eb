/*
 * Click handler for the GPS dialog's negative button; it keeps the fragment, but a click does
 * nothing.
 */
package com.veldetor.dada.fragment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SportFragment sport;

    CancelClickListener(SportFragment fragment) {
        sport = fragment;
    }

    public void onClick(View view) {
        return;
    }
}
