/*
 * Animation listener base that keeps the HealthyFragment it updates and ignores start and repeat
 * events; subclasses supply onAnimationEnd.
 */
package com.veldetor.dada.fragment;

import android.view.animation.Animation;

abstract class BaseAnimationListener implements Animation.AnimationListener {
	final HealthyFragment activity;
	BaseAnimationListener(HealthyFragment activity){
		this.activity = activity;
	}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {

		}

	}
