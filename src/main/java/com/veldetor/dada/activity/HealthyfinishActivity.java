/*
 * Shows the result of a heart measurement. onCreate inflates the layout and calls initViews, which
 * reads the HRV, heart rate, heart age, mood, time text and ECG string from the launching intent's
 * extras, fills the text views and picks an HRV level label. initViews also attaches a pre-draw
 * listener to the visualizer and starts a Timer running a HandlerPingTask; both helpers are
 * constructed with this activity. The share button sends the same values in a new bundle to
 * HealthyShareActivity. onDestroy cancels the timer and removes the activity from the
 * application's list.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.application.DadaApplication;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.view.VisualizerViewHistory;

import java.util.Timer;

public class HealthyfinishActivity extends Activity implements View.OnClickListener {

    /**
     * Bundle keys for the extras read in initViews and written again by the share branch of
     * onClick; they get their values in the static initializer below.
     */
    public static String HRV_VALUE;
    public static String HEART_RATE;
    public static String HEART_AGE;
    public static String HEART_MOOD;
    public static String TIME_CONTENT;
    public static String ECG_DATA;
    public static String MOOD_ACTION;
    public static String CHANGE_TO_MUSIC_OR_SPORT;

    private ImageButton backButton = null;
    private ImageButton shareButton = null;
    private Intent launchIntent = null;
    ImageView heartImage = null;
    private TextView heartAgeText = null;
    private TextView hrvValueText = null;
    private TextView heartRateText = null;
    private TextView heartMoodText = null;
    private TextView hrvLevelText = null;
    private String timeContent = null;
    /**
     * Passed on to the share screen unchanged; the back button sets it to null before closing.
     */
    String ecgData = null;
    /**
     * The numeric values stay 0 when the intent or its extras are missing, so the HRV branch then
     * shows the lowest level.
     */
    private int heartAge = 0;
    int hrvValue = 0;
    private int heartRate = 0;
    private double heartMood = 0;

    PrefsStore userStorage = null;
    VisualizerViewHistory visualizerView = null;
    boolean animating = false;
    private DadaApplication app = null;
    Timer timer = null;
    int tickCount = 0;
    int badIndex = 0;
    int betterIndex = 0;
    int goodIndex = 0;
    /**
     * Ten drawables that sweep from the default background through the bad, better and good
     * levels, each level in before, middle, final order.
     */
    int scanFrames[] = { R.drawable.hrv_defualt_bg, R.drawable.hrv_bad_bg_before,
            R.drawable.hrv_bad_bg_middle, R.drawable.hrv_bad_bg,
            R.drawable.hrv_better_bg_before, R.drawable.hrv_better_bg_middle,
            R.drawable.hrv_better_bg, R.drawable.hrv_good_bg_before,
            R.drawable.hrv_good_bg_middle, R.drawable.hrv_good_bg };// 10

    /**
     * Ten frames that run from the good background down through better to bad and end on the bad
     * background.
     */
    int badFrames[] = { R.drawable.hrv_good_bg,
            R.drawable.hrv_good_bg_middle, R.drawable.hrv_good_bg_before,
            R.drawable.hrv_better_bg, R.drawable.hrv_better_bg_middle,
            R.drawable.hrv_better_bg_before, R.drawable.hrv_bad_bg,
            R.drawable.hrv_bad_bg_middle, R.drawable.hrv_bad_bg_before,
            R.drawable.hrv_bad_bg };// 10

    /**
     * Seven frames that run from good down to the better level and end on the better background.
     */
    int betterFrames[] = { R.drawable.hrv_good_bg, R.drawable.hrv_good_bg_middle,
            R.drawable.hrv_good_bg_before, R.drawable.hrv_better_bg,
            R.drawable.hrv_better_bg_middle, R.drawable.hrv_better_bg_before,
            R.drawable.hrv_better_bg };// 7

    /**
     * Four frames that start and end on the good background.
     */
    int goodFrames[] = { R.drawable.hrv_good_bg, R.drawable.hrv_good_bg_middle,
            R.drawable.hrv_good_bg_before, R.drawable.hrv_good_bg };// 4
    /**
     * Created during field initialization, before onCreate runs, and holds this activity.
     */
    Handler uiHandler = new ImageAnimationHandler(this);

    static {
        HRV_VALUE = "hrv_value";

        HEART_RATE = "heart_rate";

        HEART_AGE = "heart_age";

        HEART_MOOD = "heart_mood";

        TIME_CONTENT = "_time_content";

        ECG_DATA = "ecg_data";

        MOOD_ACTION = "action.musicorsport.with.mood";

        CHANGE_TO_MUSIC_OR_SPORT = "changetomusicorsport";

    }

    /**
     * 初始化view
     */
    private void initViews() {
        timer = new Timer();
        // Uses the same store name as the onboarding activities, so values they saved are read
        // here.
        userStorage = new PrefsStore(this, "veldetor_dada_saveUser");
        app = (DadaApplication) getApplication();
        launchIntent = getIntent();
        visualizerView = (VisualizerViewHistory) findViewById(R.id.health_VisualizerViewhistory);
        backButton = (ImageButton) findViewById(R.id.health_etails_backId);
        shareButton = (ImageButton) findViewById(R.id.health_shareId);
        hrvValueText = (TextView) findViewById(R.id.hrv_tv);
        heartRateText = (TextView) findViewById(R.id.Heart_rate_tv);
        heartAgeText = (TextView) findViewById(R.id.heart_age_tv);
        heartMoodText = (TextView) findViewById(R.id.Mood_value_tv);
        hrvLevelText = (TextView) findViewById(R.id.hrv_state_tv);
        heartImage = (ImageView) findViewById(R.id.hrv_bg_iv);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // With no intent or no extras, every value keeps its default: 0 for the numbers and null
        // for the two strings.
        if (launchIntent != null) {
            Bundle bundle;
            bundle = launchIntent.getExtras();
            if (bundle != null) {
                // Bundle.getInt and getDouble return 0 when a key is absent.
                hrvValue = bundle.getInt(HRV_VALUE);
                heartRate = bundle.getInt(HEART_RATE);
                heartAge = bundle.getInt(HEART_AGE);
                heartMood = bundle.getDouble(HEART_MOOD);
                timeContent = bundle.getString(TIME_CONTENT);
                ecgData = bundle.getString(ECG_DATA);
            }
        }

        // HRV bands are below 30 for bad, 30 through 60 for better, and above 60 for good. For
        // example, 45 shows the better text followed by "(45)". The three ranges cover every int,
        // so exactly one label is set.
        if (hrvValue < 30) {
            hrvValueText.setText(getResources()
                    .getString(R.string.hrv_bad)
                    + "("
                    + hrvValue + ")");

            hrvLevelText.setText(getResources()
                    .getString(R.string.heart_level_one));

        } else if (hrvValue >= 30 && hrvValue <= 60) {

            hrvValueText.setText(getResources()
                    .getString(R.string.hrv_better)
                    + "("
                    + hrvValue + ")");

            hrvLevelText.setText(getResources()
                    .getString(R.string.heart_level_two));
        } else if (hrvValue > 60) {
            hrvValueText.setText(getResources()
                    .getString(R.string.hrv_good)
                    + "("
                    + hrvValue + ")");

            hrvLevelText.setText(getResources()
                    .getString(R.string.heart_level_three));
        }

        // Appending an empty string turns the int into text; setText(int) would instead treat the
        // number as a string resource id.
        heartAgeText.setText(heartAge + "");
        heartRateText.setText(heartRate + "");
        if (heartMood >= 0 && heartMood <= 20) {
            userStorage.getSex();
        } else if (heartMood > 20 && heartMood <= 40) {
            userStorage.getSex();
        } else if (heartMood > 40 && heartMood <= 60) {
            userStorage.getSex();
        } else if (heartMood > 60 && heartMood <= 80) {
            userStorage.getSex();
        } else if (heartMood > 80) {
            userStorage.getSex();
        }
        // Printed as a double, so a mood of 42 shows as 42.0.
        heartMoodText.setText(heartMood + "");

        // The listener runs before the visualizer is drawn, when layout has already given the view
        // its size.
        visualizerView.getViewTreeObserver().addOnPreDrawListener(
                new VisualizerSizeListener(this));

        // The application's custom typeface is optional; when it is null, the level label keeps
        // its default font.
        if (app.getTypeface() != null) {

            hrvLevelText.setTypeface(app.getTypeface());
        }

        tickCount = 0;
        // The first run comes after 200 ms and later runs follow every 100 ms on the Timer's own
        // thread. tickCount is zeroed just before, so each start counts from zero.
        timer.scheduleAtFixedRate(new HandlerPingTask(this), 200, 100);

    }

    /**
     * overridePendingTransition is called right after finish, so the exit uses the slide-left
     * animation.
     */
    private void closeActivity() {
        finish();
        HealthyfinishActivity.this.overridePendingTransition(
                R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity; closeActivity then applies the slide-left
        // transition.
        super.onBackPressed();
        closeActivity();
    }

    @Override
    public void onClick(View view) {
        // Only the back and share buttons have this listener, both set in initViews.
        switch (view.getId()) {
        case R.id.health_etails_backId:
            ecgData = null;
            closeActivity();
            break;
        case R.id.health_shareId:
            // Repacks the six values under the same keys, so the share screen reads them the same
            // way this screen did; this activity stays open underneath.
            Intent intent = new Intent();
            intent.setClass(HealthyfinishActivity.this,
                    HealthyShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(HealthyfinishActivity.HRV_VALUE, hrvValue);
            bundle.putInt(HealthyfinishActivity.HEART_RATE, heartRate);
            bundle.putInt(HealthyfinishActivity.HEART_AGE, heartAge);
            bundle.putDouble(HealthyfinishActivity.HEART_MOOD, heartMood);
            bundle.putString(HealthyfinishActivity.ECG_DATA, ecgData);
            bundle.putString(HealthyfinishActivity.TIME_CONTENT, timeContent);
            intent.putExtras(bundle);
            startActivity(intent);
            HealthyfinishActivity.this.overridePendingTransition(
                    R.anim.slide_right_in, R.anim.slide_right_out);
            break;
        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_healthfinish);
        // initViews must follow setContentView because every findViewById needs the inflated
        // layout; it also sets app before addActivity uses it.
        initViews();
        app.addActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops the timer thread, so no more tasks run for a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (app != null) {
            app.removeActivity(this);
        }
    }

}
