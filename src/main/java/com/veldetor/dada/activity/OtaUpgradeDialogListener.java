/*
 * OK-button listener for the upgrade-in-progress dialog that OtaProgressReceiver builds; it keeps
 * that receiver, and its click handler is empty.
 */
package com.veldetor.dada.activity;

import android.view.View;

class OtaUpgradeDialogListener implements View.OnClickListener {

    final OtaProgressReceiver receiver;

    OtaUpgradeDialogListener(OtaProgressReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
    }
}
