/*
 * Turns OTA progress broadcasts into updates on the update screen. Each broadcast carries a code
 * in "com.zwm.cmd". Codes 0 and 1 report byte counts for the erase and write phases, 2 and 3
 * report the result, and 4 and 5 open a reminder dialog. The counts go into the activity's
 * downloadedSize and totalSize. A failure can resend the upgrade command once through the
 * activity's shared intent, guarded by the failRetried flag that the start and retry buttons
 * clear.
 */
package com.veldetor.dada.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veldetor.dada.R;
import com.veldetor.dada.view.DialogBuilder;

class OtaProgressReceiver extends BroadcastReceiver {

    final UpdateOTA activity;

    OtaProgressReceiver(UpdateOTA activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intents) {
        String action = intents.getAction();
        if ("com.action.getmessage.ota".equals(action)) {
            // A broadcast without the code yields -1 and, like any unknown code, changes nothing.
            switch(intents.getIntExtra("com.zwm.cmd", -1)) {
                case 4: // OTA device low power
                    new DialogBuilder(activity).create().setTitle(activity.getResources().getString(R.string.reminder)).setMessage(activity.getResources().getString(R.string.Battery_islowe))
                    .setNegativeButton(activity.getResources().getString(R.string.ok), new OtaLowPowerDialogListener(this)).show();
                    break;
                case 0: // OTA erasing
                    activity.downloadedSize = intents.getIntExtra("com.ota.bytemum", 0);
                    activity.totalSize = intents.getIntExtra("com.bin.allbyte", 0);
                    // Skipping a zero total avoids dividing by zero. The percent is an integer, so
                    // 2048 of 8192 bytes shows 25% and sets the bar to 25.
                    if(activity.totalSize != 0) {
                        int progress = activity.downloadedSize * 100 / activity.totalSize;
                        activity.progressText.setText(progress + "%");
                        activity.downloadProgress.setProgress(progress);
                        activity.statusText.setText("正在擦除(" + activity.downloadedSize + "/" + activity.totalSize + ")");
                    }
                    break;
                case 1: // OTA writing
                    // Writing shows the text and bar again in case they were hidden, for example
                    // by an earlier success.
                    if(activity.progressText.getVisibility() != View.VISIBLE || activity.downloadProgress.getVisibility() != View.VISIBLE) {
                        activity.progressText.setVisibility(View.VISIBLE);
                        activity.downloadProgress.setVisibility(View.VISIBLE);
                    }
                    activity.downloadedSize = intents.getIntExtra("com.ota.bytemum", 0);
                    activity.totalSize = intents.getIntExtra("com.bin.allbyte", 0);
                    if(activity.totalSize != 0) {
                        int progress = activity.downloadedSize * 100 / activity.totalSize;
                        activity.progressText.setText(progress + "%");
                        activity.downloadProgress.setProgress(progress);
                        activity.statusText.setText("Working...(" + activity.downloadedSize + "/" + activity.totalSize + ")");
                    }
                    break;
                case 2: // OTA success completed
                    // The final values are set before hiding, so the text still reads 100% if the
                    // views are shown again later.
                    activity.progressText.setText("100%");
                    activity.downloadProgress.setProgress(100);
                    activity.progressText.setVisibility(View.INVISIBLE);
                    activity.downloadProgress.setVisibility(View.INVISIBLE);
                    activity.statusText.setText("Upgrade success!");
                    break;
                case 3: // OTA failed completed
                    activity.statusText.setText("Upgrade failed!");
                    // Start and retry clear failRetried before sending, so each run they begin
                    // gets at most one automatic resend. With no intent, nothing is resent.
                    if (activity.intent != null && !activity.failRetried) {
                        activity.failRetried = true;
                        // Sends command 2 once, the same as the retry button; a second failure
                        // stays shown. activity.intent is reused, so its action and extra are
                        // overwritten on each send.
                        activity.intent.setAction("com.action.from.updateota");
                        activity.intent.putExtra("com.zwm.cmd", 2);
                        activity.sendBroadcast(activity.intent);
                    }
                    break;
                case 5: // OTA upgrade already in progress
                    // Like code 4, this only shows a dialog; no progress or status view changes.
                    new DialogBuilder(activity).create().setTitle(activity.getResources().getString(R.string.reminder)).setMessage(activity.getResources().getString(R.string.updateota_upgrading))
                            .setNegativeButton(activity.getResources().getString(R.string.ok), new OtaUpgradeDialogListener(this)).show();
                    break;
                default:
                    break;
            }
        }
    }
}
