package com.veldetor.dada.fragment;

import android.view.ViewTreeObserver;

/**
 * On the first pre-draw, copies the heart image width into heartWidth and the progress bar.
 */
class WidthMeasureListener implements ViewTreeObserver.OnPreDrawListener {
	final HealthyFragment activity;
	WidthMeasureListener(HealthyFragment activity2){
		this.activity = activity2;
	}

		@Override
		public boolean onPreDraw() {
			if (activity.widthMeasured)
				return true;

			HealthyFragment.heartWidth = activity.heartImage.getWidth();
			activity.progressBar.updateOval(HealthyFragment.heartWidth);
			// This flag keeps the copy from running on later frames.
			activity.widthMeasured = true;

			return true;
		}
	}
