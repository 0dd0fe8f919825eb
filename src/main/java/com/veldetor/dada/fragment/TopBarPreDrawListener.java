/*
 * Before a draw, copies the window x and y of seven day icons (moodIconH to moodIconN) and of
 * stepsCardA into fields of the parent SummaryFragment, along with moodIconH's width and height.
 * It then places each icon inside stepsChartRow according to its calDay value against calMaxValue,
 * and hides zero days. All state lives on the parent, and the work repeats on each pre-draw pass
 * until dataLoaded is true.
 */
package com.veldetor.dada.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

class TopBarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final SummaryFragment parent;

	TopBarPreDrawListener(SummaryFragment parent) {
		this.parent = parent;
	}

	@Override
	public boolean onPreDraw() {
		if (!parent.dataLoaded) {
			// The buffer is reused: x goes to index 0 and y to index 1, so each pair is copied
			// before the next call overwrites it.
			int[] location = new int[2];
			parent.moodIconH.getLocationInWindow(location);
			parent.ecgSlotA = location[0];
			parent.ecgSlotB = location[1];
			// Size comes from getWidth and getHeight, not from the location buffer.
			parent.moodCountZ = parent.moodIconH.getWidth();
			parent.moodSlotA = parent.moodIconH.getHeight();
			parent.moodIconI.getLocationInWindow(location);
			parent.ecgSlotC = location[0];
			parent.moodCountA = location[1];
			parent.moodIconJ.getLocationInWindow(location);
			parent.moodCountB = location[0];
			parent.moodCountC = location[1];
			parent.moodIconK.getLocationInWindow(location);
			parent.moodCountD = location[0];
			parent.moodCountE = location[1];
			parent.moodIconL.getLocationInWindow(location);
			parent.moodCountF = location[0];
			parent.moodCountG = location[1];
			parent.moodIconM.getLocationInWindow(location);
			parent.moodCountH = location[0];
			parent.moodCountI = location[1];
			parent.moodIconN.getLocationInWindow(location);
			parent.moodCountJ = location[0];
			parent.moodCountK = location[1];
			parent.stepsCardA.getLocationInWindow(location);
			parent.moodSlotD = location[0];
			parent.moodSlotE = location[1];

			// each day's icon is placed at a height proportional to its value
			double moodDisParam = (parent.stepsChartRow.getHeight() - parent.moodIconH
					.getHeight()) * 1.0 / parent.calMaxValue;
			// The offset is (max - value) * scale. A row of 200 px, an icon of 20 px and a max of
			// 600 give 0.3 px per unit, so a day of 450 sits 45 px below the row top and a day at
			// the max sits at 0.
			parent.sleepSlotA = (parent.calMaxValue - parent.calDay0)
					* moodDisParam;
			parent.sleepSlotB = (parent.calMaxValue - parent.calDay1)
					* moodDisParam;
			parent.sleepSlotC = (parent.calMaxValue - parent.calDay2)
					* moodDisParam;
			parent.sleepSlotD = (parent.calMaxValue - parent.calDay3)
					* moodDisParam;
			parent.sleepSlotE = (parent.calMaxValue - parent.calDay4)
					* moodDisParam;
			parent.sleepSlotF = (parent.calMaxValue - parent.calDay5)
					* moodDisParam;
			parent.sleepSlotG = (parent.calMaxValue - parent.calDay6)
					* moodDisParam;
			// A zero day is hidden with GONE; other days get the row's own Y plus their offset.
			if (parent.calDay0 == 0) {
				parent.moodIconH.setVisibility(View.GONE);
			} else {
				parent.moodIconH.setY((float) (parent.sleepSlotA + parent.stepsChartRow
						.getY()));
			}
			if (parent.calDay1 == 0) {
				parent.moodIconI.setVisibility(View.GONE);
			} else {
				parent.moodIconI.setY((float) (parent.sleepSlotB + parent.stepsChartRow
						.getY()));
			}
			if (parent.calDay2 == 0) {
				parent.moodIconJ.setVisibility(View.GONE);
			} else {
				parent.moodIconJ.setY((float) (parent.sleepSlotC + parent.stepsChartRow
						.getY()));
			}
			if (parent.calDay3 == 0) {
				parent.moodIconK.setVisibility(View.GONE);
			} else {
				parent.moodIconK.setY((float) (parent.sleepSlotD + parent.stepsChartRow
						.getY()));
			}
			if (parent.calDay4 == 0) {
				parent.moodIconL.setVisibility(View.GONE);
			} else {
				parent.moodIconL.setY((float) (parent.sleepSlotE + parent.stepsChartRow
						.getY()));
			}
			if (parent.calDay5 == 0) {
				parent.moodIconM.setVisibility(View.GONE);
			} else {
				parent.moodIconM.setY((float) (parent.sleepSlotF + parent.stepsChartRow
						.getY()));
			}
			if (parent.calDay6 == 0) {
				parent.moodIconN.setVisibility(View.GONE);
			} else {
				parent.moodIconN.setY((float) (parent.sleepSlotG + parent.stepsChartRow
						.getY()));
			}

		}
		// Returning true lets the current draw go ahead.
		return true;
	}

}
