/*
 * Lets a woman set her weight by scrolling up or down on the screen. Touches go to a
 * GestureDetector whose onScroll changes the weight, clamps it to 30 through 200 and shows it with
 * one decimal. In the first-run flow the weight starts at 50.0 and back leads to
 * WomanHeightActivity. In edit mode the screen loads the saved weight, tints the background, and
 * back just closes the screen.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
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

/**
 * 女生体重Activity
 *
 */
public class WomanWeightActivity extends Activity implements OnGestureListener {
   /**
    * Created in onCreate and reused by onBackPressed to start the height screen.
    */
   Intent intent = null;
   double weight = 0.0;	//存储体重的变量
   TextView leftButton, rightButton, weightText, unitText;
   LinearLayout backgroundLayout, backLayout;
   /**
    * A preference-backed user store opened in onCreate; in edit mode its saved weight seeds the
    * screen.
    */
   PrefsStore userStore = null;
   private GestureDetector gestureDetector;
   
   @Override
public void onBackPressed() {
	super.onBackPressed();
	if(!AppSettings.editMode) {
		intent.setClass(WomanWeightActivity.this,WomanHeightActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.back_up, R.anim.back_down);
		finish();
	} else {
		AppSettings.editMode = false;
		finish();
	}
}


@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.woman_weight);
		userStore = new PrefsStore(this, "veldetor_dada_saveUser");
		intent = new Intent();
		
		// The activity is passed as the listener, so scroll gestures arrive in onScroll below.
		gestureDetector = new GestureDetector(this);
		leftButton = (TextView) findViewById(R.id.back);
		rightButton = (TextView) findViewById(R.id.next);
		weightText = (TextView) findViewById(R.id.w_weight);
		unitText = (TextView) findViewById(R.id.unit_text);
		
		backLayout = (LinearLayout) findViewById(R.id.womanWeight_back);
		leftButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
		backLayout.setOnClickListener(clickListener);
		
		backgroundLayout = (LinearLayout) findViewById(R.id.womanWeight_information);
		
		if(!AppSettings.editMode) {
			// The first-run default 50.00 is shown as "50.0".
			weightText.setText("" + 50.00);
			weight = 50.00;
		} else {
			weightText.setText(userStore.getWeight());
			// The saved text must be a number: a null or non-numeric value makes Double.valueOf
			// throw.
			weight = Double.valueOf(userStore.getWeight());
			backgroundLayout.setBackgroundColor(Color.parseColor("#7AD6EB"));
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches that no view of the activity consumed reach this detector.
		return gestureDetector.onTouchEvent(event);
	}
	/**
	 * 单击事件监听器
	 */
	OnClickListener clickListener = new WomanWeightNavListener(this);

	/**
	 * Of the gesture callbacks only onScroll changes anything; the others do nothing and return
	 * false.
	 */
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
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		int height = ((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE))
				  .getDefaultDisplay().getHeight();
		// distanceY is the move since the last callback, so 5 px up adds 0.1.
		weight += (double) (distanceY / 50);
		// Clamp example: 199.95 plus a 0.2 step gives 200.15, which is stored as 200, and a value
		// below 30 becomes 30.
		if(weight >= 200) {
			weight = 200;  
		} else if(weight < 30) {
			weight = 30;
		}
		// US symbols force a dot as the separator whatever the device locale, so 52.37 shows as
		// "52.4".
		DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
		
		weightText.setText(df.format(weight));
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {	
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	/**
	 * 重写onPause方法，管理页面停留时间
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);	//友盟统计
	}
	/**
	 * 重写onResume方法，管理页面停留时间
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);	//友盟统计
	}
}
