/*
 * Birth-year picker in the setup flow. onCreate inflates one page per year from 1960 to 2014 into
 * pageViews and sets the WomanAgePagerAdapter, built with this activity, on the pager. The pager
 * opens on 1990, or in edit mode on the year derived from the saved age. Flings reported by the
 * gesture detector move one page at a time. The static AppSettings.editMode flag decides both the
 * starting page and where back goes: WomanWeightActivity in the normal flow, or simply finishing
 * with the flag cleared in edit mode.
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

public class WomanAgeActivity extends Activity implements GestureDetector.OnGestureListener {
	
	//=======================widget======================start============//
	
	View pageView ;//需要更新的界面
	TextView leftLabel;
	TextView rightLabel;
	TextView titleText;
	LinearLayout backgroundLayout;//背景layout
	LinearLayout backLayout;//上一步按钮
	private GestureDetector gestureDetector;
	Intent intent = null;
	ViewPager agePager;
	/**
	 * Raw list of inflated year pages, where index i holds year 1960 + i.
	 */
	ArrayList pageViews = new ArrayList();
	
	//用户设置
	PrefsStore userPrefs = null;
	//===========================widget===========================end=============
	/**
	 * viewpager的适配器
	 */
	PagerAdapter pagerAdapter = new WomanAgePagerAdapter(this);
	
	/**
	 * 监听器
	 */
	View.OnClickListener clickListener = new WomanAgeNavListener(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		//如果editMode为false,回到体重设置页面
		if(!AppSettings.editMode){
			intent.setClass(this, WomanWeightActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.trans_push_in, R.anim.trans_splash_out);
			finish();
		}else{
			// Clearing the shared static flag makes the next screen that reads it, such as
			// WomanHeightActivity, run the normal flow.
			AppSettings.editMode = false;
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.woman_age);

		intent = new Intent();
		
		userPrefs = new PrefsStore(this, "veldetor_dada_saveUser");
		
		leftLabel = (TextView) findViewById(R.id.back);
		rightLabel = (TextView) findViewById(R.id.next);
		titleText = (TextView) findViewById(R.id.twa_title);

		leftLabel.setOnClickListener(clickListener);
		rightLabel.setOnClickListener(clickListener);
		//上一步按钮
		backLayout = (LinearLayout) findViewById(R.id.womanAge_back);
		backLayout.setOnClickListener(clickListener);
		
		//背景layout
		backgroundLayout = (LinearLayout) findViewById(R.id.womanAge_information);
		
		// 获取手势
		gestureDetector = new GestureDetector(this);

		// 获取界面paper
		agePager = (ViewPager) findViewById(R.id.w_vp_yaar);
		
		
		/**
		 * 通过循环，动态添加1960到2014年的年份
		 */
		for (int i = 1960; i < 2015; i++) {
			// 加载paper
			pageView = LayoutInflater.from(WomanAgeActivity.this).inflate(R.layout.year, null);

			// 设置年份值
			TextView valueText = (TextView) pageView.findViewById(R.id.t_year);
			// 55 pages in all, with indexes 0 to 54; index 30 is 1990, the default used below.
			valueText.setText(String.valueOf(i));
			pageViews.add(pageView);
		}

		agePager.setAdapter(pagerAdapter);
		
		//editMode为false时，是正常设置流程
		if(!AppSettings.editMode){
			agePager.setCurrentItem(30);//默认1990年
		}
		else{//根据已保存的值定位
			// Index 0 is 1960, so a saved age gives the index of this year less age. A non-numeric
			// age throws NumberFormatException. ViewPager clamps indexes outside 0–54.
			int yearPage = Calendar.getInstance().get(Calendar.YEAR) - 1960 - Integer.valueOf(userPrefs.getAge());
			agePager.setCurrentItem(yearPage);
			// Edit mode also gets the same solid background colour that WomanHeightActivity uses
			// in edit mode.
			backgroundLayout.setBackgroundColor(Color.parseColor("#7AD6EB"));
		}
	}
	
	//把触摸事件交给手势检测器处理
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches that no child view consumes reach the activity and this detector.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {
		
		// velocityX is in pixels per second. A negative value means a leftward fling, which shows
		// the next, later year. Speeds within ±50 change nothing, and returning false leaves the
		// event unconsumed.
		if (velocityX < -50) {
			// 向左滑动
			int index = agePager.getCurrentItem();
			agePager.setCurrentItem(++index);
		} else if (velocityX > 50) {
			// 向右滑动
			int index = agePager.getCurrentItem();
			agePager.setCurrentItem(--index);
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
		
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
