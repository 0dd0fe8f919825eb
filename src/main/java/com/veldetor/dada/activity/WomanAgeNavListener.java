package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;
import com.veldetor.dada.util.AppSettings;

/**
 * Age step of setup. Back returns to the weight screen and done saves the age. While
 * AppSettings.returning is set, each button clears the flag and only finishes.
 */
class WomanAgeNavListener implements View.OnClickListener {

    final WomanAgeActivity activity;

    WomanAgeNavListener(WomanAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headphone_back:
                if(!AppSettings.returning) {
                    activity.intent.setClass(activity, WomanWeightActivity.class);
                    activity.startActivity(activity.intent);
                    activity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                    activity.finish();
                } else {
                    AppSettings.returning = false;
                    activity.finish();
                }
                break;
            case R.id.headphone_carry_out:
                if(!AppSettings.returning) {
                    // First run saves the pager position itself. The returning path saves 54 minus
                    // it, e.g. position 30 saves 30 here but 24 below.
                    activity.userPrefs.setAge(String.valueOf(activity.agePager.getCurrentItem()));
                    activity.intent.setClass(activity, Main.class);
                    activity.startActivity(activity.intent);
                    activity.overridePendingTransition(R.anim.activity_out_in, R.anim.activity_out_out);
                    // First run is marked complete only after Main has been started.
                    activity.userPrefs.setFirstRun(false);
                    activity.finish();
                } else {
                    AppSettings.returning = false;
                    activity.userPrefs.setAge(String.valueOf(54 - activity.agePager.getCurrentItem()));
                    activity.finish();
                }
                break;
            case R.id.age_phone_back:
                if(!AppSettings.returning) {
                    activity.intent.setClass(activity, WomanWeightActivity.class);
                    activity.startActivity(activity.intent);
                    activity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                    activity.finish();
                } else {
                    AppSettings.returning = false;
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
