/*
 * Keeps the OtaProgressReceiver it was built with but never reads it.
 */
package com.veldetor.dada.activity;

import android.view.View;

/**
 * OK handler for the low-power notice. A click takes no action.
 */
class OtaLowPowerDialogListener implements View.OnClickListener {

    final OtaProgressReceiver receiver;

    OtaLowPowerDialogListener(OtaProgressReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
    }
}
