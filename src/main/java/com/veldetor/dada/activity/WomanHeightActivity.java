/*
 * Height picker driven by vertical drags. onScroll moves heightRatio within 0.6 to 2.4, places the
 * arrow thumb on the track in proportion, resizes the figure image to match and prints the value
 * with two decimals. The first placement is left to a pre-draw listener on the track, given this
 * activity: WomanHeightPreDrawListener in edit mode and WomanHeightDefaultPreDrawListener
 * otherwise. Back returns to SexActivity in the normal flow, or in edit mode clears
 * AppSettings.editMode and finishes.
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

public class WomanHeightActivity extends Activity implements GestureDetector.OnGestureListener {
	//===============================widget===============================================//
	TextView heightValueText;
	ImageView sliderThumb;
	ImageView trackView;
	ImageView figureView;//模特图
	
	TextView leftLabel;
	TextView rightLabel;
	TextView heightTitle;
	LinearLayout backgroundLayout;//背景layout
	LinearLayout backLayout;//上一步按钮
	
	private GestureDetector gestureDetector;
	Intent intent = null;
	
	/**
	 * Range 0.6 to 2.4, a span of 1.8 that the thumb and figure formulas divide by.
	 */
	double heightRatio = 0.6;// 最小值0.6
	//用户设置
	PrefsStore userPrefs = null;
	
	boolean positioned = false;
	/**
	 * 监听器
	 */
	View.OnClickListener clickListener = new WomanHeightNavListener(this);
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		//如果editMode为false,回到性别设置页面
		if(!AppSettings.editMode){
			intent.setClass(WomanHeightActivity.this, SexActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.trans_push_in, R.anim.trans_splash_out);
			finish();
		}else{
			AppSettings.editMode = false;
			finish();
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.woman_hight);
		
		//intent
		intent = new Intent();
		//用户参数
		userPrefs = new PrefsStore(WomanHeightActivity.this, "veldetor_dada_saveUser");
		//手势
		gestureDetector = new GestureDetector(this);
		//身高值
		heightValueText = (TextView) findViewById(R.id.woman_height);
		//上下箭头
		sliderThumb = (ImageView) findViewById(R.id.w_jiantou);
		
		//箭头滑动轨道
		trackView = (ImageView) findViewById(R.id.w_caizhu);
		
		//模特图
		figureView = (ImageView) findViewById(R.id.w_people);
		
		backLayout = (LinearLayout) findViewById(R.id.womanHeight_back);
		leftLabel = (TextView) findViewById(R.id.back);
		rightLabel = (TextView) findViewById(R.id.next);
		heightTitle = (TextView) findViewById(R.id.twh_title);

		//设置监听器
		leftLabel.setOnClickListener(clickListener);
		rightLabel.setOnClickListener(clickListener);
		backLayout.setOnClickListener(clickListener);
		
		
		//背景layout
		backgroundLayout = (LinearLayout) findViewById(R.id.womanHeight_information);
		
		// Edit mode also gets a solid background colour.
		if(AppSettings.editMode){
			backgroundLayout.setBackgroundColor(Color.parseColor("#7AD6EB"));
			trackView.getViewTreeObserver().addOnPreDrawListener(new WomanHeightPreDrawListener(this));
		}else{
			trackView.getViewTreeObserver().addOnPreDrawListener(new WomanHeightDefaultPreDrawListener(this));
		}
	}
	
	//把触摸事件交给手势检测器处理
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Drags reach onScroll only when no child view consumes the touch.
		return gestureDetector.onTouchEvent(event);
	}
		

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		float moveY = 0;
		
		// 获取手机高度
		WindowManager wm = (WindowManager) this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
		int height = wm.getDefaultDisplay().getHeight();
		
		// distanceY is the move since the last callback, so 10 px up adds 0.01.
		moveY = distanceY;
		//灵敏度
		float sensibility = (float)1000;
		float deltaY = moveY/sensibility;
		
		//上滑为正，下滑为负
		heightRatio += deltaY;
		
		// Clamped after every step, so the value stays in range however far or fast the drag goes.
		if (heightRatio >= 2.4) {
			heightRatio = 2.4;
		} else if (heightRatio < 0.6) {
			heightRatio = 0.6;
		}
		/**
		 * 箭头可移动的高度是：trackView.getHeight() - sliderThumb.getHeight()
		 * 再加上轨道在布局中的原始y值：+trackView.getY()
		 * 按比例值 (heightRatio-0.6)/1.8 从底部向上偏移
		 */
		double moveYRatio = (trackView.getHeight() - sliderThumb.getHeight())/1.8 * (heightRatio-0.6);
		double finalY = (trackView.getHeight() - sliderThumb.getHeight()) - moveYRatio + trackView.getY();
		sliderThumb.setY((float)finalY);
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) figureView.getLayoutParams();
		figureView.getLayoutParams();
		// Width and height share one formula, so the figure stays square. With a 600 px track it
		// grows from 200 px at 0.6 to 500 px at 2.4, for example 350 px at 1.5.
		params.width = (int) ((trackView.getHeight()-300)*((heightRatio-0.6)/1.8) + 200.0);
		params.height = (int) ((trackView.getHeight()-300)*((heightRatio-0.6)/1.8) + 200.0);
		figureView.setLayoutParams(params);
		
		// US symbols keep the decimal point a dot in every locale, so 1.5 shows as '1.50'.
		DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		heightValueText.setText(df.format(heightRatio));
		
		// This false result passes straight out of onTouchEvent through the gesture detector.
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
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
