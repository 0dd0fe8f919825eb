/*
 * Shows today's sport figures in detail: a progress ring with a centre title and value, four
 * selectable tabs for distance, steps, calories and time, a walk or run choice, and a goal line.
 * initViews binds the views and reads the step goal from preferences, then derives the calorie and
 * distance targets from it. onResume copies the latest figures from SportFragment's static fields
 * and registers a local broadcast receiver, which onPause removes. Selecting a tab, either
 * directly or by tapping the ring area, recolours the tabs, fills the centre text and sets the
 * ring progress as a percentage of the matching target. currentTab keeps the selected tab between
 * these calls.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.application.DadaApplication;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.fragment.SportFragment;
import com.veldetor.dada.view.RoundProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * 显示活动具体信息
 *
 */
public class SportInfoActivity extends Activity implements View.OnClickListener {
    private ImageButton backButton = null;
    /**
     * Step count copied from SportFragment in onResume and used for the steps tab and its
     * progress.
     */
    int steps = 0;

    /**
     * Goal steps read from preferences in initViews; a value of 0 skips step progress updates.
     */
    int targetSteps = 0;
    /**
     * Calorie goal derived from the step goal; 0 disables calorie progress updates.
     */
    private int calorieTarget = 0;
    private int distanceTarget = 0;

    /**
     * Selected tab: 1 is distance, 2 steps, 3 calories and 4 time. It starts at 2, so the steps
     * tab is shown first.
     */
    int currentTab = 2;

    private TextView titleText = null;
    TextView valueText = null;
    /**
     * tab1 to tab4 are distance, steps, calories and time, matching the currentTab numbers.
     */
    TextView tab1Value = null;
    TextView tab2Value = null;
    TextView tab3Value = null;
    TextView tab4Value = null;

    private TextView tab1Caption = null;
    private TextView tab2Caption = null;
    private TextView tab3Caption = null;
    private TextView tab4Caption = null;

    TextView addressText = null;
    private TextView goalText = null;

    private LinearLayout tab1Layout = null;
    private LinearLayout tab2Layout = null;
    private LinearLayout tab3Layout = null;
    private LinearLayout tab4Layout = null;

    private ImageView walkIcon = null;
    private ImageView runIcon = null;
    ImageView ringImage = null;
    
    private PrefsStore userPrefs = null;
    private LinearLayout switchLayout = null;

    /**
     * Hours, minutes and seconds from the last split of SportFragment.duration. The field is kept
     * between clicks, so a null duration reuses the previous split.
     */
    String[] timeParts = null;
    RoundProgressBar progressBar = null;
    boolean initialized = false;
    /**
     * Last percentage passed to the ring progress bar.
     */
    float progressPercent = 0.0f;

