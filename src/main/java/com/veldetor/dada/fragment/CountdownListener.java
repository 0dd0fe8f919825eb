package com.veldetor.dada.fragment;

import android.view.animation.Animation;

/**
 * Drives a 3-2-1 countdown. Each time the fade animation ends, the text steps down and the
 * scale animation starts again.
 */
class CountdownListener extends BaseAnimationListener {

	final HealthyFragment activity2;
	CountdownListener(HealthyFragment activity) {
		super(activity);
		activity2 = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		String val = activity2.countdownText.getText().toString();
		if (val.equals("3")) {
			activity2.countdownText.setText("2");
			activity2.countdownText.startAnimation(activity2.scaleAnimation);
		} else if (val.equals("2")) {
			activity2.countdownText.setText("1");
			activity2.countdownText.startAnimation(activity2.scaleAnimation);
		} else if (val.equals("1")) {
			// At "1" the animation replays with the same text. Any other text ends the chain.
			activity2.countdownText.startAnimation(activity2.scaleAnimation);
		}

	}

}
