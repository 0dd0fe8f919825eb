package com.veldetor.dada.fragment;

import android.view.ViewTreeObserver;

/**
 * On the first pre-draw, copies the heart image width into sampleCount and the progress bar.
 */
class WidthMeasureListener implements ViewTreeObserver.OnPreDrawListener {
	final HealthyFragment activity;
	WidthMeasureListener(HealthyFragment activity2){
		this.activity = activity2;
	}

		@Override
		public boolean onPreDraw() {
			if (activity.finished)
				return true;

			HealthyFragment.sampleCount = activity.heartImage.getWidth();
			activity.progressBar.updateOval(HealthyFragment.sampleCount);
			// This flag keeps the copy from running on later frames.
			activity.finished = true;

			return true;
		}
	}
