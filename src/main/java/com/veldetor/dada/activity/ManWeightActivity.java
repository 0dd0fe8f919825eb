/*
 * Lets the user set a weight from 30.0 to 200.0 by dragging vertically, shown with one decimal. In
 * onboarding it starts at 60.0. In edit mode, flagged by the shared AppSettings.editMode, it
 * starts from the weight stored in PrefsStore and changes the background colour. onTouchEvent
 * feeds the gesture detector, which calls onScroll to adjust weightKg; a click listener built with
 * this activity handles back, next and the back layout.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.util.AppSettings;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ManWeightActivity extends Activity implements
		GestureDetector.OnGestureListener {
	Intent launchIntent = null;
	PrefsStore userStorage = null;
	/**
	 * Current weight; onScroll keeps it between 30.0 and 200.0.
	 */
	double weightKg = 0.0;
	LinearLayout backLayout, backgroundLayout;
	TextView leftLabel, rightLabel, unitText, weightValueText;
	private GestureDetector gestureDetector;

	View.OnClickListener clickListener = new ManWeightClickListener(this);

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		// In onboarding, back opens the height step; in edit mode it clears the shared flag and
		// only finishes.
		if (!AppSettings.editMode) {
			launchIntent.setClass(this, ManHeightActivity.class);
			startActivity(launchIntent);
			ManWeightActivity.this.overridePendingTransition(
					R.anim.slide_left_in, R.anim.slide_left_out);
			finish();
		} else {
			AppSettings.editMode = false;
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.man_weight);
		userStorage = new PrefsStore(this, "veldetor_dada_saveUser");
		launchIntent = new Intent();
		gestureDetector = new GestureDetector(this);
		leftLabel = (TextView) findViewById(R.id.back);
		rightLabel = (TextView) findViewById(R.id.next);
		weightValueText = (TextView) findViewById(R.id.weight);
		unitText = (TextView) findViewById(R.id.unittext_weight_layout);
		backLayout = (LinearLayout) findViewById(R.id.manWeight_back);
		leftLabel.setOnClickListener(clickListener);
		rightLabel.setOnClickListener(clickListener);
		backLayout.setOnClickListener(clickListener);
		backgroundLayout = (LinearLayout) findViewById(R.id.manWeight_information);
		if (!AppSettings.editMode) {
			weightValueText.setText("60.0");
			weightKg = 60.0;
		} else {
			weightValueText.setText(userStorage.getWeight());
			// The stored weight must parse as a double, or Double.valueOf throws. The label shows
			// the raw stored string until the first scroll reformats it.
			weightKg = Double.valueOf(userStorage.getWeight());
			backgroundLayout.setBackgroundColor(Color.parseColor("#7AD6EB"));
		}
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {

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

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		((WindowManager) this.getBaseContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
		// distanceY is the move since the last callback, so dragging up adds 0.1 kg per 5 px.
		weightKg += distanceY / 50f;
		// For example, 199.5 plus a 50 px upward drag gives 200.5, which is held at 200.0.
		if (weightKg >= 200.0) {
			weightKg = 200.0;
		} else if (weightKg < 30.0) {
			weightKg = 30.0;
		}
		// US symbols keep a dot as the decimal separator on every device locale, so the text reads
		// 72.4.
		DecimalFormat format = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
		weightValueText.setText(format.format(weightKg));
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Passes on the touches that no view consumed; the detector then calls onScroll above.
		return this.gestureDetector.onTouchEvent(event);
	}

}
