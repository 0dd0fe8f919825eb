/*
 * Lets the user pick a birth year from a horizontal pager of year labels, 1960 through 2014.
 * onCreate inflates one view per year into ageViews and attaches a pager adapter built with this
 * activity; a click listener, also built with it, handles the back, next and back-layout taps. The
 * shared static AppSettings.editMode flag decides the starting page and background, and where back
 * leads. Flings caught by the gesture detector move the pager one year at a time.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.util.AppSettings;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;

public class ManAgeActivity extends Activity implements GestureDetector.OnGestureListener {
	Intent launchIntent = null;
	PrefsStore userStorage = null;
	View itemView;
	LinearLayout backLayout, backgroundLayout;
	TextView centerLabel, leftLabel, rightLabel;
	ViewPager agePager;
	private GestureDetector gestureDetector;
	/**
	 * Year views in ascending order, so index i holds year 1960 + i, 55 entries in all.
	 */
	ArrayList ageViews = new ArrayList();
	PagerAdapter pagerAdapter = new ManAgePagerAdapter(this);

	View.OnClickListener clickListener = new ManAgeClickListener(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// In onboarding, back opens the weight step with a fresh intent. In edit mode it clears
		// the shared flag, so later screens start in onboarding mode.
		if (!AppSettings.editMode) {
			launchIntent.setClass(this, ManWeightActivity.class);
			startActivity(launchIntent);
			ManAgeActivity.this.overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_left_out);
			finish();
		} else {
			AppSettings.editMode = false;
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.man_age);
		launchIntent = new Intent();
		userStorage = new PrefsStore(this, "veldetor_dada_saveUser");
		leftLabel = (TextView) findViewById(R.id.back);
		rightLabel = (TextView) findViewById(R.id.next);
		centerLabel = (TextView) findViewById(R.id.ta_title);
		leftLabel.setOnClickListener(clickListener);
		rightLabel.setOnClickListener(clickListener);
		backLayout = (LinearLayout) findViewById(R.id.manAge_back);
		backLayout.setOnClickListener(clickListener);
		backgroundLayout = (LinearLayout) findViewById(R.id.manAge_information);
		// The activity is its own gesture listener; touches reach the detector only through
		// onTouchEvent below.
		gestureDetector = new GestureDetector(this);
		agePager = (ViewPager) findViewById(R.id.vp_yaar);

		// Covers 1960 to 2014 inclusive, which gives 55 pages with indexes 0 to 54.
		for (int i = 1960; i < 2015; i++) {
			itemView = LayoutInflater.from(this).inflate(
					R.layout.year, null);

			TextView item = (TextView) itemView.findViewById(R.id.t_year);
			item.setText(String.valueOf(i));

			ageViews.add(itemView);
		}
		agePager.setAdapter(pagerAdapter);
		if (!AppSettings.editMode) {
			// Page 30 is the year 1990.
			agePager.setCurrentItem(30);
		} else {
			// Edit mode maps age to the page of this year less age. ViewPager clamps indexes
			// outside 0–54.
			agePager.setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) - 1960
					- Integer.valueOf(userStorage.getAge()).intValue());
			backgroundLayout.setBackgroundColor(Color.parseColor("#7AD6EB"));
		}
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A leftward fling faster than 50 px/s moves forward one year and a rightward one moves
		// back. Slower flings change nothing, and returning false leaves the event unconsumed.
		if (velocityX < -50) {
			int currentItem = agePager.getCurrentItem();
			agePager.setCurrentItem(++currentItem);

		} else if (velocityX > 50) {
			int currentItem = agePager.getCurrentItem();
			agePager.setCurrentItem(--currentItem);
		}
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
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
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
		// Passes on the touches that no view consumed; the detector then calls onFling above.
		return this.gestureDetector.onTouchEvent(event);
	}

}
