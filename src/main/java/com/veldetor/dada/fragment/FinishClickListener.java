/*
 * Click handler for the unfinished-goal dialog's finish button; a click ends the run through the
 * fragment's stopRun.
 */
package com.veldetor.dada.fragment;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SportFragment sport;

    FinishClickListener(SportFragment fragment) {
        sport = fragment;
    }

    public void onClick(View view) {
        sport.stopRun();
        return;
    }
}
