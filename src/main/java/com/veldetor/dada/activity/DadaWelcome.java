/*
 * Launcher screen that shows the welcome layout without a title bar and posts a WelcomeRunnable on
 * creation to run DELAY milliseconds later. onResume and onPause report the screen to
 * MobclickAgent.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.veldetor.dada.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Launcher screen. After a short delay WelcomeRunnable opens the intro and finishes this screen.
 */
public class DadaWelcome extends Activity {

	/** How long the welcome picture stays, in milliseconds. */
	static final int DELAY = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dada_act_welcome);
		// The Handler is created on the main thread, so the runnable runs there after the delay.
		new Handler().postDelayed(new WelcomeRunnable(this), DELAY);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below, so the analytics session spans only the time
		// this screen is in front.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
