/*
 * Runs a paged introduction. initViews binds the scroll layout, one indicator image per page and
 * the start button, then registers this activity as the scroll layout's page listener. Each page
 * change arrives through onValueChanged and moves the disabled indicator to the new page. Tapping
 * the start button forwards the launching intent to SexActivity when PrefsStore reports a first
 * run, and to Main otherwise, then finishes this screen.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.view.MyScrollLayout;
import com.veldetor.dada.view.OnValueListener;
import com.umeng.analytics.MobclickAgent;

public class IntroductoryActivity extends Activity implements View.OnClickListener,
		OnValueListener {

	private MyScrollLayout scrollLayout;
	private ImageView[] pageIndicators;
	private int pageCount;
	private int currentPage;
	private LinearLayout indicatorLayout;
	private Intent launchIntent = null;
	private TextView nextButton = null;
	private Bundle extras = null;
	private boolean flag = false;

	private PrefsStore userStorage = null;

	/**
	 * 初始化视图
	 */
	private void initViews() {
		launchIntent = getIntent();
		userStorage = new PrefsStore(this, "veldetor_dada_saveUser");
		scrollLayout = (MyScrollLayout) findViewById(R.id.ScrollLayout);
		indicatorLayout = (LinearLayout) findViewById(R.id.llayout);
		nextButton = (TextView) findViewById(R.id.probation);
		// 绑定”进入“按钮的单击事件
		userStorage = new PrefsStore(this, "veldetor_dada_saveUser");
		scrollLayout = (MyScrollLayout) findViewById(R.id.ScrollLayout);
		indicatorLayout = (LinearLayout) findViewById(R.id.llayout);
		nextButton = (TextView) findViewById(R.id.probation);
		nextButton.setOnClickListener(this);

		// 计算指示器的数量
		pageCount = scrollLayout.getChildCount();
		// Needs the indicator layout to have at least as many children as the scroll layout has
		// pages, each one an ImageView; child i is tagged with its index i.
		pageIndicators = new ImageView[pageCount];
		for (int i = 0; i < pageCount; i++) {
			pageIndicators[i] = (ImageView) indicatorLayout.getChildAt(i);
			pageIndicators[i].setEnabled(true);
			pageIndicators[i].setTag(i);
		}
		// 默认启用第一幅页面
		currentPage = 0;
		// A disabled indicator marks the current page, and every other indicator stays enabled.
		pageIndicators[currentPage].setEnabled(false);
		scrollLayout.setPageChangeListener(this);

		// The fallback intent keeps launchIntent non-null for onClick; the flag extra reads as
		// false when it is absent.
		if (launchIntent == null) {
			launchIntent = new Intent();
		} else {
			extras = launchIntent.getExtras();
			if (extras != null) {
				flag = extras.getBoolean("flag");
			}
		}
	}

	/**
	 * 设置当前的page
	 */
	private void setCurrentPage(int page) {
		// Out-of-range pages are ignored and the current page returns early. For example, moving
		// from 0 to 2 enables indicator 0 and disables indicator 2.
		if (page >= 0 && page <= pageCount - 1) {
			if (currentPage == page)
				return;
			pageIndicators[currentPage].setEnabled(true);
			pageIndicators[page].setEnabled(false);
			currentPage = page;
		}
	}

	@Override
	public void onValueChanged(int position) {

		setCurrentPage(position);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.probation:// 点击“开始”按钮跳转
			// The launching intent is reused, so any extras it carried, such as flag, travel on to
			// the next screen.
			if (userStorage.isFirstRun()) {
				launchIntent.setClass(this, SexActivity.class);
				startActivity(launchIntent);
				overridePendingTransition(R.anim.slide_right_in,
						R.anim.slide_right_out);
				finish();
			} else {// 跳转到主页面
				launchIntent.setClass(this, Main.class);
				startActivity(launchIntent);
				overridePendingTransition(R.anim.slide_right_in,
						R.anim.slide_right_out);
				finish();
			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.introductory);
		initViews();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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

}
