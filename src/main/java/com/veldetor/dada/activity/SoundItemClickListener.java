/*
 * Tapping a row takes the name at that position in effectNames and broadcasts it under the "sound"
 * extra with action com.mzb.dada.Sound_effect, then closes the screen.
 */
package com.veldetor.dada.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SoundItemClickListener implements AdapterView.OnItemClickListener {

    final Sound_effect activity;

    SoundItemClickListener(Sound_effect activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("sound", activity.effectNames.get(position));
        intent.setAction("com.mzb.dada.Sound_effect");
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
