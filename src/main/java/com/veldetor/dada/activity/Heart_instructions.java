/*
 * Displays the heart-rate instructions layout, sends back-button taps to a
 * HeartInstructionsClickListener built with this activity, and reports pause and resume to the
 * analytics agent.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.veldetor.dada.R;
import com.umeng.analytics.MobclickAgent;

public class Heart_instructions extends Activity {

	ImageButton backButton;
	String title = "";

	View.OnClickListener backClickListener = new HeartInstructionsClickListener(
			this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The slide-left transition is applied right after finishing, so leaving the screen
		// animates.
		this.finish();
		Heart_instructions.this.overridePendingTransition(
				R.anim.slide_left_in, R.anim.slide_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.heartrate_instructions);

		backButton = (ImageButton) this
				.findViewById(R.id.heart_back);

		backButton.setOnClickListener(backClickListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); // umeng统计记录开始停止时间
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // umeng统计记录开始停止时间
	}
}
