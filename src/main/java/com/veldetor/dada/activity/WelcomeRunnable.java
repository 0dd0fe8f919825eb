/*
 * Leaves the welcome screen for IntroductoryActivity with the forward animation and finishes the
 * welcome screen, so back does not return to it.
 */
package com.veldetor.dada.activity;

import android.content.Intent;

import com.veldetor.dada.R;

class WelcomeRunnable implements Runnable {
	final DadaWelcome activity;

	WelcomeRunnable(DadaWelcome activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent introIntent = new Intent(activity, IntroductoryActivity.class);
		activity.startActivity(introIntent);
		activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
		activity.finish();
	}
}
