/*
 * Handles the age screen's buttons, where the back and womanAge_back ids run the same code.
 * Outside edit mode, the activity's own intent is retargeted and started for the next or previous
 * screen with a forward or backward transition, and this screen then finishes. In edit mode
 * nothing new is started.
 */
package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;
import com.veldetor.dada.util.AppSettings;

import java.util.Calendar;

/**
 * Age step of setup. Back returns to the weight screen and done saves the age. While
 * AppSettings.editMode is set, each button clears the flag and only finishes.
 */
class WomanAgeNavListener implements View.OnClickListener {

    final WomanAgeActivity activity;

    WomanAgeNavListener(WomanAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // editMode is a static flag shared with the other setup screens. Clearing it here
                // means later clicks on any setup screen take the setup path unless something sets
                // it again.
                if(!AppSettings.editMode) {
                    activity.intent.setClass(activity, WomanWeightActivity.class);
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
                    // Like the edit path below, the age is this year less the page's year, 1960 + position.
                    activity.userPrefs.setAge(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1960 - activity.agePager.getCurrentItem()));
                    activity.intent.setClass(activity, Main.class);
                    activity.startActivity(activity.intent);
                    activity.overridePendingTransition(R.anim.activity_out_in, R.anim.activity_out_out);
                    // Only the setup path marks the first run done, and only after the main screen
                    // has been started.
                    activity.userPrefs.setFirstRun(false);
                    activity.finish();
                } else {
                    AppSettings.editMode = false;
                    // The edit path saves the age the same way, then finishes back to whichever
                    // screen opened this one.
                    activity.userPrefs.setAge(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1960 - activity.agePager.getCurrentItem()));
                    activity.finish();
                }
                break;
            case R.id.womanAge_back:
                if(!AppSettings.editMode) {
                    activity.intent.setClass(activity, WomanWeightActivity.class);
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
