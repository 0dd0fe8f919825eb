/*
 * Before a draw, copies the window x and y of fourteen icons (iconA to iconN) and of hrvCardA into
 * fields of the parent SummaryFragment. It then places a max icon and a min icon for each of seven
 * days inside hrvChartRow, scaling heartMaxDay and heartMinDay values against the week's range
 * from weekHeartMinValue to weekHeartMaxValue. A max icon is hidden when its value is zero. A min
 * icon is hidden when its value is zero or when it would sit less than one icon height below its
 * max icon; its stored offset then equals the max's. All state lives on the parent, and the work
 * repeats on each pre-draw pass until dataLoaded is true.
 */
package com.veldetor.dada.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

class RowPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final SummaryFragment parent;

	RowPreDrawListener(SummaryFragment parent) {
		this.parent = parent;
	}

	@Override
	public boolean onPreDraw() {
		if (!parent.dataLoaded) {
			// The shared buffer holds x at index 0 and y at index 1, so each value is copied
			// before the next getLocationInWindow call overwrites it.
			int[] location = new int[2];
			parent.iconA.getLocationInWindow(location);
			parent.weekStepsMin = location[0];
			parent.weekCalMin = location[1];
			parent.iconB.getLocationInWindow(location);
			parent.weekStepsMax = location[0];
			parent.weekCalMax = location[1];
			parent.iconC.getLocationInWindow(location);
			parent.weekHrvMin = location[0];
			parent.weekHeartMin = location[1];
			// Values land in successive parent fields, two per view, in this fixed order; for
			// example, iconD's x goes to weekHrvMax and its y to monthStepsMin.
			parent.iconD.getLocationInWindow(location);
			parent.weekHrvMax = location[0];
			parent.monthStepsMin = location[1];
			parent.iconE.getLocationInWindow(location);
			parent.monthStepsMax = location[0];
			parent.monthCalMin = location[1];
			parent.iconF.getLocationInWindow(location);
			parent.monthCalMax = location[0];
			parent.monthHrvMin = location[1];
			parent.iconG.getLocationInWindow(location);
			parent.monthHrvMax = location[0];
			parent.monthHeartMin = location[1];
			parent.iconH.getLocationInWindow(location);
			parent.monthHeartMax = location[0];
			parent.slotStepsA = location[1];
			parent.iconI.getLocationInWindow(location);
			parent.slotStepsB = location[0];
			parent.slotStepsC = location[1];
			parent.iconJ.getLocationInWindow(location);
			parent.slotStepsD = location[0];
			parent.slotStepsE = location[1];
			parent.iconK.getLocationInWindow(location);
			parent.slotStepsF = location[0];
			parent.slotCalA = location[1];
			parent.iconL.getLocationInWindow(location);
			parent.slotCalB = location[0];
			parent.slotCalC = location[1];
			parent.iconM.getLocationInWindow(location);
			parent.slotCalD = location[0];
			parent.slotCalE = location[1];
			parent.iconN.getLocationInWindow(location);
			parent.slotCalF = location[0];
			parent.slotCalG = location[1];
			parent.hrvCardA.getLocationInWindow(location);
			parent.slotCalH = location[0];
			parent.hrvCardY = location[1];

			// max and min icons of each day are placed between the week's
			// lowest and highest value; a min icon overlapping its max icon is hidden
			double moodDisParam = (parent.hrvChartRow.getHeight() - parent.moodIconA
					.getHeight()) * 1.0
					/ (parent.weekHeartMaxValue - parent.weekHeartMinValue);
			// The scale is usable pixels per unit of the week's range, with moodIconA's height
			// subtracted. A row of 300 px, an icon of 40 px, a max of 120 and a min of 60 give
			// 260/60 ≈ 4.33 px, so a day max of 100 sits 20 × 4.33 ≈ 86.7 px below the row top.
			parent.slotDistA = (parent.weekHeartMaxValue - parent.heartMaxDay0)
					* moodDisParam;
			parent.slotDistC = (parent.weekHeartMaxValue - parent.heartMaxDay1)
					* moodDisParam;
			parent.slotDistE = (parent.weekHeartMaxValue - parent.heartMaxDay2)
					* moodDisParam;
			parent.slotDistG = (parent.weekHeartMaxValue - parent.heartMaxDay3)
					* moodDisParam;
			parent.slotDistI = (parent.weekHeartMaxValue - parent.heartMaxDay4)
					* moodDisParam;
			parent.slotDistK = (parent.weekHeartMaxValue - parent.heartMaxDay5)
					* moodDisParam;
			parent.slotDistM = (parent.weekHeartMaxValue - parent.heartMaxDay6)
					* moodDisParam;
			// Min offsets are measured from the same weekly max, so a min of 70 gives about 216.7
			// px, and a value equal to weekHeartMinValue reaches the bottom of the usable 260 px.
			parent.slotDistB = (parent.weekHeartMaxValue - parent.heartMinDay0)
					* moodDisParam;
			parent.slotDistD = (parent.weekHeartMaxValue - parent.heartMinDay1)
					* moodDisParam;
			parent.slotDistF = (parent.weekHeartMaxValue - parent.heartMinDay2)
					* moodDisParam;
			parent.slotDistH = (parent.weekHeartMaxValue - parent.heartMinDay3)
					* moodDisParam;
			parent.slotDistJ = (parent.weekHeartMaxValue - parent.heartMinDay4)
					* moodDisParam;
			parent.slotDistL = (parent.weekHeartMaxValue - parent.heartMinDay5)
					* moodDisParam;
			parent.slotDistN = (parent.weekHeartMaxValue - parent.heartMinDay6)
					* moodDisParam;
			// A zero max hides its icon. With a positive scale its offset, weekHeartMaxValue ×
			// scale, is the lowest of any non-negative value, so a nonzero min then gives a
			// negative gap below and is hidden as well.
			if (parent.heartMaxDay0 == 0) {
				parent.iconA.setVisibility(View.GONE);
			} else {
				parent.iconA.setY((float) (parent.slotDistA + parent.hrvChartRow
						.getY()));
			}
			// Pixel gap from the max icon's top to the min icon's top; the row Y added to both
			// sides cancels out. A max of 100 and a min of 70 give 130 px.
			float ATOB = (float) (parent.slotDistB + parent.hrvChartRow.getY())
					- (float) (parent.slotDistA + parent.hrvChartRow.getY());
			// The gap is truncated to int and compared with iconA's height: 130 ≥ 40 shows iconB,
			// but a min of 95 gives about 21.7 px and hides it.
			if (!(parent.heartMinDay0 == 0)
					&& ((int) ATOB >= parent.iconA.getHeight())) {
				parent.iconB.setY((float) (parent.slotDistB + parent.hrvChartRow
						.getY()));
			} else {
				parent.iconB.setVisibility(View.GONE);
				// The hidden min's stored offset is overwritten with the max's offset.
				parent.slotDistB = parent.slotDistA;
			}
			if (parent.heartMaxDay1 == 0) {
				parent.iconC.setVisibility(View.GONE);
			} else {
				parent.iconC.setY((float) (parent.slotDistC + parent.hrvChartRow
						.getY()));
			}
			// Day 1 repeats the same check with iconC and iconD. Days 2 to 6 follow with the next
			// letter pairs, and every day is measured against iconA's height.
			float CTOD = (float) (parent.slotDistD + parent.hrvChartRow.getY())
					- (float) (parent.slotDistC + parent.hrvChartRow.getY());
			if (!(parent.heartMinDay1 == 0)
					&& ((int) CTOD >= parent.iconA.getHeight())) {
				parent.iconD.setY((float) (parent.slotDistD + parent.hrvChartRow
						.getY()));
			} else {
				parent.iconD.setVisibility(View.GONE);
				parent.slotDistD = parent.slotDistC;
			}
			if (parent.heartMaxDay2 == 0) {
				parent.iconE.setVisibility(View.GONE);
			} else {
				parent.iconE.setY((float) (parent.slotDistE + parent.hrvChartRow
						.getY()));
			}
			float ETOF = (float) (parent.slotDistF + parent.hrvChartRow.getY())
					- (float) (parent.slotDistE + parent.hrvChartRow.getY());
			if (!(parent.heartMinDay2 == 0)
					&& ((int) ETOF >= parent.iconA.getHeight())) {
				parent.iconF.setY((float) (parent.slotDistF + parent.hrvChartRow
						.getY()));
			} else {
				parent.iconF.setVisibility(View.GONE);
				parent.slotDistF = parent.slotDistE;
			}
			if (parent.heartMaxDay3 == 0) {
				parent.iconG.setVisibility(View.GONE);
			} else {
				parent.iconG.setY((float) (parent.slotDistG + parent.hrvChartRow
						.getY()));
			}
			float GTOH = (float) (parent.slotDistH + parent.hrvChartRow.getY())
					- (float) (parent.slotDistG + parent.hrvChartRow.getY());
			if (!(parent.heartMinDay3 == 0)
					&& ((int) GTOH >= parent.iconA.getHeight())) {
				parent.iconH.setY((float) (parent.slotDistH + parent.hrvChartRow
						.getY()));
			} else {
				parent.iconH.setVisibility(View.GONE);
				parent.slotDistH = parent.slotDistG;
			}
			if (parent.heartMaxDay4 == 0) {
				parent.iconI.setVisibility(View.GONE);
			} else {
				parent.iconI.setY((float) (parent.slotDistI + parent.hrvChartRow
						.getY()));
			}
			float ITOJ = (float) (parent.slotDistJ + parent.hrvChartRow.getY())
					- (float) (parent.slotDistI + parent.hrvChartRow.getY());
			if (!(parent.heartMinDay4 == 0)
					&& ((int) ITOJ >= parent.iconA.getHeight())) {
				parent.iconJ.setY((float) (parent.slotDistJ
						+ parent.hrvChartRow.getY()));
			} else {
				parent.iconJ.setVisibility(View.GONE);
				parent.slotDistJ = parent.slotDistI;
			}
			if (parent.heartMaxDay5 == 0) {
				parent.iconK.setVisibility(View.GONE);
			} else {
				parent.iconK.setY((float) (parent.slotDistK + parent.hrvChartRow
						.getY()));
			}
			float KTOL = (float) (parent.slotDistL + parent.hrvChartRow.getY())
					- (float) (parent.slotDistK + parent.hrvChartRow.getY());
			if (!(parent.heartMinDay5 == 0)
					&& ((int) KTOL >= parent.iconA.getHeight())) {
				parent.iconL.setY((float) (parent.slotDistL + parent.hrvChartRow
						.getY()));
			} else {
				parent.iconL.setVisibility(View.GONE);
				parent.slotDistL = parent.slotDistK;
			}
			if (parent.heartMaxDay6 == 0) {
				parent.iconM.setVisibility(View.GONE);
			} else {
				parent.iconM.setY((float) (parent.slotDistM + parent.hrvChartRow
						.getY()));
			}
			float MTON = (float) (parent.slotDistN + parent.hrvChartRow.getY())
					- (float) (parent.slotDistM + parent.hrvChartRow.getY());
			if (!(parent.heartMinDay6 == 0)
					&& ((int) MTON >= parent.iconA.getHeight())) {
				parent.iconN.setY((float) (parent.slotDistN + parent.hrvChartRow
						.getY()));
			} else {
				parent.iconN.setVisibility(View.GONE);
				parent.slotDistN = parent.slotDistM;
			}
		}
		// Returning true lets the current draw go ahead.
		return true;
	}

}
