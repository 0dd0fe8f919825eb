/*
 * On the first draw, places the height slider thumb and sizes the figure from the saved height,
 * using the same mapping as the default-height listener. It shows the saved text unchanged.
 */
package com.veldetor.dada.activity;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class WomanHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final WomanHeightActivity activity;

    WomanHeightPreDrawListener(WomanHeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // The positioned flag makes this run once, at the first draw, when the track has its
        // real height. A saved height that is not a number makes Double.valueOf throw.
        if(!activity.positioned) {
            activity.positioned = true;
            activity.trackView.getMeasuredHeight();

            activity.heightRatio = Double.valueOf(activity.userPrefs.getHeight());

            // Heights 0.6 to 2.4 map onto the track height less the thumb height, counted from the
            // bottom. With a 1000 track and a 100 thumb, a saved 1.70 sits 550 up, so the thumb's
            // Y is 350 plus the track's Y.
            double initY = ((activity.trackView.getHeight() - activity.sliderThumb.getHeight()) / 1.8) * (activity.heightRatio - 0.6);

            double initValue = activity.trackView.getHeight() - activity.sliderThumb.getHeight() - initY + activity.trackView.getY();
            activity.sliderThumb.setY((float)(initValue));
            activity.heightValueText.setText(activity.userPrefs.getHeight());
            LinearLayout.LayoutParams figureParams = (LinearLayout.LayoutParams) activity.figureView.getLayoutParams();
            figureParams = (LinearLayout.LayoutParams) activity.figureView.getLayoutParams();
            // Width and height get the same value, so the figure stays square: 1.70 on a 1000
            // track gives 200 + 700 × 1.1 / 1.8, or 627.
            figureParams.width = (int) ((activity.trackView.getHeight() - 300) * ((activity.heightRatio - 0.6) / 1.8) + 200);
            figureParams.height = (int) ((activity.trackView.getHeight() - 300) * ((activity.heightRatio - 0.6) / 1.8) + 200);
            activity.figureView.setLayoutParams(figureParams);
        }
        return true;
    }
}
