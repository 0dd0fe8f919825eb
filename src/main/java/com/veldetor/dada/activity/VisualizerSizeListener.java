/*
 * Pre-draw listener that, on its first pass, reads the visualizer's measured size, passes it to
 * VisualizerViewHistory, builds the line buffer and loads ecgData if present. The animating flag
 * makes every later pass skip this, and returning true lets each draw proceed.
 */
package com.veldetor.dada.activity;

import android.view.ViewTreeObserver;

import com.veldetor.dada.view.VisualizerViewHistory;

class VisualizerSizeListener implements ViewTreeObserver.OnPreDrawListener {
	final HealthyfinishActivity activity;

	VisualizerSizeListener(HealthyfinishActivity paramHealthyfinishActivity) {
		this.activity = paramHealthyfinishActivity;
	}

	public boolean onPreDraw() {
		if (!activity.animating) {
			int height = activity.visualizerView.getMeasuredHeight();
			int width = activity.visualizerView.getMeasuredWidth();
			activity.animating = true;
			VisualizerViewHistory.setDimensions(width, height);
			activity.visualizerView.buildLineBuffer();
			if (activity.ecgData != null)
				activity.visualizerView.loadHistory(activity.ecgData);
		}
		return true;
	}
}
