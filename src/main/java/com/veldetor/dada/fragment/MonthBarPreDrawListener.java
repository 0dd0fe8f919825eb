/*
 * Lays out the monthly step chart on the first pre-draw after layout. Four preview views, one per
 * week, are measured, then moved so their distance below the top of stepsChartLayout reflects each
 * week's step sum against maxStepValue; a week with no steps is hidden. Window positions of the
 * previews and of stepsFrame, the first preview's size and the four offsets are kept in static
 * fields of WeekSummaryFragment.
 */
package com.veldetor.dada.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

class MonthBarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final WeekSummaryFragment monthFragment;

    MonthBarPreDrawListener(WeekSummaryFragment monthFragment) {
        this.monthFragment = monthFragment;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        if (!this.monthFragment.weekThreeLoaded) {
            int[] location = new int[2];
            this.monthFragment.stepsPreviewOne.getLocationInWindow(location);
            WeekSummaryFragment.weekMaxAE = location[0];
            WeekSummaryFragment.weekMaxAF = location[1];
            // weekMaxAU and weekMaxAV also receive hrvIconOne's size from MonthTopPreDrawListener;
            // as shared statics they keep the size from whichever listener ran last.
            WeekSummaryFragment.weekMaxAU = this.monthFragment.stepsPreviewOne.getWidth();
            WeekSummaryFragment.weekMaxAV = this.monthFragment.stepsPreviewOne.getHeight();
            this.monthFragment.stepsPreviewTwo.getLocationInWindow(location);
            WeekSummaryFragment.weekMaxAG = location[0];
            WeekSummaryFragment.weekMaxAH = location[1];
            this.monthFragment.stepsPreviewThree.getLocationInWindow(location);
            WeekSummaryFragment.weekMaxAI = location[0];
            WeekSummaryFragment.weekMaxAJ = location[1];
            this.monthFragment.stepsPreviewFour.getLocationInWindow(location);
            WeekSummaryFragment.weekMaxAK = location[0];
            WeekSummaryFragment.weekMaxAL = location[1];
            this.monthFragment.stepsFrame.getLocationInWindow(location);
            WeekSummaryFragment.weekMaxAY = location[0];
            WeekSummaryFragment.weekMaxAZ = location[1];
            // The scale runs from zero at the bottom to maxStepValue at the top, over the chart
            // height less one preview. Example: chart 400 px, preview 40 px and a max of 12000
            // give 360 / 12000 = 0.03 px per step, so a 6000-step week sits (12000 − 6000) × 0.03
            // = 180 px below the top.
            double slotRatio = (1.0d * ((double) (WeekSummaryFragment.stepsChartLayout.getHeight() - this.monthFragment.stepsPreviewOne.getHeight()))) / ((double) this.monthFragment.maxStepValue);
            WeekSummaryFragment.dayAvgBa = (this.monthFragment.maxStepValue - this.monthFragment.stepSumWeekOne) * slotRatio;
            WeekSummaryFragment.dayAvgBb = (this.monthFragment.maxStepValue - this.monthFragment.stepSumWeekTwo) * slotRatio;
            WeekSummaryFragment.dayAvgBc = (this.monthFragment.maxStepValue - this.monthFragment.stepSumWeekThree) * slotRatio;
            WeekSummaryFragment.dayAvgBd = slotRatio * (this.monthFragment.maxStepValue - this.monthFragment.stepSumWeekFour);
            // A week whose sum prints as "0" is hidden rather than drawn at the bottom; there is
            // no overlap check here, since each week has a single preview.
            if (String.valueOf(this.monthFragment.stepSumWeekOne).equals("0")) {
                this.monthFragment.stepsPreviewOne.setVisibility(View.GONE);
            } else {
                this.monthFragment.stepsPreviewOne.setY((float) (WeekSummaryFragment.dayAvgBa + WeekSummaryFragment.stepsChartLayout.getY()));
            }
            if (String.valueOf(this.monthFragment.stepSumWeekTwo).equals("0")) {
                this.monthFragment.stepsPreviewTwo.setVisibility(View.GONE);
            } else {
                this.monthFragment.stepsPreviewTwo.setY((float) (WeekSummaryFragment.dayAvgBb + WeekSummaryFragment.stepsChartLayout.getY()));
            }
            if (String.valueOf(this.monthFragment.stepSumWeekThree).equals("0")) {
                this.monthFragment.stepsPreviewThree.setVisibility(View.GONE);
            } else {
                this.monthFragment.stepsPreviewThree.setY((float) (WeekSummaryFragment.dayAvgBc + WeekSummaryFragment.stepsChartLayout.getY()));
            }
            if (String.valueOf(this.monthFragment.stepSumWeekFour).equals("0")) {
                this.monthFragment.stepsPreviewFour.setVisibility(View.GONE);
            } else {
                this.monthFragment.stepsPreviewFour.setY((float) (WeekSummaryFragment.dayAvgBd + WeekSummaryFragment.stepsChartLayout.getY()));
            }
        }
        // Set on every call, so only the first pre-draw measures and moves the previews.
        this.monthFragment.weekThreeLoaded = true;
        return true;
    }
}
