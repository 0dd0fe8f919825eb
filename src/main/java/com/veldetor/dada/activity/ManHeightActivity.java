/*
 * Lets the user set a height from 0.6 to 2.4 by dragging vertically. heightScale holds the value.
 * Each scroll moves the marker image along the ruler image, resizes the figure in proportion and
 * shows the value with two decimals. A pre-draw listener built with this activity is attached to
 * the ruler, one class in edit mode and another in onboarding. Back returns to the sex screen in
 * onboarding, or clears the edit flag and finishes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.util.AppSettings;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ManHeightActivity extends Activity implements GestureDetector.OnGestureListener {
	Intent launchIntent = null;
	PrefsStore userStorage = null;
	boolean positioned = false;
	/**
	 * Current height; onScroll keeps it between 0.6 and 2.4, and it starts at the minimum.
	 */
	double heightScale = 0.6;
	LinearLayout backLayout, backgroundLayout;
	TextView leftLabel, rightLabel, unitText, heightValueText;
	ImageView markerImage, rulerImage, figureImage;
	private GestureDetector gestureDetector;

	View.OnClickListener clickListener = new ManHeightClickListener(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// In onboarding, back opens the sex step; in edit mode it clears the shared flag and only
		// finishes.
		if (!AppSettings.editMode) {
			launchIntent.setClass(this, SexActivity.class);
			startActivity(launchIntent);
			ManHeightActivity.this.overridePendingTransition(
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
		setContentView(R.layout.man_height);
		userStorage = new PrefsStore(this, "veldetor_dada_saveUser");
		launchIntent = new Intent();
		gestureDetector = new GestureDetector(this);
		heightValueText = (TextView) findViewById(R.id.man_hight);
		markerImage = (ImageView) findViewById(R.id.jiantou);
		rulerImage = (ImageView) findViewById(R.id.caizhu);
		figureImage = (ImageView) findViewById(R.id.people);
		backLayout = (LinearLayout) findViewById(R.id.manHeight_back);

		leftLabel = (TextView) findViewById(R.id.back);
		rightLabel = (TextView) findViewById(R.id.next);
		unitText = (TextView) findViewById(R.id.unittext_height_layout);
		leftLabel.setOnClickListener(clickListener);
		rightLabel.setOnClickListener(clickListener);
		backLayout.setOnClickListener(clickListener);
		backgroundLayout = (LinearLayout) findViewById(R.id.manHeight_information);

		if (AppSettings.editMode) {
			backgroundLayout.setBackgroundColor(Color.parseColor("#7AD6EB"));
			// Placing the marker needs the ruler's measured height, which exists only after
			// layout, hence the pre-draw listener.
			rulerImage.getViewTreeObserver().addOnPreDrawListener(
					new ManHeightPreDrawListener(this));
		} else {
			rulerImage.getViewTreeObserver().addOnPreDrawListener(
					new ManHeightDefaultPreDrawListener(this));
		}
	}

	@Override
	public boolean onDown(MotionEvent event) {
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
		// distanceY is the move since the last callback, so dragging up adds 0.01 per 10 px.
		heightScale += distanceY / 1000f;
		// Clamps to 0.6 through 2.4, a span of 1.8 that the position math below divides by.
		if (heightScale >= 2.4) {
			heightScale = 2.4;
		} else if (heightScale < 0.6) {
			heightScale = 0.6;
		}
		// Offset of the marker above its lowest position, in proportion to the value. With a 600
		// px ruler and a 40 px marker, 1.5 gives 560 / 1.8 * 0.9 = 280 px.
		double delta = (double) (rulerImage.getHeight() - markerImage
				.getHeight()) / 1.8 * (heightScale - 0.6);
		// At 0.6 the marker's bottom meets the ruler's bottom; at 2.4 the offset equals the whole
		// travel range, so the marker sits at the ruler's top.
		double new_y = rulerImage.getHeight() - markerImage.getHeight() - delta
				+ rulerImage.getY();
		markerImage.setY((float) new_y);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) figureImage
				.getLayoutParams();
		params = (LinearLayout.LayoutParams) figureImage.getLayoutParams();
		// The figure stays square and grows in a straight line from 200 px at 0.6 to the ruler
		// height minus 100 px at 2.4. With a 600 px ruler, 1.5 gives 200 + 300 * 0.5 = 350 px.
		params.width = (int) (200 + ((double) (rulerImage.getHeight() - 300)) * ((heightScale - 0.6) / 1.8));
		params.height = (int) (200 + ((double) (rulerImage.getHeight() - 300)) * ((heightScale - 0.6) / 1.8));
		figureImage.setLayoutParams(params);
		// US symbols keep a dot as the decimal separator on every device locale, so the text reads
		// 1.75 and never 1,75.
		DecimalFormat format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		heightValueText.setText(format.format(heightScale));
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
