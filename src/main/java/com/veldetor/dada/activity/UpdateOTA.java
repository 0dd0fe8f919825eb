/*
 * Screen for starting a device update. A tap on the update row opens a confirm dialog whose OK
 * button gets an OtaStartListener. A long press opens an advanced-mode dialog with an
 * OtaRetryListener. Progress arrives as broadcasts with the action 'com.action.getmessage.ota' and
 * goes to an OtaProgressReceiver built around this activity, which is registered in initViews and
 * unregistered in onDestroy. The progress views and counters are package-private, and in this
 * class only the views are assigned. Back, from either the button or the system key, leads to
 * Set_up.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.view.DialogBuilder;
import com.umeng.analytics.MobclickAgent;

public class UpdateOTA extends Activity implements View.OnClickListener,View.OnLongClickListener {
	//===================widget===============================================================//
	private ImageButton backButton = null;//返回按钮ImageButton
	private ImageButton helpButton = null;//帮助按钮ImageButton
	/**
	 * A single Intent reused for every navigation. Each use calls setClass first, which replaces
	 * the previous target.
	 */
	Intent intent = null;
	private RelativeLayout updateLayout = null;
	TextView progressText = null;
	TextView statusText = null;
	ProgressBar downloadProgress = null;
	int downloadedSize = 0;
	int totalSize = 0;
	/** Set once a failed update has been resent by itself, so a second failure stays shown. */
	boolean failRetried = false;
	// ==================receiver=====================================//
	
	private BroadcastReceiver updateReceiver = new OtaProgressReceiver(UpdateOTA.this);

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		intent = new Intent();
		backButton = (ImageButton) findViewById(R.id.updateota_backId);
		helpButton = (ImageButton) findViewById(R.id.updateota_helpib);
		updateLayout = (RelativeLayout) findViewById(R.id.update_otd_rl);
		progressText = (TextView) findViewById(R.id.Progress_tv);
		downloadProgress = (ProgressBar) findViewById(R.id.updateprogress);
		statusText = (TextView) findViewById(R.id.sendimgnum);
		
		backButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		updateLayout.setOnLongClickListener(this);
		
		registerReceiver(updateReceiver, buildFilter());
	}
	
	/**
	 * 结束ota，回到设置页面
	 */
	private void openSetUp(){
		intent.setClass(UpdateOTA.this,Set_up.class);
		startActivity(intent);
		overridePendingTransition(R.anim.trans_push_in, R.anim.trans_splash_out);
		finish();
	}
	
	private IntentFilter buildFilter() {
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts with exactly this action string reach updateReceiver.
		intentFilter.addAction("com.action.getmessage.ota");
		return intentFilter;
	}
	
	/**
	 * 按系统返回键
	 */
	@Override
	public void onBackPressed() {
		// The system back key leads to Set_up in the same way as the back button.
		super.onBackPressed();
		//结束ota返回到设置页面
		openSetUp();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.updateota_backId://返回
				//结束ota返回到设置页面
				openSetUp();
				break;
			case R.id.update_otd_rl://点击版本升级
				// Each chained call returns the builder. This method does nothing beyond showing
				// the dialog; any further work is left to the two listeners.
				new DialogBuilder(UpdateOTA.this)
				.create()
				.setTitle(getResources().getString(R.string.updateotd_title))
				.setMessage(getResources().getString(R.string.nutupdateota))
				.setPositiveButton(getResources().getString(R.string.ok), new OtaStartListener(UpdateOTA.this))
				.setNegativeButton(getResources().getString(R.string.cancel), new OtaNoopListener(UpdateOTA.this))
				.show();
				break;
			case R.id.updateota_helpib://帮助
				intent.setClass(UpdateOTA.this, UpdateOTA_help.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_push_up_in, R.anim.trans_push_up_out);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.updateota);
		// 初始化控件
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(updateReceiver);
	}
	

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.update_otd_rl:
			new DialogBuilder(UpdateOTA.this)
			.create()
			.setTitle(getResources().getString(R.string.updateotd_title_Advanced_mode))
			.setMessage(getResources().getString(R.string.nutupdateota_Advanced_mode))
			.setPositiveButton(getResources().getString(R.string.ok), new OtaRetryListener(UpdateOTA.this))
			.setNegativeButton(getResources().getString(R.string.cancel), new OtaCancelListener(UpdateOTA.this))
			.show();
			
			break;

		default:
			break;
		}
		// Returning true consumes the long press, so no click follows on release.
		return true;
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
