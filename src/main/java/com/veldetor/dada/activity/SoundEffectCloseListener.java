/*
 * Closes the sound-effect screen when the sound_comeback view is clicked; clicks from any other
 * view it is attached to are ignored.
 */
package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;

class SoundEffectCloseListener implements View.OnClickListener {

    final Sound_effect activity;

    SoundEffectCloseListener(Sound_effect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sound_comeback:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