    private DadaApplication app = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar has to be removed before setContentView, otherwise requestWindowFeature
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sports_etails);
        initViews();
    }

    protected void onDestroy() {
        super.onDestroy();
        // app is only set once initViews has run.
        if (app != null) {
        	app.removeActivity(this);
        }
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        try {
        	// Paired with the registration at the end of onResume, so broadcasts arrive only while
        	// the screen is in the foreground. Any exception raised here is ignored.
        	LocalBroadcastManager.getInstance(this).unregisterReceiver(stepReceiver);
        } catch (Exception e) {
        	
        }
        
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Figures are re-read from SportFragment's static fields each time the screen returns, so
        // the tab values show the latest counts.
        steps = SportFragment.steps;
        tab2Value.setText(String.valueOf(steps));
        tab1Value.setText(String.valueOf(SportFragment.distanceKm));
        tab3Value.setText(String.valueOf(SportFragment.calories));
        tab4Value.setText(String.valueOf(SportFragment.duration));
        if (SportFragment.address != null) {
        	addressText.setText(this.getResources().getString(R.string.current_adr)
        			+ SportFragment.address);
        }

        // Only the steps tab gets its centre text and highlight refreshed here. When another tab
        // is selected, the centre keeps whatever the last click put there.
        if (currentTab == 2) {
            titleText.setText(getResources().getString(R.string.steps));
            valueText.setText(String.valueOf(steps));
            tab2Value.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
            tab2Caption.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
        }
        //注册广播接收器
        LocalBroadcastManager.getInstance(this).registerReceiver(stepReceiver, createReceiverFilter());
    }

    /**
     * 初始化所有视图变量以及事件监听
     */
    private void initViews() {
    	// The application keeps a list of activities. This one is added at the end of initViews
    	// and removed in onDestroy.
    	app = (DadaApplication) getApplication();
    	userPrefs = new PrefsStore(this, "veldetor_dada_saveUser");
    	
        backButton = (ImageButton) findViewById(R.id.sport_etails_backId);
        switchLayout = (LinearLayout) findViewById(R.id.round_info_ll);
        titleText = (TextView) findViewById(R.id.round_state_title_tv);
        valueText = (TextView) findViewById(R.id.round_state_value_tv);
        tab2Value = (TextView) findViewById(R.id.step_count_tv);
        tab1Value = (TextView) findViewById(R.id.distance_tv);
        tab3Value = (TextView) findViewById(R.id.calories_tv);
        tab4Value = (TextView) findViewById(R.id.time_tv);
        tab1Caption = (TextView) findViewById(R.id.distance_tag_tv);
        tab2Caption = (TextView) findViewById(R.id.step_count_tag_tv);
        tab3Caption = (TextView) findViewById(R.id.calories_tag_tv);
        tab4Caption = (TextView) findViewById(R.id.time_tag_tv);
        addressText = (TextView) findViewById(R.id.location_description_text);
        walkIcon = (ImageView) findViewById(R.id.walk_choose_iv);
        runIcon = (ImageView) findViewById(R.id.run_choose_iv);
        ringImage = (ImageView) findViewById(R.id.draw_circle_id);
        progressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar);
        goalText = (TextView) findViewById(R.id.sport_remind_tv);
        tab1Layout = (LinearLayout) findViewById(R.id.distance_ll);
        tab2Layout = (LinearLayout) findViewById(R.id.step_ll);
        tab3Layout = (LinearLayout) findViewById(R.id.calories_ll);
        tab4Layout = (LinearLayout) findViewById(R.id.time_ll);

        backButton.setOnClickListener(this);
        switchLayout.setOnClickListener(this);
        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
        tab4Layout.setOnClickListener(this);
        walkIcon.setOnClickListener(this);
        runIcon.setOnClickListener(this);
        
        targetSteps = userPrefs.getGoalSteps();
        // Format pattern 0 rounds to no decimals and the text is parsed back to an int. For
        // example, 10000 * 0.028 = 280.0 becomes 280, and 5000 becomes 140.
        calorieTarget = Integer.parseInt(new DecimalFormat("0").format(targetSteps * 0.028));
        // The distance target is 0.73 m per goal step, truncated toward zero, and the distance in
        // km is compared with it in metres. For example 10000 gives 7300 and 1 gives 0, which
        // disables the distance progress update.
        distanceTarget = (int) (targetSteps * 0.73);
        
        // A pre-draw listener runs before the ring image is drawn; it receives this activity.
        ringImage.getViewTreeObserver().addOnPreDrawListener(new SportInfoPreDrawListener(this));
        // Sport way 1 highlights the walk icon and 2 the run icon. Any other stored value
        // leaves the layout's default backgrounds.
        if (userPrefs.getSportWay() == 1) {
        	walkIcon.setBackgroundResource(R.drawable.walking_pressed);
        	runIcon.setBackgroundResource(R.drawable.running_normal);
        } else if (userPrefs.getSportWay() == 2) {
        	walkIcon.setBackgroundResource(R.drawable.walking_normal);
        	runIcon.setBackgroundResource(R.drawable.running_pressed);
        }
        // Builds the goal label, then the steps label in brackets, a colon and the goal, e.g.
        // ending in (steps):10000.
        goalText.setText(getResources().getString(R.string.sport_goal) + "(" 
        		+ getResources().getString(R.string.steps) + ")" + ":" + targetSteps);
        app.addActivity(this);
    }

    /**
     * Sets all four values and captions to white. Each tab selection calls this before colouring
     * its own pair, so only one tab stays highlighted.
     */
    private void resetTabColors() {
        tab1Value.setTextColor(Color.WHITE);
        tab2Value.setTextColor(Color.WHITE);
        tab3Value.setTextColor(Color.WHITE);
        tab4Value.setTextColor(Color.WHITE);
        tab1Caption.setTextColor(Color.WHITE);
        tab2Caption.setTextColor(Color.WHITE);
        tab3Caption.setTextColor(Color.WHITE);
        tab4Caption.setTextColor(Color.WHITE);
    }

    
    /**
     * Bound to this activity when created; registered in onResume and unregistered in onPause.
     */
    private BroadcastReceiver stepReceiver = new SportInfoReceiver(this);

    /**
     * The receiver listens for these two local actions. A sender's action string has to match one
     * of them exactly to be delivered.
     */
    private IntentFilter createReceiverFilter() {
    	IntentFilter intentFilter = new IntentFilter();
    	intentFilter.addAction("com.action.mainactivity");
		intentFilter.addAction("com.action.steptime");
		return intentFilter;
    }
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	finish();
    	// Plays the left-to-right slide on leaving, the same as the back button does.
    	overridePendingTransition(R.anim.slide_l2r_in, R.anim.slide_l2r_out);	
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.distance_ll:
            currentTab = 1;
            resetTabColors();
            tab1Value.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
            tab1Caption.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
            titleText.setText(getResources().getString(R.string.distance));
            valueText.setText(String.valueOf(SportFragment.distanceKm));
            if (distanceTarget != 0) {
                // Distance in km times 1000 gives metres, and times 100 gives a percentage of the
                // metre target. For example, 3.65 km against 7300 m gives 3650 * 100 / 7300 = 50.
                progressPercent = SportFragment.distanceKm * 1000 * 100.f / distanceTarget;
                progressBar.setProgress(progressPercent);
            }
            break;

        case R.id.step_ll:
            currentTab = 2;
            resetTabColors();
            tab2Value.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
            tab2Caption.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
            titleText.setText(getResources().getString(R.string.steps));
            valueText.setText(String.valueOf(steps));
            if (targetSteps != 0) {
                // steps and targetSteps are ints, so the division truncates before widening to
                // float. For example, 2599 steps of 10000 gives 25, not 25.99.
                progressPercent = steps * 100 / targetSteps;
                progressBar.setProgress(progressPercent);
            }
            break;

        case R.id.calories_ll:
            currentTab = 3;
            resetTabColors();
            tab3Value.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
            tab3Caption.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
            titleText.setText(getResources().getString(R.string.caloric));
            valueText.setText(String.valueOf(SportFragment.calories));
            if (calorieTarget != 0) {
                // Percentage of the calorie target, e.g. 70 against 280 gives 25.
                progressPercent = SportFragment.calories * 100 / calorieTarget;
                progressBar.setProgress(progressPercent);
            }
            break;

        case R.id.time_ll:
            currentTab = 4;
            resetTabColors();
            tab4Value.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
            tab4Caption.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
            titleText.setText(getResources().getString(R.string.time));
            
            try{
            	// The duration is split on colons into hours, minutes and seconds for formatTime.
            	if (SportFragment.duration!=null)
            	{
            		timeParts = SportFragment.duration.split(":");
            	}
            }catch(Exception e)
            {
            	
            }
            valueText.setText(formatTime(timeParts));
            // The time tab has no target, so the ring is shown full.
            progressBar.setProgress(100.f);
            break;

        case R.id.sport_etails_backId:
        	finish();
    		overridePendingTransition(R.anim.slide_l2r_in, R.anim.slide_l2r_out);	
            break;

        // Tapping the ring area advances to the next tab, from 1 to 2 to 3 to 4 and back to 1.
        // Each branch repeats the same steps as a direct click on that tab.
        case R.id.round_info_ll:
            if (currentTab == 1) {
                currentTab = 2;
                resetTabColors();
                tab2Value.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
                tab2Caption.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
                titleText.setText(getResources().getString(R.string.steps));
                valueText.setText(String.valueOf(steps));
                if (targetSteps != 0) {
                    // Same truncating int percentage as the steps tab click.
                    progressPercent = steps * 100 / targetSteps;
                    progressBar.setProgress(progressPercent);
                }
            } else if (currentTab == 2) {
                currentTab = 3;
                resetTabColors();
                tab3Value.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
                tab3Caption.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
                titleText.setText(getResources().getString(R.string.caloric));
                valueText.setText(String.valueOf(SportFragment.calories));
                if (calorieTarget != 0) {
                    progressPercent = SportFragment.calories * 100 / calorieTarget;
                    progressBar.setProgress(progressPercent);
                }
            } else if (currentTab == 3) {
                currentTab = 4;
                resetTabColors();
                tab4Value.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
                tab4Caption.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
                titleText.setText(getResources().getString(R.string.time));
                
                try{
                	if (SportFragment.duration!=null)
                	{
                		timeParts = SportFragment.duration.split(":");
                	}
                }catch(Exception e)
                {
                	
                }
                valueText.setText(formatTime(timeParts));
                progressBar.setProgress(100.f);
            } else if (currentTab == 4) {
                currentTab = 1;
                resetTabColors();
                tab1Value.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
                tab1Caption.setTextColor(getResources().getColorStateList(R.color.statistics_selecter));
                titleText.setText(getResources().getString(R.string.distance));
                valueText.setText(String.valueOf(SportFragment.distanceKm));
                if (distanceTarget != 0) {
                    // Same metre-based percentage as the distance tab click.
                    progressPercent = SportFragment.distanceKm * 1000 * 100.f / distanceTarget;
                    progressBar.setProgress(progressPercent);
                }
            }
            break;
            
        case R.id.walk_choose_iv:
        	// The choice is saved, so initViews restores the same highlight the next time the
        	// screen opens.
        	userPrefs.setSportWay(1);
        	walkIcon.setBackgroundResource(R.drawable.walking_pressed);
        	runIcon.setBackgroundResource(R.drawable.running_normal);
        	break;
        	
        case R.id.run_choose_iv:
        	userPrefs.setSportWay(2);
        	walkIcon.setBackgroundResource(R.drawable.walking_normal);
        	runIcon.setBackgroundResource(R.drawable.running_pressed);
        	break;
        }
    }

    /**
     * Expects hours, minutes and seconds strings, and returns total minutes and two-digit seconds.
     * For example, 1:05:07 gives 65 minutes and 65:07, and 0:03:9 gives 03:09.
     */
    final String formatTime(String timeParts[]) {
        int m = Integer.parseInt(timeParts[0]) * 60 + Integer.parseInt(timeParts[1]);
        String min = String.valueOf(m);
        // Minutes under 10 are padded to two digits; larger totals keep all their digits, such as
        // 125 for two hours five minutes.
        if (m < 10) {
            String temp = "0" + m;
            min = temp.substring(temp.length() - 2, temp.length());
        }

        // Parsing first drops any leading zeros. A zero is then prefixed and the last two
        // characters kept, so 7 and 07 both become 07.
        String sec = String.valueOf(Integer.parseInt(timeParts[2]));
        String temp = "0" + sec;
        sec = temp.substring(temp.length() - 2, temp.length());
        return min + ":" + sec;
    }
}
