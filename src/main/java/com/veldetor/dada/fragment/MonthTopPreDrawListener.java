/*
 * Scales weekly heart maxima and minima onto hrvChartLayout on the first pre-draw after layout.
 * Window coordinates of the eight icons and of hrvFrame are read first into static fields of
 * WeekSummaryFragment, with hrvIconOne's size in weekMaxAU and weekMaxAV. Each value then gets an
 * offset below the chart top, in proportion to how far it lies under maxHeartOverall. Max icons
 * are placed or hidden, and each min icon also gives way to its max icon when they would overlap.
 * The offsets stay in static fields, and weekOneLoaded ends the work after one pass.
 */
package com.veldetor.dada.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Places four max/min icon pairs on the HRV chart once measured, then stores their window
 * positions. hrvIconOne/Two show heart week one, Three/Four week two, Five/Six week three and
 * Seven/Eight week four (kept in maxHrvWeekFour/minHrvWeekFour).
 */
class MonthTopPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final WeekSummaryFragment monthFragment;

    MonthTopPreDrawListener(WeekSummaryFragment monthFragment) {
        this.monthFragment = monthFragment;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // Sizes and positions are only reliable once layout has run, which is why this work sits
        // in a pre-draw callback.
        if (!this.monthFragment.weekOneLoaded) {
            int[] location = new int[2];
            this.monthFragment.hrvIconOne.getLocationInWindow(location);
            WeekSummaryFragment.weekIndexJ = location[0];
            WeekSummaryFragment.weekIndexK = location[1];
            // These two statics are also written with stepsPreviewOne's size by
            // MonthBarPreDrawListener, so they hold the value from whichever listener ran last.
            WeekSummaryFragment.weekMaxAU = this.monthFragment.hrvIconOne.getWidth();
            WeekSummaryFragment.weekMaxAV = this.monthFragment.hrvIconOne.getHeight();
            this.monthFragment.hrvIconTwo.getLocationInWindow(location);
            WeekSummaryFragment.weekIndexL = location[0];
            WeekSummaryFragment.weekIndexM = location[1];
            this.monthFragment.hrvIconThree.getLocationInWindow(location);
            WeekSummaryFragment.weekIndexN = location[0];
            WeekSummaryFragment.weekIndexO = location[1];
            this.monthFragment.hrvIconFour.getLocationInWindow(location);
            WeekSummaryFragment.weekIndexP = location[0];
            WeekSummaryFragment.weekIndexQ = location[1];
            this.monthFragment.hrvIconFive.getLocationInWindow(location);
            WeekSummaryFragment.weekIndexR = location[0];
            WeekSummaryFragment.weekIndexS = location[1];
            this.monthFragment.hrvIconSix.getLocationInWindow(location);
            WeekSummaryFragment.weekIndexT = location[0];
            WeekSummaryFragment.weekIndexU = location[1];
            this.monthFragment.hrvIconSeven.getLocationInWindow(location);
            WeekSummaryFragment.weekIndexV = location[0];
            WeekSummaryFragment.weekIndexW = location[1];
            this.monthFragment.hrvIconEight.getLocationInWindow(location);
            WeekSummaryFragment.weekIndexX = location[0];
            WeekSummaryFragment.weekIndexY = location[1];
            this.monthFragment.hrvFrame.getLocationInWindow(location);
            WeekSummaryFragment.weekIndexZ = location[0];
            WeekSummaryFragment.weekMinA = location[1];
            // Zero is the chart bottom and maxHeartOverall the top, over the chart height less one
            // icon. Example: chart 250 px, icon 10 px and maxHeartOverall 120 give 240 / 120 = 2
            // px per unit.
            double ratio = (1.0d * ((double) (WeekSummaryFragment.hrvChartLayout.getHeight() - this.monthFragment.hrvIconOne.getHeight()))) / ((double) this.monthFragment.maxHeartOverall);
            // Max offsets land in weekAvgZ, dayAvgAb, dayAvgAd and dayAvgAf for weeks one to four.
            // With the ratio of 2, a week-one max of 100 gives (120 − 100) × 2 = 40 px.
            WeekSummaryFragment.weekAvgZ = (this.monthFragment.maxHeartOverall - this.monthFragment.maxHeartWeekOne) * ratio;
            WeekSummaryFragment.dayAvgAb = (this.monthFragment.maxHeartOverall - this.monthFragment.maxHeartWeekTwo) * ratio;
            WeekSummaryFragment.dayAvgAd = (this.monthFragment.maxHeartOverall - this.monthFragment.maxHeartWeekThree) * ratio;
            WeekSummaryFragment.dayAvgAf = (this.monthFragment.maxHeartOverall - this.monthFragment.maxHrvWeekFour) * ratio;
            // Min offsets land in dayAvgAa, Ac, Ae and Ag, measured from the same overall max; a
            // week-one min of 90 gives (120 − 90) × 2 = 60 px.
            WeekSummaryFragment.dayAvgAa = (this.monthFragment.maxHeartOverall - this.monthFragment.minHeartWeekOne) * ratio;
            WeekSummaryFragment.dayAvgAc = (this.monthFragment.maxHeartOverall - this.monthFragment.minHeartWeekTwo) * ratio;
            WeekSummaryFragment.dayAvgAe = (this.monthFragment.maxHeartOverall - this.monthFragment.minHeartWeekThree) * ratio;
            WeekSummaryFragment.dayAvgAg = ratio * (this.monthFragment.maxHeartOverall - this.monthFragment.minHrvWeekFour);
            // A zero weekly max is read as no data and its icon is made GONE; the min icon of that
            // week is still judged on its own.
            if (this.monthFragment.maxHeartWeekOne == 0) {
                this.monthFragment.hrvIconOne.setVisibility(View.GONE);
            } else {
                this.monthFragment.hrvIconOne.setY((float) (WeekSummaryFragment.weekAvgZ + WeekSummaryFragment.hrvChartLayout.getY()));
            }
            // The chart's Y is on both sides and cancels, leaving the pixel gap between the min
            // and max offsets, cut to an int. With offsets of 60 and 40 px the gap is 20, which is
            // at least the 10 px icon, so hrvIconTwo is shown; a min of 97 would give a 6 px gap
            // and hide it.
            float hrvMinDiff0 = (float) (WeekSummaryFragment.dayAvgAa + WeekSummaryFragment.hrvChartLayout.getY()) - (float) (WeekSummaryFragment.weekAvgZ + WeekSummaryFragment.hrvChartLayout.getY());
            // The min icon is dropped when there is no data or the gap is under one hrvIconOne
            // height. Its offset is then set to the max offset, so the stored values show one
            // point. The same rule repeats for each pair below.
            if (this.monthFragment.minHeartWeekOne == 0 || ((int) hrvMinDiff0) < this.monthFragment.hrvIconOne.getHeight()) {
                this.monthFragment.hrvIconTwo.setVisibility(View.GONE);
                WeekSummaryFragment.dayAvgAa = WeekSummaryFragment.weekAvgZ;
            } else {
                this.monthFragment.hrvIconTwo.setY((float) (WeekSummaryFragment.dayAvgAa + WeekSummaryFragment.hrvChartLayout.getY()));
            }
            // Weeks two and three repeat the rule with hrvIconThree/Four and hrvIconFive/Six;
            // every gap is compared with hrvIconOne's height.
            if (this.monthFragment.maxHeartWeekTwo == 0) {
                this.monthFragment.hrvIconThree.setVisibility(View.GONE);
            } else {
                this.monthFragment.hrvIconThree.setY((float) (WeekSummaryFragment.dayAvgAb + WeekSummaryFragment.hrvChartLayout.getY()));
            }
            float hrvMinDiff1 = (float) (WeekSummaryFragment.dayAvgAc + WeekSummaryFragment.hrvChartLayout.getY()) - (float) (WeekSummaryFragment.dayAvgAb + WeekSummaryFragment.hrvChartLayout.getY());
            if (this.monthFragment.minHeartWeekTwo == 0 || ((int) hrvMinDiff1) < this.monthFragment.hrvIconOne.getHeight()) {
                this.monthFragment.hrvIconFour.setVisibility(View.GONE);
                WeekSummaryFragment.dayAvgAc = WeekSummaryFragment.dayAvgAb;
            } else {
                this.monthFragment.hrvIconFour.setY((float) (WeekSummaryFragment.dayAvgAc + WeekSummaryFragment.hrvChartLayout.getY()));
            }
            if (this.monthFragment.maxHeartWeekThree == 0) {
                this.monthFragment.hrvIconFive.setVisibility(View.GONE);
            } else {
                this.monthFragment.hrvIconFive.setY((float) (WeekSummaryFragment.dayAvgAd + WeekSummaryFragment.hrvChartLayout.getY()));
            }
            float hrvMinDiff2 = (float) (WeekSummaryFragment.dayAvgAe + WeekSummaryFragment.hrvChartLayout.getY()) - (float) (WeekSummaryFragment.dayAvgAd + WeekSummaryFragment.hrvChartLayout.getY());
            if (this.monthFragment.minHeartWeekThree == 0 || ((int) hrvMinDiff2) < this.monthFragment.hrvIconOne.getHeight()) {
                this.monthFragment.hrvIconSix.setVisibility(View.GONE);
                WeekSummaryFragment.dayAvgAe = WeekSummaryFragment.dayAvgAd;
            } else {
                this.monthFragment.hrvIconSix.setY((float) (WeekSummaryFragment.dayAvgAe + WeekSummaryFragment.hrvChartLayout.getY()));
            }
            if (this.monthFragment.maxHrvWeekFour == 0) {
                this.monthFragment.hrvIconSeven.setVisibility(View.GONE);
            } else {
                this.monthFragment.hrvIconSeven.setY((float) (WeekSummaryFragment.dayAvgAf + WeekSummaryFragment.hrvChartLayout.getY()));
            }
            float hrvMinDiff3 = (float) (WeekSummaryFragment.dayAvgAg + WeekSummaryFragment.hrvChartLayout.getY()) - (float) (WeekSummaryFragment.dayAvgAf + WeekSummaryFragment.hrvChartLayout.getY());
            if (this.monthFragment.minHrvWeekFour == 0 || ((int) hrvMinDiff3) < this.monthFragment.hrvIconOne.getHeight()) {
                this.monthFragment.hrvIconEight.setVisibility(View.GONE);
                WeekSummaryFragment.dayAvgAg = WeekSummaryFragment.dayAvgAf;
            } else {
                this.monthFragment.hrvIconEight.setY((float) (WeekSummaryFragment.dayAvgAg + WeekSummaryFragment.hrvChartLayout.getY()));
            }
        }
        // Set on every call, so the icons are placed only once, even if the week values change
        // later.
        this.monthFragment.weekOneLoaded = true;
        // Returning true lets the current frame draw; the listener is not removed here, so each
        // later call costs only the flag check.
        return true;
    }
}
