/*
 * Does the same first-draw setup on the sport info screen. The ring is sized to ringImage's width
 * and, for a nonzero target, set to steps as a whole percent of targetSteps.
 */
package com.veldetor.dada.activity;

import android.view.ViewTreeObserver;

class SportInfoPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final SportInfoActivity activity;

    SportInfoPreDrawListener(SportInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        if(!activity.initialized) {
            int widthResult = activity.ringImage.getWidth();
            activity.progressBar.updateOval(widthResult);
            activity.initialized = true;
            if(activity.targetSteps != 0) {
                activity.progressPercent = 100 * activity.steps / activity.targetSteps;
                activity.progressBar.setProgress(activity.progressPercent);
            }
        }
        // Returning true lets each draw go ahead; later draws skip the setup because initialized
        // is already set.
        return true;
    }
}
