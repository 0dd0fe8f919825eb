package com.veldetor.dada.activity;

import android.view.View;

class HeartInstructionsClickListener implements View.OnClickListener {
    final Heart_instructions activity;

    HeartInstructionsClickListener(Heart_instructions paramHeart_instructions) {
        this.activity = paramHeart_instructions;
    }

    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                return;
            case 2131427370:
        }
        this.activity.finish();
        this.activity.overridePendingTransition(2130968583, 2130968584);
    }
}
