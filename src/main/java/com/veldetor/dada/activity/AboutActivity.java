/*
 * Shows the about screen: the installed version name, a back control and a brand link that opens a
 * web page through whatever app handles ACTION_VIEW. The activity registers itself with
 * DadaApplication when its views are set up and unregisters in onDestroy. It reports pause and
 * resume to MobclickAgent. Leaving by the back control or the back key starts Set_up and then
 * finishes this screen.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.application.DadaApplication;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends Activity implements View.OnClickListener {
	
	private ImageButton backButton = null;	
	private TextView versionText = null;
	private TextView websiteLink = null;
	private DadaApplication application = null;
	
	/**
	 * Must run after setContentView in onCreate, because every findViewById here reads the about
	 * layout.
	 */
	private void initViews() {
		application = (DadaApplication) getApplication();
		backButton = (ImageButton) findViewById(R.id.about_backId);
		versionText = (TextView) findViewById(R.id.subVersions);
		websiteLink = (TextView) findViewById(R.id.brands);
		backButton.setOnClickListener(this);
		application.addActivity(this);
		websiteLink.setOnClickListener(this);
		try {
			// The version name gets a V prefix, so a versionName of 1.2 shows V1.2; if the lookup
			// fails or the name is null, the layout's own text stays.
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			if (info.versionName != null) {
				versionText.setText("V" + info.versionName);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens Set_up explicitly instead of relying on the back stack, and sets the fade transition
	 * before this activity finishes.
	 */
	private void goBack() {
		Intent intent = new Intent();
		intent.setClass(AboutActivity.this, Set_up.class);
		startActivity(intent);
		overridePendingTransition(R.anim.secondfadein, R.anim.secondfadeout);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		goBack();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.about_backId:
			goBack();
			break;
		case R.id.brands:
			Uri uri = Uri.parse("http://www.vendor.example");
			Intent link = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(link);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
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
