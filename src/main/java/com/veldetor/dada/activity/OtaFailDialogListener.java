package com.veldetor.dada.activity;

import android.view.View;

/**
 * OK handler for the low-power notice. A click takes no action.
 */
class OtaFailDialogListener implements View.OnClickListener {

    final OtaProgressReceiver receiver;

    OtaFailDialogListener(OtaProgressReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
    }
}
