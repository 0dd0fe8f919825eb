/*
 * Click handler for the HRV instructions screen. Only hrv_back closes it with a slide-left
 * transition, and any other view id is ignored.
 */
package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;

class HrvInstructionsClickListener implements View.OnClickListener {
    final Hrv_instructions activity;

    HrvInstructionsClickListener(Hrv_instructions paramHrv_instructions) {
        this.activity = paramHrv_instructions;
    }

    /**
     * hrv_back has no body, so it falls out of the switch into finish(), while every other id
     * returns early.
     */
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                return;
            case R.id.hrv_back:
        }
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }
}
