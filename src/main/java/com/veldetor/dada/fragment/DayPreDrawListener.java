/*
 * Runs once the summary screen is laid out and places one week of HRV icons on the heart chart
 * row: each of seven days gets a max icon and a min icon, moved down by how far the value lies
 * below the week maximum. Window coordinates of the icons and of heartCardA, and the computed
 * offsets, go into static fields of SummaryFragment, so they are shared and outlive this listener.
 * The work is done only while dataLoaded is false, and the flag is then set. Icon positions are
 * captured before any icon is moved, so they reflect where layout put them.
 */
package com.veldetor.dada.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

class DayPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * The fragment whose views and weekly HRV figures are read; the listener keeps no other state.
     */
    final SummaryFragment dayFragment;

    DayPreDrawListener(SummaryFragment dayFragment) {
        this.dayFragment = dayFragment;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // Sizes and window positions are read at pre-draw time, after layout, so getHeight and
        // getLocationInWindow give real values rather than the zeros seen before the first layout
        // pass.
        if (!this.dayFragment.dataLoaded) {
            // One buffer serves every view: index 0 gets the x and index 1 the y in window
            // coordinates, and each call overwrites the last, so the values are copied out
            // straight away.
            int[] location = new int[2];
            this.dayFragment.iconO.getLocationInWindow(location);
            // Each icon's x and y go to a pair of statics in this fixed order; heartIconH and
            // heartIconI write their y into hrvSlotA and hrvSlotB, and heartCardA fills hrvSlotC
            // and hrvSlotD.
            SummaryFragment.ecgSlotD = location[0];
            SummaryFragment.ecgSlotF = location[1];
            this.dayFragment.iconP.getLocationInWindow(location);
            SummaryFragment.ecgSlotE = location[0];
            SummaryFragment.ecgSlotG = location[1];
            this.dayFragment.iconQ.getLocationInWindow(location);
            SummaryFragment.ecgSlotH = location[0];
            SummaryFragment.ecgSlotJ = location[1];
            this.dayFragment.iconR.getLocationInWindow(location);
            SummaryFragment.ecgSlotI = location[0];
            SummaryFragment.ecgSlotK = location[1];
            this.dayFragment.iconS.getLocationInWindow(location);
            SummaryFragment.ecgSlotL = location[0];
            SummaryFragment.ecgSlotN = location[1];
            this.dayFragment.heartIconA.getLocationInWindow(location);
            SummaryFragment.ecgSlotM = location[0];
            SummaryFragment.ecgSlotO = location[1];
            this.dayFragment.heartIconB.getLocationInWindow(location);
            SummaryFragment.ecgSlotP = location[0];
            SummaryFragment.ecgSlotR = location[1];
            this.dayFragment.heartIconC.getLocationInWindow(location);
            SummaryFragment.ecgSlotQ = location[0];
            SummaryFragment.ecgSlotS = location[1];
            this.dayFragment.heartIconD.getLocationInWindow(location);
            SummaryFragment.ecgSlotT = location[0];
            SummaryFragment.ecgSlotV = location[1];
            this.dayFragment.heartIconE.getLocationInWindow(location);
            SummaryFragment.ecgSlotU = location[0];
            SummaryFragment.ecgSlotW = location[1];
            this.dayFragment.heartIconF.getLocationInWindow(location);
            SummaryFragment.ecgSlotX = location[0];
            SummaryFragment.ecgSlotZ = location[1];
            this.dayFragment.heartIconG.getLocationInWindow(location);
            SummaryFragment.ecgSlotY = location[0];
            SummaryFragment.ecgSlotAa = location[1];
            this.dayFragment.heartIconH.getLocationInWindow(location);
            SummaryFragment.ecgSlotAb = location[0];
            SummaryFragment.hrvSlotA = location[1];
            this.dayFragment.heartIconI.getLocationInWindow(location);
            SummaryFragment.ecgSlotAc = location[0];
            SummaryFragment.hrvSlotB = location[1];
            this.dayFragment.heartCardA.getLocationInWindow(location);
            SummaryFragment.hrvSlotC = location[0];
            SummaryFragment.hrvSlotD = location[1];
            // Pixels per HRV unit, using the row height less one icon so an icon at the lowest
            // value still fits. Example: row 300, icon 20, week max 100 and min 40 give 280 / 60 ≈
            // 4.67. A week whose max equals its min gives 0, so every icon sits at the top.
            double slotRatio = this.dayFragment.weekHrvMaxValue == this.dayFragment.weekHrvMinValue ? 0 : (1.0d * ((double) (SummaryFragment.heartChartRow.getHeight() - this.dayFragment.iconO.getHeight()))) / ((double) (this.dayFragment.weekHrvMaxValue - this.dayFragment.weekHrvMinValue));
            // Max offsets for days 0 to 6 go to heartSlotA, C, E, G, I, K and M, measured down
            // from the row top, so a value equal to the week max gives 0. Example: row 260, icon
            // 20, week max 90 and min 30 give a ratio of 240 / 60 = 4, so a day max of 75 lies (90
            // − 75) × 4 = 60 px down.
            SummaryFragment.heartSlotA = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMaxDay0) * slotRatio;
            SummaryFragment.heartSlotC = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMaxDay1) * slotRatio;
            SummaryFragment.heartSlotE = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMaxDay2) * slotRatio;
            SummaryFragment.heartSlotG = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMaxDay3) * slotRatio;
            SummaryFragment.heartSlotI = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMaxDay4) * slotRatio;
            SummaryFragment.heartSlotK = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMaxDay5) * slotRatio;
            SummaryFragment.heartSlotM = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMaxDay6) * slotRatio;
            // Min offsets go to heartSlotB, D, F, H, J, L and N and use the same week max as
            // reference, so a day's min offset is at least its max offset whenever the min value
            // does not exceed the max value.
            SummaryFragment.heartSlotB = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMinDay0) * slotRatio;
            SummaryFragment.heartSlotD = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMinDay1) * slotRatio;
            SummaryFragment.heartSlotF = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMinDay2) * slotRatio;
            SummaryFragment.heartSlotH = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMinDay3) * slotRatio;
            SummaryFragment.heartSlotJ = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMinDay4) * slotRatio;
            SummaryFragment.heartSlotL = (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMinDay5) * slotRatio;
            SummaryFragment.heartSlotN = slotRatio * (this.dayFragment.weekHrvMaxValue - this.dayFragment.hrvMinDay6);
            // A zero day max counts as no data: the icon is set GONE rather than placed, while its
            // computed offset stays in the static field.
            if (this.dayFragment.hrvMaxDay0 == 0) {
                this.dayFragment.iconO.setVisibility(View.GONE);
            } else {
                // Adds heartChartRow's Y to the row-relative offset so the icon is placed
                // according to where the row sits.
                this.dayFragment.iconO.setY((float) (SummaryFragment.heartSlotA + SummaryFragment.heartChartRow.getY()));
            }
            // The row's Y appears on both sides and cancels, leaving the gap between the min and
            // max offsets, which is truncated to an int before the test. With the ratio of 4, a
            // day max of 75 and a min of 72 give a 12 px gap.
            float hrvMinDiff0 = (float) (SummaryFragment.heartSlotB + SummaryFragment.heartChartRow.getY()) - (float) (SummaryFragment.heartSlotA + SummaryFragment.heartChartRow.getY());
            // Every pair is tested against iconO's height. The min icon is hidden when the min is
            // zero or the gap is shorter than one icon, which also covers a negative gap;
            // heartSlotB is then set to heartSlotA so the stored min offset equals the max. With a
            // 20 px icon, the 12 px gap above hides iconP.
            if (this.dayFragment.hrvMinDay0 == 0 || ((int) hrvMinDiff0) < this.dayFragment.iconO.getHeight()) {
                this.dayFragment.iconP.setVisibility(View.GONE);
                SummaryFragment.heartSlotB = SummaryFragment.heartSlotA;
            } else {
                this.dayFragment.iconP.setY((float) (SummaryFragment.heartSlotB + SummaryFragment.heartChartRow.getY()));
            }
            // Days 1 to 6 repeat the same pair of steps: day 1 uses iconQ and iconR, day 2 iconS
            // and heartIconA, and the remaining days heartIconB to heartIconI in max/min order.
            if (this.dayFragment.hrvMaxDay1 == 0) {
                this.dayFragment.iconQ.setVisibility(View.GONE);
            } else {
                this.dayFragment.iconQ.setY((float) (SummaryFragment.heartSlotC + SummaryFragment.heartChartRow.getY()));
            }
            float hrvMinDiff1 = (float) (SummaryFragment.heartSlotD + SummaryFragment.heartChartRow.getY()) - (float) (SummaryFragment.heartSlotC + SummaryFragment.heartChartRow.getY());
            if (this.dayFragment.hrvMinDay1 == 0 || ((int) hrvMinDiff1) < this.dayFragment.iconO.getHeight()) {
                this.dayFragment.iconR.setVisibility(View.GONE);
                SummaryFragment.heartSlotD = SummaryFragment.heartSlotC;
            } else {
                this.dayFragment.iconR.setY((float) (SummaryFragment.heartSlotD + SummaryFragment.heartChartRow.getY()));
            }
            if (this.dayFragment.hrvMaxDay2 == 0) {
                this.dayFragment.iconS.setVisibility(View.GONE);
            } else {
                this.dayFragment.iconS.setY((float) (SummaryFragment.heartSlotE + SummaryFragment.heartChartRow.getY()));
            }
            float hrvMinDiff2 = (float) (SummaryFragment.heartSlotF + SummaryFragment.heartChartRow.getY()) - (float) (SummaryFragment.heartSlotE + SummaryFragment.heartChartRow.getY());
            if (this.dayFragment.hrvMinDay2 == 0 || ((int) hrvMinDiff2) < this.dayFragment.iconO.getHeight()) {
                this.dayFragment.heartIconA.setVisibility(View.GONE);
                SummaryFragment.heartSlotF = SummaryFragment.heartSlotE;
            } else {
                this.dayFragment.heartIconA.setY((float) (SummaryFragment.heartSlotF + SummaryFragment.heartChartRow.getY()));
            }
            if (this.dayFragment.hrvMaxDay3 == 0) {
                this.dayFragment.heartIconB.setVisibility(View.GONE);
            } else {
                this.dayFragment.heartIconB.setY((float) (SummaryFragment.heartSlotG + SummaryFragment.heartChartRow.getY()));
            }
            float hrvMinDiff3 = (float) (SummaryFragment.heartSlotH + SummaryFragment.heartChartRow.getY()) - (float) (SummaryFragment.heartSlotG + SummaryFragment.heartChartRow.getY());
            if (this.dayFragment.hrvMinDay3 == 0 || ((int) hrvMinDiff3) < this.dayFragment.iconO.getHeight()) {
                this.dayFragment.heartIconC.setVisibility(View.GONE);
                SummaryFragment.heartSlotH = SummaryFragment.heartSlotG;
            } else {
                this.dayFragment.heartIconC.setY((float) (SummaryFragment.heartSlotH + SummaryFragment.heartChartRow.getY()));
            }
            if (this.dayFragment.hrvMaxDay4 == 0) {
                this.dayFragment.heartIconD.setVisibility(View.GONE);
            } else {
                this.dayFragment.heartIconD.setY((float) (SummaryFragment.heartSlotI + SummaryFragment.heartChartRow.getY()));
            }
            float hrvMinDiff4 = (float) (SummaryFragment.heartSlotJ + SummaryFragment.heartChartRow.getY()) - (float) (SummaryFragment.heartSlotI + SummaryFragment.heartChartRow.getY());
            if (this.dayFragment.hrvMinDay4 == 0 || ((int) hrvMinDiff4) < this.dayFragment.iconO.getHeight()) {
                this.dayFragment.heartIconE.setVisibility(View.GONE);
                SummaryFragment.heartSlotJ = SummaryFragment.heartSlotI;
            } else {
                this.dayFragment.heartIconE.setY((float) (SummaryFragment.heartSlotJ + SummaryFragment.heartChartRow.getY()));
            }
            if (this.dayFragment.hrvMaxDay5 == 0) {
                this.dayFragment.heartIconF.setVisibility(View.GONE);
            } else {
                this.dayFragment.heartIconF.setY((float) (SummaryFragment.heartSlotK + SummaryFragment.heartChartRow.getY()));
            }
            float hrvMinDiff5 = (float) (SummaryFragment.heartSlotL + SummaryFragment.heartChartRow.getY()) - (float) (SummaryFragment.heartSlotK + SummaryFragment.heartChartRow.getY());
            if (this.dayFragment.hrvMinDay5 == 0 || ((int) hrvMinDiff5) < this.dayFragment.iconO.getHeight()) {
                this.dayFragment.heartIconG.setVisibility(View.GONE);
                SummaryFragment.heartSlotL = SummaryFragment.heartSlotK;
            } else {
                this.dayFragment.heartIconG.setY((float) (SummaryFragment.heartSlotL + SummaryFragment.heartChartRow.getY()));
            }
            if (this.dayFragment.hrvMaxDay6 == 0) {
                this.dayFragment.heartIconH.setVisibility(View.GONE);
            } else {
                this.dayFragment.heartIconH.setY((float) (SummaryFragment.heartSlotM + SummaryFragment.heartChartRow.getY()));
            }
            float hrvMinDiff6 = (float) (SummaryFragment.heartSlotN + SummaryFragment.heartChartRow.getY()) - (float) (SummaryFragment.heartSlotM + SummaryFragment.heartChartRow.getY());
            if (this.dayFragment.hrvMinDay6 == 0 || ((int) hrvMinDiff6) < this.dayFragment.iconO.getHeight()) {
                this.dayFragment.heartIconI.setVisibility(View.GONE);
                SummaryFragment.heartSlotN = SummaryFragment.heartSlotM;
            } else {
                this.dayFragment.heartIconI.setY((float) (SummaryFragment.heartSlotN + SummaryFragment.heartChartRow.getY()));
            }
        }
        // Set outside the branch, so from the second pre-draw on the listener does nothing and the
        // icons stay where the first pass put them.
        this.dayFragment.dataLoaded = true;
        // Returning true lets the pending frame draw. The listener is not removed here, so it
        // keeps being called, at the cost of one flag check, on each pre-draw.
        return true;
    }
}
