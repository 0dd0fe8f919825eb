/*
 * On the first pre-draw after visualizerSized is cleared, passes the visualizer's measured size to
 * it and builds its points; later pre-draws return at once, and returning true never cancels
 * drawing.
 */
package com.veldetor.dada.fragment;

import android.view.ViewTreeObserver;

class VisualizerSizeListener implements ViewTreeObserver.OnPreDrawListener {
	
	final HealthyFragment activity;
	VisualizerSizeListener(HealthyFragment activity){
		this.activity = activity;
	}

		@Override
		public boolean onPreDraw() {
			if (activity.visualizerSized)
				return true;

			activity.visualizerSized = true;
			int height = activity.visualizer.getMeasuredHeight();
			int width = activity.visualizer.getMeasuredWidth();
			activity.visualizer.setSize(width, height);
			activity.visualizer.initPoints();

			return true;
		}

	}
