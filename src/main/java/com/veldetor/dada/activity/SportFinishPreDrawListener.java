/*
 * On the first draw, when the dial's width is known, sizes the finish screen's progress ring to
 * that width. It then sets the ring to steps as a whole percent of stepTarget.
 */
package com.veldetor.dada.activity;

import android.view.ViewTreeObserver;

class SportFinishPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final SportfinishActivity activity;

    SportFinishPreDrawListener(SportfinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        if(!activity.isReady) {
            int widthResult = activity.dialView.getWidth();
            activity.progressBar.updateOval(widthResult);
            activity.isReady = true;
            // A zero target leaves the ring unset; 4500 of 6000 steps gives 75.
            if(activity.stepTarget != 0) {
                activity.progress = 100 * activity.steps / activity.stepTarget;
                activity.progressBar.setProgress(activity.progress);
            }
        }
        return true;
    }
}
