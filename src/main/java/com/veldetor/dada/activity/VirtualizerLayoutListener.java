package com.veldetor.dada.activity;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.veldetor.dada.view.VirtualizerView;

/**
 * Runs after every layout pass, so the virtualizer frame keeps following the anchor image when
 * sizes change. Sizes are read here because views report 0 before their first layout.
 */
class VirtualizerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final VirtualizerView virtualizerView;
    private final ImageView widthView;
    private final ImageView anchorView;
    final Sound sound;

    VirtualizerLayoutListener(Sound sound, VirtualizerView virtualizerView, ImageView widthView, ImageView anchorView) {
        this.sound = sound;
        this.virtualizerView = virtualizerView;
        this.widthView = widthView;
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout() {
        // Size the virtualizer frame from the width view and the anchor image's height,
        // then place it at the anchor image's position
        virtualizerView.setSize(widthView.getWidth(), anchorView.getHeight());
        virtualizerView.setViewLeft(anchorView.getLeft());
        virtualizerView.setViewTop(anchorView.getTop());
    }
}
