/*
 * Shows the totals of a finished workout, which arrive as intent extras, on a dial whose centre
 * text and progress bar follow one selected metric: 1 distance, 2 steps, 3 calories, 4 time.
 * initViews reads the extras and the saved goals, derives the calorie and distance targets from
 * the step goal, wires every tab and icon to onClick, and opens on the steps tab. onClick either
 * selects a tab directly or, for the dial area, moves selectedTab one step through the cycle
 * 1→2→3→4→1, calling resetTextColors before it tints the chosen pair. The share button forwards
 * the same totals to SportShareActivity. The walk and run icons store the chosen sport way in the
 * preferences. The activity registers with the application in initViews and removes itself in
 * onDestroy.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.application.DadaApplication;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.view.RoundProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class SportfinishActivity extends Activity implements View.OnClickListener {
	
	//===================widget===============================================================//
	private ImageButton backButton = null;
	private ImageButton shareButton = null;
	int steps = 0;// 步数
	/**
	 * The step goal read from the preferences. When it is zero, the step percentage is never
	 * recalculated.
	 */
	int stepTarget = 0;
	private int calorieTarget = 0;
	private int distanceTarget = 0;
	/**
	 * Starting at 2 makes initViews open on the steps tab. The dial click reads the current value
	 * to choose the next tab.
	 */
	private int selectedTab = 2;//默认选中步数项
	private TextView titleText = null;
	private TextView valueText = null;
	
	private TextView distanceText = null;
	private TextView stepsText = null;
	private TextView caloriesText = null;
	private TextView timeText = null;
	private TextView distanceLabel = null;
	private TextView stepsLabel = null;
	private TextView caloriesLabel = null;
	private TextView timeLabel = null;
	
	private TextView hiddenText = null;
	private TextView targetText = null;
	
	private LinearLayout distanceTab = null;
	private LinearLayout stepsTab = null;
	private LinearLayout caloriesTab = null;
	private LinearLayout timeTab = null;
	private LinearLayout hiddenLayout = null;
	
	private ImageView walkIcon = null;
	private ImageView runIcon = null;
	
	ImageView dialView = null;
	private PrefsStore userPrefs = null;
	private LinearLayout cycleTab = null;
	/**
	 * Filled by splitting timeContent on ':' and read by formatTime as hours, minutes and seconds.
	 * It stays null until timeContent is split.
	 */
	private String[] timeParts = null;
	RoundProgressBar progressBar = null;
	boolean isReady = false;
	/**
	 * Last percentage passed to progressBar; in this class only onClick assigns it.
	 */
	float progress = 0;
	// ======================data===============================================================//
	private float distance = 0;
	private int calories = 0;
	/**
	 * Elapsed time as 'h:m:s' text. timeText shows it unchanged, while formatTime rewrites it for
	 * the dial.
	 */
	private String timeContent = null;
	private String location = null;
	private String currentDate = null;
	// ==================application=============================================================//
	private DadaApplication app = null;

	

	/**
	 * 把 时:分:秒 拆分后的数组转成 分:秒 的显示格式
	 * 分钟数小于10时补0，秒数补足两位
	 * @param parts
	 * @return
	 */
	private String formatTime(String[] parts){
		
			
		//小时数换算成分钟后与分钟数相加
		int time = Integer.parseInt(parts[0])*60+Integer.parseInt(parts[1]);
		// Hours fold into minutes, so no hour field is shown: '01:05:07' gives 65 minutes. parts
		// needs at least three numeric entries; fewer throw ArrayIndexOutOfBoundsException and
		// non-digits throw NumberFormatException.
		String timeMin = null;
		//拼接
		String timeMinTemp = "0"+time;
		
		// Only single digits get padding: 3 becomes '03', the last two characters of '03'. Two or
		// more digits print unchanged, so 125 minutes show as '125'.
		if(time<10){
			timeMin = 	timeMinTemp.substring(timeMinTemp.length()-2,timeMinTemp.length());
		}else{
			timeMin = ""+time;
		}
		
		// Parsing drops any leading zero before padding again, so both '7' and '07' end up as
		// '07'.
		String timeSecTemp = "0"+Integer.parseInt(parts[2]);
		//秒数补足两位
		String timeSec = timeSecTemp.substring(timeSecTemp.length()-2,timeSecTemp.length());
		
		
		// '01:05:07' returns '65:07' and '00:03:09' returns '03:09'.
		return timeMin+":"+timeSec;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Without extras, every total keeps its field default of 0, 0.0 or null.
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			distance = bundle.getFloat("_distance_num");// 总里程
			steps = bundle.getInt("_steps");// 总步数
			calories = bundle.getInt("_calories");// 卡路里总热量
			timeContent = bundle.getString("_time_content");// 总时间
			location = bundle.getString("locationString");// 位置信息
			currentDate = bundle.getString("_Currenttime_date");
		}
		
		app = (DadaApplication) getApplication();
		// Uses the same preferences name as WomanAgeActivity and WomanHeightActivity, so goals and
		// sport way are shared with those screens.
		userPrefs = new PrefsStore(SportfinishActivity.this, "veldetor_dada_saveUser");

		backButton = (ImageButton) findViewById(R.id.sport_etails_backId);
		shareButton = (ImageButton) findViewById(R.id.shareId);
		cycleTab = (LinearLayout) findViewById(R.id.round_info_ll);
		
		titleText = (TextView) findViewById(R.id.round_state_title_tv);
		valueText = (TextView) findViewById(R.id.round_state_value_tv);
		stepsText = (TextView) findViewById(R.id.step_count_tv);
		distanceText = (TextView) findViewById(R.id.distance_tv);
		caloriesText = (TextView) findViewById(R.id.calories_tv);
		timeText = (TextView) findViewById(R.id.time_tv);
		distanceLabel = (TextView) findViewById(R.id.distance_tag_tv);
		stepsLabel = (TextView) findViewById(R.id.step_count_tag_tv);
		caloriesLabel = (TextView) findViewById(R.id.calories_tag_tv);
		timeLabel = (TextView) findViewById(R.id.time_tag_tv);
		
		hiddenLayout = (LinearLayout) findViewById(R.id.current_adr_ll);
		hiddenText = (TextView) findViewById(R.id.location_description_text);
		walkIcon = (ImageView) findViewById(R.id.walk_choose_iv);
		runIcon = (ImageView) findViewById(R.id.run_choose_iv);
		dialView = (ImageView) findViewById(R.id.draw_circle_id);
		progressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar);
		targetText = (TextView) findViewById(R.id.sport_remind_tv);
		
		distanceTab = (LinearLayout) findViewById(R.id.distance_ll);
		stepsTab = (LinearLayout) findViewById(R.id.step_ll);
		caloriesTab = (LinearLayout) findViewById(R.id.calories_ll);
		timeTab = (LinearLayout) findViewById(R.id.time_ll);
		shareButton.setVisibility(android.view.View.VISIBLE);
		hiddenText.setVisibility(View.GONE);
		hiddenLayout.setVisibility(View.GONE);
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		
		cycleTab.setOnClickListener(this);
		distanceTab.setOnClickListener(this);
		stepsTab.setOnClickListener(this);
		caloriesTab.setOnClickListener(this);
		timeTab.setOnClickListener(this);
		
		walkIcon.setOnClickListener(this);
		runIcon.setOnClickListener(this);
		
		//步数目标
		stepTarget = userPrefs.getGoalSteps();
		//卡路里目标
		DecimalFormat df = new DecimalFormat("0");
		// The calorie target is the step goal × 0.028, rounded to a whole number by the "0"
		// pattern. For example 10000 gives "280" and then 280. The distance target below, in
		// metres, is truncated instead: 10000 × 0.73 = 7300.
		calorieTarget = Integer.parseInt(df.format(stepTarget*0.028));
		//里程目标
		distanceTarget = (int) (stepTarget*0.73);
		
		// The view tree calls this listener before the dial's next draw, after layout has sized
		// it. It receives this activity.
		dialView.getViewTreeObserver().addOnPreDrawListener(new SportFinishPreDrawListener(this));		
		
		// 1 highlights the walk icon and 2 the run one. Any other value leaves the layout's own
		// backgrounds.
		if (userPrefs.getSportWay() == 1){
			walkIcon.setBackgroundResource(R.drawable.walking_pressed);
			runIcon.setBackgroundResource(R.drawable.running_normal);
		}else if (userPrefs.getSportWay() == 2) {
			walkIcon.setBackgroundResource(R.drawable.walking_normal);
			runIcon.setBackgroundResource(R.drawable.running_pressed);
		}
		
		//默认显示步数信息
		targetText.setText(getResources().getString(R.string.sport_goal)+"("+getResources().getString(R.string.total_steps)+")"+":"+stepTarget);
		// The four tab values show the raw totals. Distance prints as Java float text, so 3.65f
		// shows '3.65' and 2f shows '2.0'. A null timeContent leaves the time view empty.
		stepsText.setText(steps+"");
		distanceText.setText(distance+"");
		caloriesText.setText(calories+"");
		timeText.setText(timeContent);
		
		// The progress bar is not set here; in this class only a later tab change calls
		// setProgress.
		if (selectedTab == 2){
			titleText.setText(getResources().getString(R.string.total_steps));
			valueText.setText(steps+"");
			stepsText.setTextColor(getResources().getColorStateList(R.color.dada_blue));
			stepsLabel.setTextColor(getResources().getColorStateList(R.color.dada_blue));
		}
		

		
		// Paired with removeActivity in onDestroy.
		app.addActivity(this);
		
	}
	
	/**
	 * Whitens all four values and labels so that the tab tinted next is the only blue one. Every
	 * tab branch calls this before it tints.
	 */
	private void resetTextColors(){
		distanceText.setTextColor(Color.WHITE);
		stepsText.setTextColor(Color.WHITE);
		caloriesText.setTextColor(Color.WHITE);
		timeText.setTextColor(Color.WHITE);
		distanceLabel.setTextColor(Color.WHITE);
		stepsLabel.setTextColor(Color.WHITE);
		caloriesLabel.setTextColor(Color.WHITE);
		timeLabel.setTextColor(Color.WHITE);
		
	}

	/**
	 * 关闭当前页面
	 */
	private void finishWithTransition(){
		// overridePendingTransition has to follow finish to replace the exit animation of this
		// close.
		finish();
		overridePendingTransition(R.anim.trans_push_in, R.anim.trans_splash_out);
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity, and finishWithTransition then applies the
		// custom exit animation.
		super.onBackPressed();
		location = null;
		finishWithTransition();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sport_etails_backId://关闭按钮
				finishWithTransition();
				break;
				
			case R.id.shareId://分享按钮
				// Sends the totals under the same keys that initViews reads, so the share screen
				// gets the extras this screen received. location is passed even when it is null.
				Intent intent = new Intent();
				intent.setClass(SportfinishActivity.this, SportShareActivity.class);
				Bundle bundle = new Bundle();
				bundle.putFloat("_distance_num", distance);// 总里程
				bundle.putInt("_steps", steps);// 总步数
				bundle.putInt("_calories", calories);// 卡路里总热量
				bundle.putString("_time_content", timeContent);// 总时间
				bundle.putString("locationString", location);
				bundle.putString("_Currenttime_date", currentDate);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_push_in_white, R.anim.trans_stay);
				break;
			case R.id.walk_choose_iv:
				// Stores 1 for walk and 2 for run, the values initViews checks on the next open,
				// and swaps the icon backgrounds to match.
				userPrefs.setSportWay(1);
				walkIcon.setBackgroundResource(R.drawable.walking_pressed);
				runIcon.setBackgroundResource(R.drawable.running_normal);
				break;
			case R.id.run_choose_iv:
				userPrefs.setSportWay(2);
				walkIcon.setBackgroundResource(R.drawable.walking_normal);
				runIcon.setBackgroundResource(R.drawable.running_pressed);
				break;
			case R.id.distance_ll:
				//点击里程，显示里程进度
				selectedTab = 1;
				resetTextColors();
				distanceText.setTextColor(getResources().getColorStateList(R.color.dada_blue));
				distanceLabel.setTextColor(getResources().getColorStateList(R.color.dada_blue));
				titleText.setText(getResources().getString(R.string.total_distance));
				valueText.setText(distance+"");
				
				// distance is in km and the target in metres, so it is compared in metres. For
				// example 3.65 km against 7300 m gives 50. The zero check keeps the bar unchanged
				// when there is no goal.
				if(distanceTarget!=0){
					//点击里程时更新百分比
					progress = distance*1000*100/distanceTarget;
					progressBar.setProgress(progress);
				}
				
				break;
			case R.id.step_ll:
				//步数
				selectedTab = 2;
				resetTextColors();
				stepsText.setTextColor(getResources().getColorStateList(R.color.dada_blue));
				stepsLabel.setTextColor(getResources().getColorStateList(R.color.dada_blue));
				titleText.setText(getResources().getString(R.string.total_steps));
				valueText.setText(steps+"");
				
				// Integer division truncates to a whole percent: 7555 steps against a 10000 goal
				// gives 75, and 12000 gives 120. A zero goal skips the update, because integer
				// division by zero would throw ArithmeticException.
				if(stepTarget!=0){
					//更新步数百分比
					progress = (float)(steps*100/stepTarget);
					progressBar.setProgress(progress);
				}
				
				break;
			case R.id.calories_ll:
				//热量
				selectedTab = 3;
				resetTextColors();
				caloriesText.setTextColor(getResources().getColorStateList(R.color.dada_blue));
				caloriesLabel.setTextColor(getResources().getColorStateList(R.color.dada_blue));
				titleText.setText(getResources().getString(R.string.total_caloric));
				valueText.setText(calories+"");
				
				if(calorieTarget!=0){
					//更新热量百分比
					progress = (float)(calories*100/calorieTarget);
					progressBar.setProgress(progress);
				}
				
				break;
			case R.id.time_ll:
				//时间
				selectedTab = 4;
				resetTextColors();
				timeText.setTextColor(getResources().getColorStateList(R.color.dada_blue));
				timeLabel.setTextColor(getResources().getColorStateList(R.color.dada_blue));
				titleText.setText(getResources().getString(R.string.total_time));
				
				try {
					if (timeContent != null){
						timeParts = timeContent.split(":");
					}
				} catch (Exception e) {
				}
				
				valueText.setText(formatTime(timeParts));//解析得到的时间值
				// There is no time goal, so the bar is shown full.
				progressBar.setProgress(100.0F);
				break;
			case R.id.round_info_ll:
				//循环切换里程-步数-热量-时间
				if (selectedTab == 1){
					// Each branch repeats the body of the matching tab case above, so a change to
					// one tab's display has to be made in both places. A selectedTab outside 1–4
					// falls through to the final break and changes nothing.
					selectedTab = 2;
					resetTextColors();
					stepsText.setTextColor(getResources().getColorStateList(R.color.dada_blue));
					stepsLabel.setTextColor(getResources().getColorStateList(R.color.dada_blue));
					titleText.setText(getResources().getString(R.string.total_steps));
					valueText.setText(steps+"");
					
					if(stepTarget!=0){
						//更新步数百分比
						progress = (float)(steps*100/stepTarget);
						progressBar.setProgress(progress);
					}
					
					break;
				}else if (selectedTab == 2) {
					selectedTab = 3;
					resetTextColors();
					caloriesText.setTextColor(getResources().getColorStateList(R.color.dada_blue));
					caloriesLabel.setTextColor(getResources().getColorStateList(R.color.dada_blue));
					titleText.setText(getResources().getString(R.string.total_caloric));
					valueText.setText(calories+"");
					
					if(calorieTarget!=0){
						//更新热量百分比
						progress = (float)(calories*100/calorieTarget);
						progressBar.setProgress(progress);
					}
					break;
				}else if (selectedTab == 3) {
					selectedTab = 4;
					resetTextColors();
					timeText.setTextColor(getResources().getColorStateList(R.color.dada_blue));
					timeLabel.setTextColor(getResources().getColorStateList(R.color.dada_blue));
					titleText.setText(getResources().getString(R.string.total_time));
					
					try {
						if (timeContent != null){
							timeParts = timeContent.split(":");
						}
					} catch (Exception e) {
					}
					
					valueText.setText(formatTime(timeParts));//解析得到的时间值
					progressBar.setProgress(100.0F);
					break;
				}else if (selectedTab == 4) {
					selectedTab = 1;
					resetTextColors();
					distanceText.setTextColor(getResources().getColorStateList(R.color.dada_blue));
					distanceLabel.setTextColor(getResources().getColorStateList(R.color.dada_blue));
					titleText.setText(getResources().getString(R.string.total_distance));
					valueText.setText(distance+"");
					
					if(distanceTarget!=0){
						//点击里程时更新百分比
						progress = distance*1000*100/distanceTarget;
						progressBar.setProgress(progress);
					}
					break;
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, and initViews must come after it,
		// because findViewById needs the inflated layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sports_etails);
		//初始化控件
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// app is only set inside initViews, hence the check.
		if(app != null){
			app.removeActivity(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng analytics session tracking, paired with the onResume call below.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
