/*
 * Start button on the update screen. It works like the retry button but broadcasts command 1
 * instead of 2, and it is refused with a toast while a sport session runs.
 */
package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;
import com.veldetor.dada.fragment.SportFragment;
import com.veldetor.dada.util.ToastUtil;

class OtaStartListener implements View.OnClickListener {

    final UpdateOTA activity;

    OtaStartListener(UpdateOTA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(SportFragment.sportRunning)
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.Sportruning_noexit_noota));
        else {
            activity.progressText.setVisibility(View.VISIBLE);
            activity.downloadProgress.setVisibility(View.VISIBLE);
            // This overwrites the shared intent's action and command extra, replacing whatever the
            // last sender set.
            if (activity.intent != null) {
                activity.failRetried = false;
                activity.intent.setAction("com.action.from.updateota");
                activity.intent.putExtra("com.zwm.cmd", 1);
                activity.sendBroadcast(activity.intent);
            }
        }
    }
}
