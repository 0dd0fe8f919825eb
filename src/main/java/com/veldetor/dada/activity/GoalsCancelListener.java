/*
 * Cancel-button listener for the goals dialog; it keeps the activity, but its click handler is
 * empty, so no goal changes.
 */
package com.veldetor.dada.activity;

import android.content.DialogInterface;

class GoalsCancelListener implements DialogInterface.OnClickListener {

    final SportGoalsChangeActivity activity;

    GoalsCancelListener(SportGoalsChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
