/*
 * Handles the height screen's buttons, where back and womanHeight_back run the same code. Outside
 * edit mode, the activity's intent is retargeted and started with a backward or forward
 * transition, and this screen then finishes.
 */
package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;
import com.veldetor.dada.util.AppSettings;

/**
 * Height step of setup. Back goes to SexActivity and next saves the height and opens the weight
 * screen. While AppSettings.editMode is set, buttons clear the flag and only finish.
 */
class WomanHeightNavListener implements View.OnClickListener {

    final WomanHeightActivity activity;

    WomanHeightNavListener(WomanHeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // In edit mode the flag is cleared before finishing, so later clicks on setup screens
            // take their normal path.
            case R.id.back:
                if(!AppSettings.editMode) {
                    activity.intent.setClass(activity, SexActivity.class);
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
                    // The height is stored exactly as heightValueText shows it, as a string and
                    // without parsing, before the weight screen opens.
                    activity.userPrefs.setHeight(activity.heightValueText.getText().toString());
                    activity.intent.setClass(activity, WomanWeightActivity.class);
                    activity.startActivity(activity.intent);
                    activity.overridePendingTransition(R.anim.activity_out_in, R.anim.activity_out_out);
                    activity.finish();
                } else {
                    // Edit mode also saves the height, then finishes without starting another
                    // screen.
                    AppSettings.editMode = false;
                    activity.userPrefs.setHeight(activity.heightValueText.getText().toString());
                    activity.finish();
                }
                break;
            // This works the same as back: outside edit mode it opens the sex screen.
            case R.id.womanHeight_back:
                if(!AppSettings.editMode) {
                    activity.intent.setClass(activity, SexActivity.class);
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
