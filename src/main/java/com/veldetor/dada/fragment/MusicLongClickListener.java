/*
 * Starts edit mode on a long press of any row when not already in it; returning true marks the
 * long press as handled.
 */
package com.veldetor.dada.fragment;

import android.view.View;
import android.widget.AdapterView;

class MusicLongClickListener implements AdapterView.OnItemLongClickListener {
    final MusicFragment fragment;

    MusicLongClickListener(MusicFragment musicFragment) {
        fragment = musicFragment;
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (MusicFragment.editMode == false) {
            fragment.enterEditMode();
        }
        return true;
    }
}
