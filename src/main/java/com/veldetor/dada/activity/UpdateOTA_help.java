/*
 * Help page for the update screen that only closes itself: both clickable views and the system
 * back key finish it with the same slide-down exit.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.umeng.analytics.MobclickAgent;

public class UpdateOTA_help extends Activity implements View.OnClickListener {
	private ImageButton closeButton = null;
	private TextView closeText = null;

	private void initViews() {
		closeButton = (ImageButton) findViewById(R.id.updateota_help_backId);
		closeText = (TextView) findViewById(R.id.gotit_tv);
		closeButton.setOnClickListener(this);
		closeText.setOnClickListener(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// An enter animation of 0 brings the screen beneath back with no animation; only this
		// page's exit slides.
		overridePendingTransition(0, R.anim.trans_push_down_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.updateota_help_backId:
			// Both ids fall through to the same close path.
			case R.id.gotit_tv:
				finish();
				overridePendingTransition(0, R.anim.trans_push_down_out);
				break;
				
			default:
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.updateota_help);
		// 初始化控件
		initViews();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
