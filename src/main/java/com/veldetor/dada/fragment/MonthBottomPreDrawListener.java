/*
 * Scales weekly maximum and minimum values onto heartChartLayout on the first pre-draw after
 * layout. The listener first copies the window coordinates of the eight heart icons and heartFrame
 * into static weekMin fields of WeekSummaryFragment. It then turns each value into an offset below
 * the chart top relative to maxWeekAllTwo and moves or hides each icon. Min icons that would
 * overlap their max icon are hidden, and their stored offset is collapsed onto the max.
 * weekTwoLoaded marks the pass as done.
 */
package com.veldetor.dada.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Places four max/min icon pairs on the heart chart once measured, then stores their window
 * positions. heartIconOne/Two show heart age week one, Three/Four week two, Five/Six week three,
 * and Seven/Eight the mood values of week four.
 */
class MonthBottomPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final WeekSummaryFragment monthFragment;

    MonthBottomPreDrawListener(WeekSummaryFragment monthFragment) {
        this.monthFragment = monthFragment;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // weekTwoLoaded is set only at the end of this branch, unlike the other month listeners,
        // but the effect is the same: one pass, then every later call just returns true.
        if (!this.monthFragment.weekTwoLoaded) {
            int[] location = new int[2];
            // Coordinates are read before any setY below, so they record where layout put each
            // icon, not where this pass moves it.
            this.monthFragment.heartIconOne.getLocationInWindow(location);
            WeekSummaryFragment.weekMinC = location[0];
            WeekSummaryFragment.weekMinD = location[1];
            this.monthFragment.heartIconTwo.getLocationInWindow(location);
            WeekSummaryFragment.weekMinE = location[0];
            WeekSummaryFragment.weekMinF = location[1];
            this.monthFragment.heartIconThree.getLocationInWindow(location);
            WeekSummaryFragment.weekMinG = location[0];
            WeekSummaryFragment.weekMinH = location[1];
            this.monthFragment.heartIconFour.getLocationInWindow(location);
            WeekSummaryFragment.weekMinI = location[0];
            WeekSummaryFragment.weekMinJ = location[1];
            this.monthFragment.heartIconFive.getLocationInWindow(location);
            WeekSummaryFragment.weekMinK = location[0];
            WeekSummaryFragment.weekMinL = location[1];
            this.monthFragment.heartIconSix.getLocationInWindow(location);
            WeekSummaryFragment.weekMinM = location[0];
            WeekSummaryFragment.weekMinN = location[1];
            this.monthFragment.heartIconSeven.getLocationInWindow(location);
            WeekSummaryFragment.weekMinO = location[0];
            WeekSummaryFragment.weekMinP = location[1];
            this.monthFragment.heartIconEight.getLocationInWindow(location);
            WeekSummaryFragment.weekMinQ = location[0];
            WeekSummaryFragment.weekMinR = location[1];
            this.monthFragment.heartFrame.getLocationInWindow(location);
            WeekSummaryFragment.weekMinS = location[0];
            WeekSummaryFragment.weekMinT = location[1];
            // Zero sits at the chart bottom and maxWeekAllTwo at the top, over the chart height
            // less one icon. Example: chart 300 px, icon 20 px and maxWeekAllTwo 70 give 280 / 70
            // = 4 px per unit.
            double heartRatio = (1.0d * ((double) (WeekSummaryFragment.heartChartLayout.getHeight() - this.monthFragment.heartIconOne.getHeight()))) / ((double) this.monthFragment.maxWeekAllTwo);
            // Max offsets fill dayAvgAm, Ao, Aq and As for weeks one to four; a week-one max of 60
            // gives (70 − 60) × 4 = 40 px below the top.
            WeekSummaryFragment.dayAvgAm = (this.monthFragment.maxWeekAllTwo - this.monthFragment.maxHeartAgeWeekOne) * heartRatio;
            WeekSummaryFragment.dayAvgAo = (this.monthFragment.maxWeekAllTwo - this.monthFragment.maxHeartAgeWeekTwo) * heartRatio;
            WeekSummaryFragment.dayAvgAq = (this.monthFragment.maxWeekAllTwo - this.monthFragment.maxHeartAgeWeekThree) * heartRatio;
            WeekSummaryFragment.dayAvgAs = (this.monthFragment.maxWeekAllTwo - this.monthFragment.maxMoodWeekFour) * heartRatio;
            // Min offsets fill dayAvgAn, Ap, Ar and At from the same reference; a week-one min of
            // 55 gives (70 − 55) × 4 = 60 px.
            WeekSummaryFragment.dayAvgAn = (this.monthFragment.maxWeekAllTwo - this.monthFragment.minHeartAgeWeekOne) * heartRatio;
            WeekSummaryFragment.dayAvgAp = (this.monthFragment.maxWeekAllTwo - this.monthFragment.minHeartAgeWeekTwo) * heartRatio;
            WeekSummaryFragment.dayAvgAr = (this.monthFragment.maxWeekAllTwo - this.monthFragment.minHeartAgeWeekThree) * heartRatio;
            WeekSummaryFragment.dayAvgAt = heartRatio * (this.monthFragment.maxWeekAllTwo - this.monthFragment.minMoodWeekFour);
            // A zero max is treated as no data and the icon is set GONE; the week's min icon is
            // still tested separately below.
            if (this.monthFragment.maxHeartAgeWeekOne == 0) {
                this.monthFragment.heartIconOne.setVisibility(View.GONE);
            } else {
                this.monthFragment.heartIconOne.setY((float) (WeekSummaryFragment.dayAvgAm + WeekSummaryFragment.heartChartLayout.getY()));
            }
            // The chart's Y cancels, leaving the gap between the min and max offsets, truncated to
            // an int. In the example it is 60 − 40 = 20 px.
            float heartMinDiff0 = (float) (WeekSummaryFragment.dayAvgAn + WeekSummaryFragment.heartChartLayout.getY()) - (float) (WeekSummaryFragment.dayAvgAm + WeekSummaryFragment.heartChartLayout.getY());
            // All four pairs are tested against heartIconOne's height. A 20 px gap equals a 20 px
            // icon, so it is not smaller and heartIconTwo is shown; a min of 57 gives 52 px, a 12
            // px gap, so the icon is hidden and dayAvgAn becomes 40.
            if (this.monthFragment.minHeartAgeWeekOne == 0 || ((int) heartMinDiff0) < this.monthFragment.heartIconOne.getHeight()) {
                this.monthFragment.heartIconTwo.setVisibility(View.GONE);
                WeekSummaryFragment.dayAvgAn = WeekSummaryFragment.dayAvgAm;
            } else {
                this.monthFragment.heartIconTwo.setY((float) (WeekSummaryFragment.dayAvgAn + WeekSummaryFragment.heartChartLayout.getY()));
            }
            // Weeks two and three repeat the pair rule with heartIconThree/Four and
            // heartIconFive/Six.
            if (this.monthFragment.maxHeartAgeWeekTwo == 0) {
                this.monthFragment.heartIconThree.setVisibility(View.GONE);
            } else {
                this.monthFragment.heartIconThree.setY((float) (WeekSummaryFragment.dayAvgAo + WeekSummaryFragment.heartChartLayout.getY()));
            }
            float heartMinDiff1 = (float) (WeekSummaryFragment.dayAvgAp + WeekSummaryFragment.heartChartLayout.getY()) - (float) (WeekSummaryFragment.dayAvgAo + WeekSummaryFragment.heartChartLayout.getY());
            if (this.monthFragment.minHeartAgeWeekTwo == 0 || ((int) heartMinDiff1) < this.monthFragment.heartIconOne.getHeight()) {
                this.monthFragment.heartIconFour.setVisibility(View.GONE);
                WeekSummaryFragment.dayAvgAp = WeekSummaryFragment.dayAvgAo;
            } else {
                this.monthFragment.heartIconFour.setY((float) (WeekSummaryFragment.dayAvgAp + WeekSummaryFragment.heartChartLayout.getY()));
            }
            if (this.monthFragment.maxHeartAgeWeekThree == 0) {
                this.monthFragment.heartIconFive.setVisibility(View.GONE);
            } else {
                this.monthFragment.heartIconFive.setY((float) (WeekSummaryFragment.dayAvgAq + WeekSummaryFragment.heartChartLayout.getY()));
            }
            float heartMinDiff2 = (float) (WeekSummaryFragment.dayAvgAr + WeekSummaryFragment.heartChartLayout.getY()) - (float) (WeekSummaryFragment.dayAvgAq + WeekSummaryFragment.heartChartLayout.getY());
            if (this.monthFragment.minHeartAgeWeekThree == 0 || ((int) heartMinDiff2) < this.monthFragment.heartIconOne.getHeight()) {
                this.monthFragment.heartIconSix.setVisibility(View.GONE);
                WeekSummaryFragment.dayAvgAr = WeekSummaryFragment.dayAvgAq;
            } else {
                this.monthFragment.heartIconSix.setY((float) (WeekSummaryFragment.dayAvgAr + WeekSummaryFragment.heartChartLayout.getY()));
            }
            if (this.monthFragment.maxMoodWeekFour == 0) {
                this.monthFragment.heartIconSeven.setVisibility(View.GONE);
            } else {
                this.monthFragment.heartIconSeven.setY((float) (WeekSummaryFragment.dayAvgAs + WeekSummaryFragment.heartChartLayout.getY()));
            }
            float heartMinDiff3 = (float) (WeekSummaryFragment.dayAvgAt + WeekSummaryFragment.heartChartLayout.getY()) - (float) (WeekSummaryFragment.dayAvgAs + WeekSummaryFragment.heartChartLayout.getY());
            if (this.monthFragment.minMoodWeekFour == 0 || ((int) heartMinDiff3) < this.monthFragment.heartIconOne.getHeight()) {
                this.monthFragment.heartIconEight.setVisibility(View.GONE);
                WeekSummaryFragment.dayAvgAt = WeekSummaryFragment.dayAvgAs;
            } else {
                this.monthFragment.heartIconEight.setY((float) (WeekSummaryFragment.dayAvgAt + WeekSummaryFragment.heartChartLayout.getY()));
            }
            this.monthFragment.weekTwoLoaded = true;
        }
        // Returning true lets the current frame proceed; the listener is not removed here.
        return true;
    }
}
