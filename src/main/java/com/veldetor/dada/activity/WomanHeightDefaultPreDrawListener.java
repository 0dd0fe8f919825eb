/*
 * On the first draw, moves the height slider thumb, sizes the figure for a height of 1.58 and
 * writes "1.58" into the height text.
 */
package com.veldetor.dada.activity;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Same placement as the saved-height listener, but it starts from a fixed 1.58 instead of the
 * stored value. It runs once, guarded by the positioned flag.
 */
class WomanHeightDefaultPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final WomanHeightActivity activity;

    WomanHeightDefaultPreDrawListener(WomanHeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        if(!activity.positioned) {
            activity.positioned = true;
            activity.trackView.getMeasuredHeight();

            activity.heightRatio = Double.valueOf(String.valueOf(1.58));

            // The thumb's free travel, the track height less the thumb height, is mapped to
            // heights from 0.6 to 2.4, counted up from the bottom. With a 1000 track and a 100
            // thumb, 1.58 gives 490, so the thumb sits 410 below the track's top.
            double initY = ((activity.trackView.getHeight() - activity.sliderThumb.getHeight()) / 1.8) * (activity.heightRatio - 0.6);
            double initValue = activity.trackView.getHeight() - activity.sliderThumb.getHeight() - initY + activity.trackView.getY();
            activity.sliderThumb.setY((float)(initValue));
            activity.heightValueText.setText(String.valueOf(1.58));
            LinearLayout.LayoutParams figureParams = (LinearLayout.LayoutParams) activity.figureView.getLayoutParams();
            figureParams = (LinearLayout.LayoutParams) activity.figureView.getLayoutParams();
            // The figure is a square whose side grows from 200 with height: on a 1000 track, 1.58
            // gives 700 × 0.98 / 1.8 + 200, or 581.
            figureParams.width = (int) ((activity.trackView.getHeight() - 300) * ((activity.heightRatio - 0.6) / 1.8) + 200);
            figureParams.height = (int) ((activity.trackView.getHeight() - 300) * ((activity.heightRatio - 0.6) / 1.8) + 200);
            activity.figureView.setLayoutParams(figureParams);
        }
        return true;
    }
}
