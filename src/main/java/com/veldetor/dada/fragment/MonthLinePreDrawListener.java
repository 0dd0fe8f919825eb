/*
 * Runs once after layout to place the four weekly calorie previews in calorieChartLayout and to
 * record their window positions and calorieFrame's in static fields of WeekSummaryFragment, which
 * outlive the listener. A preview's offset from the chart top grows as its weekly sum falls below
 * maxCalorieValue, so the largest week sits at the top and a zero week is hidden. Positions are
 * read before anything moves.
 */
package com.veldetor.dada.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The same layout pass as MonthBarPreDrawListener, applied to the calorie chart. The four
 * caloriePreview views are placed by weekly calorie sums and their window positions stored, guarded
 * by weekFourLoaded.
 */
class MonthLinePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final WeekSummaryFragment monthFragment;

    MonthLinePreDrawListener(WeekSummaryFragment monthFragment) {
        this.monthFragment = monthFragment;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        if (!this.monthFragment.weekFourLoaded) {
            // One buffer is reused for every view, with index 0 the window x and index 1 the y;
            // unlike the step chart, no preview width or height is stored.
            int[] location = new int[2];
            this.monthFragment.caloriePreviewOne.getLocationInWindow(location);
            WeekSummaryFragment.weekMaxAM = location[0];
            WeekSummaryFragment.weekMaxAN = location[1];
            this.monthFragment.caloriePreviewTwo.getLocationInWindow(location);
            WeekSummaryFragment.weekMaxAO = location[0];
            WeekSummaryFragment.weekMaxAP = location[1];
            this.monthFragment.caloriePreviewThree.getLocationInWindow(location);
            WeekSummaryFragment.weekMaxAQ = location[0];
            WeekSummaryFragment.weekMaxAR = location[1];
            this.monthFragment.caloriePreviewFour.getLocationInWindow(location);
            WeekSummaryFragment.weekMaxAS = location[0];
            WeekSummaryFragment.weekMaxAT = location[1];
            this.monthFragment.calorieFrame.getLocationInWindow(location);
            WeekSummaryFragment.weekMaxAW = location[0];
            WeekSummaryFragment.weekMaxAX = location[1];
            // Example: chart 300 px, preview 30 px and maxCalorieValue 2700 give 270 / 2700 = 0.1
            // px per calorie; a week of 1800 lands (2700 − 1800) × 0.1 = 90 px below the chart
            // top, and the max week lands at 0.
            double slotRatio = (1.0d * ((double) (WeekSummaryFragment.calorieChartLayout.getHeight() - this.monthFragment.caloriePreviewOne.getHeight()))) / ((double) this.monthFragment.maxCalorieValue);
            WeekSummaryFragment.dayAvgBe = (this.monthFragment.maxCalorieValue - this.monthFragment.calorieSumWeekOne) * slotRatio;
            WeekSummaryFragment.dayAvgBf = (this.monthFragment.maxCalorieValue - this.monthFragment.calorieSumWeekTwo) * slotRatio;
            WeekSummaryFragment.dayAvgBg = (this.monthFragment.maxCalorieValue - this.monthFragment.calorieSumWeekThree) * slotRatio;
            WeekSummaryFragment.dayAvgBh = slotRatio * (this.monthFragment.maxCalorieValue - this.monthFragment.calorieSumWeekFour);
            // Compares the text form of the sum with "0", so only a sum that prints exactly as "0"
            // hides its preview.
            if (String.valueOf(this.monthFragment.calorieSumWeekOne).equals("0")) {
                this.monthFragment.caloriePreviewOne.setVisibility(View.GONE);
            } else {
                this.monthFragment.caloriePreviewOne.setY((float) (WeekSummaryFragment.dayAvgBe + WeekSummaryFragment.calorieChartLayout.getY()));
            }
            if (String.valueOf(this.monthFragment.calorieSumWeekTwo).equals("0")) {
                this.monthFragment.caloriePreviewTwo.setVisibility(View.GONE);
            } else {
                this.monthFragment.caloriePreviewTwo.setY((float) (WeekSummaryFragment.dayAvgBf + WeekSummaryFragment.calorieChartLayout.getY()));
            }
            if (String.valueOf(this.monthFragment.calorieSumWeekThree).equals("0")) {
                this.monthFragment.caloriePreviewThree.setVisibility(View.GONE);
            } else {
                this.monthFragment.caloriePreviewThree.setY((float) (WeekSummaryFragment.dayAvgBg + WeekSummaryFragment.calorieChartLayout.getY()));
            }
            if (String.valueOf(this.monthFragment.calorieSumWeekFour).equals("0")) {
                this.monthFragment.caloriePreviewFour.setVisibility(View.GONE);
            } else {
                this.monthFragment.caloriePreviewFour.setY((float) (WeekSummaryFragment.dayAvgBh + WeekSummaryFragment.calorieChartLayout.getY()));
            }
        }
        // Set outside the branch, so later pre-draws skip straight to returning true and the frame
        // draws as usual.
        this.monthFragment.weekFourLoaded = true;
        return true;
    }
}
