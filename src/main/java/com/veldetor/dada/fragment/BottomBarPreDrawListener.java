/*
 * Before a draw, copies the window x and y of seven day icons (moodIconA to moodIconG) and of
 * calCardA into fields of the parent SummaryFragment. It then moves each icon vertically inside
 * calChartRow according to that day's stepsDay value measured against stepsMaxValue, and hides
 * icons whose value is zero. All input and output lives on the parent, and the work repeats on
 * every pre-draw pass until the parent's dataLoaded flag is true.
 */
package com.veldetor.dada.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

class BottomBarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final SummaryFragment parent;

	BottomBarPreDrawListener(SummaryFragment parent) {
		this.parent = parent;
	}

	@Override
	public boolean onPreDraw() {
		if (!parent.dataLoaded) {
			// One two-element buffer is reused: getLocationInWindow writes x to index 0 and y to
			// index 1, so each pair must be copied out before the next call overwrites it.
			int[] location = new int[2];

			parent.moodIconA.getLocationInWindow(location);
			parent.moodCountL = location[0];
			parent.moodCountM = location[1];
			parent.moodIconB.getLocationInWindow(location);
			parent.moodCountN = location[0];
			parent.moodCountO = location[1];
			parent.moodIconC.getLocationInWindow(location);
			parent.moodCountP = location[0];
			parent.moodCountQ = location[1];
			parent.moodIconD.getLocationInWindow(location);
			parent.moodCountR = location[0];
			parent.moodCountS = location[1];
			parent.moodIconE.getLocationInWindow(location);
			parent.moodCountT = location[0];
			parent.moodCountU = location[1];
			parent.moodIconF.getLocationInWindow(location);
			parent.moodCountV = location[0];
			parent.moodCountW = location[1];
			parent.moodIconG.getLocationInWindow(location);
			parent.moodCountX = location[0];
			parent.moodCountY = location[1];

			parent.calCardA.getLocationInWindow(location);
			parent.moodSlotB = location[0];
			parent.moodSlotC = location[1];
			// each day's icon is placed at a height proportional to its value
			double moodDisParam = (parent.calChartRow.getHeight() - parent.moodIconA
					.getHeight()) * 1.0 / parent.stepsMaxValue;
			// The offset from the row top is (max - value) * scale. A row of 300 px, an icon of 40
			// px and a max of 10000 give 0.026 px per unit, so a day at 5000 sits 130 px down and
			// a day at the max sits at 0.
			parent.sleepSlotH = (parent.stepsMaxValue - parent.stepsDay0)
					* moodDisParam;
			parent.sleepSlotI = (parent.stepsMaxValue - parent.stepsDay1)
					* moodDisParam;
			parent.sleepSlotJ = (parent.stepsMaxValue - parent.stepsDay2)
					* moodDisParam;
			parent.sleepSlotK = (parent.stepsMaxValue - parent.stepsDay3)
					* moodDisParam;
			parent.sleepSlotL = (parent.stepsMaxValue - parent.stepsDay4)
					* moodDisParam;
			parent.sleepSlotM = (parent.stepsMaxValue - parent.stepsDay5)
					* moodDisParam;
			parent.sleepSlotN = (parent.stepsMaxValue - parent.stepsDay6)
					* moodDisParam;

			// A zero day is removed with GONE instead of being placed; every other day gets the
			// row's own Y plus its offset.
			if (parent.stepsDay0 == 0) {
				parent.moodIconA.setVisibility(View.GONE);
			} else {
				parent.moodIconA.setY((float) (parent.sleepSlotH + parent.calChartRow
						.getY()));
			}
			if (parent.stepsDay1 == 0) {
				parent.moodIconB.setVisibility(View.GONE);
			} else {
				parent.moodIconB.setY((float) (parent.sleepSlotI + parent.calChartRow
						.getY()));
			}
			if (parent.stepsDay2 == 0) {
				parent.moodIconC.setVisibility(View.GONE);
			} else {
				parent.moodIconC.setY((float) (parent.sleepSlotJ + parent.calChartRow
						.getY()));
			}
			if (parent.stepsDay3 == 0) {
				parent.moodIconD.setVisibility(View.GONE);
			} else {
				parent.moodIconD.setY((float) (parent.sleepSlotK + parent.calChartRow
						.getY()));
			}
			if (parent.stepsDay4 == 0) {
				parent.moodIconE.setVisibility(View.GONE);
			} else {
				parent.moodIconE.setY((float) (parent.sleepSlotL + parent.calChartRow
						.getY()));
			}
			if (parent.stepsDay5 == 0) {
				parent.moodIconF.setVisibility(View.GONE);
			} else {
				parent.moodIconF.setY((float) (parent.sleepSlotM + parent.calChartRow
						.getY()));
			}
			if (parent.stepsDay6 == 0) {
				parent.moodIconG.setVisibility(View.GONE);
			} else {
				parent.moodIconG.setY((float) (parent.sleepSlotN + parent.calChartRow
						.getY()));
			}
		}
		// Returning true lets the current draw go ahead.
		return true;
	}

}
