/*
 * Click handler for the heart instructions screen. Only the heart_back view closes the screen with
 * a slide-left transition, and clicks from any other view are ignored.
 */
package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;

class HeartInstructionsClickListener implements View.OnClickListener {
    final Heart_instructions activity;

    HeartInstructionsClickListener(Heart_instructions paramHeart_instructions) {
        this.activity = paramHeart_instructions;
    }

    /**
     * The empty heart_back case falls out of the switch to the finish steps below, while the
     * default case returns first.
     */
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                return;
            case R.id.heart_back:
        }
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }
}
