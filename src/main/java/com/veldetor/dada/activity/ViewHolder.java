/*
 * Caches the title view of one recycled sound row; SoundEffectAdapter stores it as that row's tag.
 */
package com.veldetor.dada.activity;

import android.widget.TextView;

class ViewHolder {
    public TextView textView;
    final SoundEffectAdapter adapter;

    ViewHolder(SoundEffectAdapter adapter) {
        this.adapter = adapter;
    }
}
