/*
 * Leaves edit mode on its fragment when a "com.mzb.dada.listNoteDel" broadcast arrives;
 * MusicFragment registers it and unregisters it.
 */
package com.veldetor.dada.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DeleteReceiver extends BroadcastReceiver {
    final MusicFragment fragment;

    DeleteReceiver(MusicFragment musicFragment) {
        super();
        fragment = musicFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.mzb.dada.listNoteDel".equals(intent.getAction())) {
            fragment.exitEditMode();
        }
    }
}
