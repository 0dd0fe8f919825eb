/*
 * Retry button on the update screen. While a sport session is running it only shows a toast.
 * Otherwise it shows the progress views and broadcasts command 2 on the activity's shared intent.
 */
package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;
import com.veldetor.dada.fragment.SportFragment;
import com.veldetor.dada.util.ToastUtil;

class OtaRetryListener implements View.OnClickListener {

    final UpdateOTA activity;

    OtaRetryListener(UpdateOTA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(SportFragment.sportRunning) {
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.Sportruning_noexit_noota));
        } else {
            activity.progressText.setVisibility(View.VISIBLE);
            activity.downloadProgress.setVisibility(View.VISIBLE);
            if (activity.intent != null) {
                // Clearing failRetried lets the progress receiver resend once more if this attempt
                // fails. With no intent, the views appear but nothing is sent.
                activity.failRetried = false;
                activity.intent.setAction("com.action.from.updateota");
                activity.intent.putExtra("com.zwm.cmd", 2);
                activity.sendBroadcast(activity.intent);
            }
        }
    }
}
