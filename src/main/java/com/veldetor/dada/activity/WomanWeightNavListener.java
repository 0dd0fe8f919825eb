/*
 * Handles the weight screen's buttons, the step between height and age, where back and
 * womanWeight_back run the same code. Outside edit mode, each move retargets and starts the
 * activity's intent, then finishes this screen.
 */
package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;
import com.veldetor.dada.util.AppSettings;

/**
 * Weight step of setup. Back returns to the height screen and next saves the weight and opens the
 * age screen. While AppSettings.editMode is set, buttons clear the flag and only finish.
 */
class WomanWeightNavListener implements View.OnClickListener {

    final WomanWeightActivity activity;

    WomanWeightNavListener(WomanWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // In edit mode no screen is started, and the flag is cleared so the next click on
                // a setup screen takes the setup path.
                if(!AppSettings.editMode) {
                    activity.intent.setClass(activity, WomanHeightActivity.class);
                    activity.startActivity(activity.intent);
                    activity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                    activity.finish();
                } else {
                    AppSettings.editMode = false;
                    activity.finish();
                }
                break;
            case R.id.next:
                if(!AppSettings.editMode) {
                    // The weight is saved from weightText exactly as shown, before the age screen
                    // opens.
                    activity.userStore.setWeight(activity.weightText.getText().toString());
                    activity.intent.setClass(activity, WomanAgeActivity.class);
                    activity.startActivity(activity.intent);
                    activity.overridePendingTransition(R.anim.activity_out_in, R.anim.activity_out_out);
                    activity.finish();
                } else {
                    AppSettings.editMode = false;
                    // Edit mode saves the weight too, but only finishes.
                    activity.userStore.setWeight(activity.weightText.getText().toString());
                    activity.finish();
                }
                break;
            // This runs the same code as back and returns to the height screen outside edit mode.
            case R.id.womanWeight_back:
                if(!AppSettings.editMode) {
                    activity.intent.setClass(activity, WomanHeightActivity.class);
                    activity.startActivity(activity.intent);
                    activity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                    activity.finish();
                } else {
                    AppSettings.editMode = false;
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
