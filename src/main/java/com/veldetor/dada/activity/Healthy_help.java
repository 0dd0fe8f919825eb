/*
 * Shows the ECG guide help overlay on a semi-transparent background and closes it, with a
 * fade-out, from its OK text or the back key. When destroyed it sets the ECG-guide-first
 * preference to false, so the flag is cleared however the screen ends.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.application.DadaApplication;
import com.veldetor.dada.db.PrefsStore;
import com.umeng.analytics.MobclickAgent;

public class Healthy_help extends Activity
		implements
			View.OnClickListener {
	
	private DadaApplication application = null;
	private TextView closeText = null;	
	private PrefsStore prefs = null;
	private View background = null;

	private void initViews() {
		application = (DadaApplication) getApplication();
		application.addActivity(this);
		prefs = new PrefsStore(this, "veldetor_dada_saveUser");
		background = findViewById(R.id.ecg_guid_helpView);
		// Alpha runs from 0 to 255, so 100 leaves the background about 39% opaque and keeps what
		// is behind it visible.
		background.getBackground().setAlpha(100);
		closeText = (TextView) findViewById(R.id.ecgguideok_tv);
		closeText.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Zero means no enter animation for the screen revealed underneath; only this overlay
		// fades out.
		overridePendingTransition(0, R.anim.firstfadeout);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ecgguideok_tv:
			finish();
			overridePendingTransition(0, R.anim.firstfadeout);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ecg_guide_help);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != prefs) {
			prefs.setEcgGuideFirst(false);
		}
		if (null != application) {
			application.removeActivity(this);
		}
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
