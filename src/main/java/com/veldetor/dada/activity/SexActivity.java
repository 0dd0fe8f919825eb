/*
 * Shows a choice screen whose man, woman and sex_back layouts all go to one SexClickListener given
 * this activity. The static AppSettings.editMode flag picks the flow: when it is set, the
 * background is tinted, and back clears the flag and closes; when it is clear, back moves on to
 * IntroductoryActivity.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.util.AppSettings;
import com.umeng.analytics.MobclickAgent;

public class SexActivity extends Activity {

	LinearLayout maleLayout, femaleLayout,backgroundLayout;
	LinearLayout secretLayout;
	TextView sexView;
	Intent intent = null;
	PrefsStore userStore = null;
	View.OnClickListener clickListener = new SexClickListener(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The flag is reset before closing, so the next visit takes the other flow unless
		// something sets it again.
		if (AppSettings.editMode) {
			AppSettings.editMode = false;
			finish();
		} else {
			// Reuses the intent built in onCreate; the zoom animation is applied to this move, and
			// the screen then finishes.
			intent.setClass(this, IntroductoryActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sex);
		// Uses the same "veldetor_dada_saveUser" store that Set_up reads.
		userStore = new PrefsStore(this, "veldetor_dada_saveUser");
		intent = new Intent();
		maleLayout = (LinearLayout) findViewById(R.id.man);
		femaleLayout = (LinearLayout) findViewById(R.id.woman);
		secretLayout = (LinearLayout) findViewById(R.id.sex_back);
		sexView = (TextView) findViewById(R.id.ts_title);
		maleLayout.setOnClickListener(clickListener);
		femaleLayout.setOnClickListener(clickListener);
		secretLayout.setOnClickListener(clickListener);
		backgroundLayout = (LinearLayout)findViewById(R.id.s_information);
		if (AppSettings.editMode) {
			backgroundLayout.setBackgroundColor(Color.parseColor("#7AD6EB"));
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
