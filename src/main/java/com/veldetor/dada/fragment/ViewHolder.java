/*
 * Caches a row's title, artist, duration, indicator and check box views; MusicAdapter.getView
 * stores it as the row's tag.
 */
package com.veldetor.dada.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class ViewHolder {
    public TextView titleView;
    public TextView artistView;
    public TextView durationView;
    public View indicator;
    public CheckBox checkBox;
    final MusicAdapter adapter;

    ViewHolder(MusicAdapter adapter1) {
        super();
        adapter = adapter1;
    }
}
