/*
 * Keeps the sport info screen in step with the static values on SportFragment. A
 * "com.action.mainactivity" broadcast refreshes the four tab values, the address, the ring and the
 * large value for the current tab. A "com.action.steptime" broadcast refreshes only the duration
 * tab, plus the large value when tab 4 is shown.
 */
package com.veldetor.dada.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldetor.dada.R;
import com.veldetor.dada.fragment.SportFragment;

class SportInfoReceiver extends BroadcastReceiver {

    final SportInfoActivity activity;

    SportInfoReceiver(SportInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.action.mainactivity".equals(action)) {
            // Any exception in this block ends the update silently and leaves the fields after the
            // failing one as they were.
            try {
                activity.steps = SportFragment.steps;
                activity.tab2Value.setText(String.valueOf(activity.steps));
                activity.tab1Value.setText(String.valueOf(SportFragment.distanceKm));
                activity.tab3Value.setText(String.valueOf(SportFragment.calories));
                activity.addressText.setText(activity.getResources().getString(R.string.current_adr) + SportFragment.address);

                if(activity.targetSteps != 0) {
                    // This is an integer percent of the step goal: 3000 of 10000 steps gives 30.
                    activity.progressPercent = 100 * activity.steps / activity.targetSteps;
                    activity.progressBar.setProgress(activity.progressPercent);
                }

                // In the large value, tab 1 shows distance, 2 steps, 3 calories and 4 duration.
                if(activity.currentTab == 1)
                    activity.valueText.setText(String.valueOf(SportFragment.distanceKm));
                else if(activity.currentTab == 2)
                    activity.valueText.setText(String.valueOf(activity.steps));
                else if(activity.currentTab == 3)
                    activity.valueText.setText(String.valueOf(SportFragment.calories));
                else if(activity.currentTab == 4) {
                    try {
                        // With no duration, the previous timeParts stay in use.
                        if(SportFragment.duration != null)
                            activity.timeParts = SportFragment.duration.split(":");
                    } catch(Exception ignored) {}
                    // A duration that splits on ":" into three or more parts, such as "00:12:34",
                    // is formatted; fewer parts leave the large value unchanged.
                    if(activity.timeParts.length >= 3)
                        activity.valueText.setText(activity.formatTime(activity.timeParts));
                }
            } catch(Exception ignored) {}
        }
        else if("com.action.steptime".equals(action)) {
            activity.tab4Value.setText(String.valueOf(SportFragment.duration));
            if(activity.currentTab == 4) {
                try {
                    if(SportFragment.duration != null)
                        activity.timeParts = SportFragment.duration.split(":");
                } catch(Exception ignored) {}
                activity.valueText.setText(activity.formatTime(activity.timeParts));
            }
        }
    }
}
