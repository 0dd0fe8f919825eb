package com.veldetor.dada.activity;

import android.view.View;

class HrvInstructionsClickListener implements View.OnClickListener {
    final Hrv_instructions activity;

    HrvInstructionsClickListener(Hrv_instructions paramHrv_instructions) {
        this.activity = paramHrv_instructions;
    }

    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                return;
            case 2131427372:
        }
        this.activity.finish();
        this.activity.overridePendingTransition(2130968583, 2130968584);
    }
}
