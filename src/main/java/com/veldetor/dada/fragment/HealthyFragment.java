/*
 * Runs a timed measurement screen fed by the hosting activity, which must implement
 * MonitorListener. The first onSample while idle shows a "3" countdown popup and clears old
 * results; every sample is drawn on the visualizer, and those arriving once progress reaches 75
 * are kept for buildResultString. startTimers schedules a finish task after 60 seconds and an
 * increment task every second, and stopMeasuring cancels both and clears the display. A
 * bright-screen wake lock is acquired on each resume and released 5 seconds after pause.
 */
package com.veldetor.dada.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.activity.Healthy_help;
import com.veldetor.dada.activity.ScanMainActivity;
import com.veldetor.dada.model.Record;
import com.veldetor.dada.view.RoundProgressBar;
import com.veldetor.dada.view.VisualizerView;
import com.veldetor.listener.MonitorListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HealthyFragment extends Fragment implements OnClickListener {
	public static String lastValue = "";
	public static int lastCount = 0;
	int tagIndex = -1;
	Record record = null;
	public int state = 0;	
	int countdownSeconds = 0;
	RoundProgressBar progressBar;
	/**
	 * Static, so every instance shares one value; resetProgress hands it to the progress bar's
	 * updateOval.
	 */
	static int heartWidth;
	TextView countdownText;
	int sampleTotal = 0;
	int sampleIndex = 0;
	int listIndex = 0;
	int lastSecond = 0;
	AnimationDrawable waveAnimation;
	WakeLock wakeLock;
	boolean paused = false;
	boolean connected = false;
	private Timer timer = new Timer();
	private TimerTask timerTask;
	private ImageView waveImage;
	ImageView heartImage;
	private ImageView scanButton = null;
	/**
	 * Gate for keeping samples: onSample stores a sample only when this is at least 75, and
	 * stopMeasuring sets it back to 0.
	 */
	float progress = 0;
	VisualizerView visualizer = null;
	boolean visualizerSized = false;
	boolean widthMeasured = false;
	TextView valueText = null;
	/**
	 * False while idle; the first sample that finds it false opens the countdown and clears
	 * results, and heart clicks are ignored while it is true.
	 */
	boolean measuring = false;
	private Intent intent = null;
	
	private View rootView = null;
	MonitorListener listener = null;
	PopupWindow countdownPopup = null;
	private ArrayList results = new ArrayList();
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement MonitorListener; any exception from the cast is
		// rethrown as ClassCastException naming the activity.
		try {
			listener = (MonitorListener) getActivity();
		} catch (Exception e) {
			throw new ClassCastException(activity.toString() + " must implementmFragemt2ActivityListener");
		}
	}
	
	@SuppressLint("HandlerLeak")
	Animation scaleAnimation = null;
	Animation alphaAnimation = null;
	
	/**
	 * Both animations last 500 ms: the scale grows the countdown text from nothing to full size
	 * about its center, and the alpha fades it out. The listener fields are set by field
	 * initializers, which run before onCreateView calls this, so neither is null here.
	 */
	private void initAnimations() {
		// 创建缩放Animation对象
		scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(500);
		scaleAnimation.setAnimationListener(scaleListener);

		// 创建透明度Animation对象
		alphaAnimation = new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(500);
		alphaAnimation.setAnimationListener(alphaListener);
	}
	
	/**
	 * Must run after rootView is inflated, since every lookup goes through it; tagIndex becomes -1
	 * when the launching intent has no "tag" extra.
	 */
	private void initViews() {
		initAnimations();
		record = new Record();
		intent = new Intent();
		tagIndex = getActivity().getIntent().getIntExtra("tag", -1);
		waveImage = (ImageView) rootView.findViewById(R.id.tu);
		waveImage.setBackgroundResource(R.anim.wave);
		waveAnimation = (AnimationDrawable) waveImage.getBackground();
		waveAnimation.setOneShot(false);
		valueText = (TextView) rootView.findViewById(R.id.heartRate);
		heartImage = (ImageView) rootView.findViewById(R.id.heart);
		progressBar = (RoundProgressBar) rootView.findViewById(R.id.roundProgressBar1);
		scanButton = (ImageView) rootView.findViewById(R.id.search_btn);
		visualizer = (VisualizerView)rootView.findViewById(R.id.VisualizerViewid);
		visualizer.getViewTreeObserver().addOnPreDrawListener(new VisualizerSizeListener(this));
		heartImage.getViewTreeObserver().addOnPreDrawListener(new WidthMeasureListener(this));
		heartImage.setOnClickListener(this);
		scanButton.setOnClickListener(this);
	}
	
	/**
	 * Dismisses a popup still showing so two countdowns never stack, then shows a full-screen
	 * transparent popup with "3" and starts the scale animation on that text.
	 */
	private void showCountdownPopup() {
		if (countdownPopup != null && countdownPopup.isShowing()) {
			countdownPopup.dismiss();
		}
		View countdownView = LayoutInflater.from(getActivity()).inflate(R.layout.ready_go_dialog, null);
		countdownPopup = new PopupWindow(countdownView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		countdownText = (TextView) countdownView.findViewById(R.id.tv_popup);
		countdownText.setText("3");
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		countdownPopup.setBackgroundDrawable(dw);
		
		countdownPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		countdownText.startAnimation(scaleAnimation);
	}
	
	private BaseAnimationListener scaleListener = new CountdownAnimationListener(this);
	private BaseAnimationListener alphaListener = new CountdownListener(this);
	
	Handler handler = new ProgressHandler(this);

	/**
	 * Joins kept samples with commas and drops the trailing comma, so [72, 75, 80] gives
	 * "72,75,80"; with no samples it returns null, not an empty string.
	 */
	final String buildResultString() {
		if (results.size() != 0) {
			StringBuilder out = new StringBuilder();
			for (Object o: results) {
				out.append(o).append(",");
			}
			out.deleteCharAt(out.length() - 1);
			return out.toString();
		}
		else {
			return null;
		}
	}
		
	public void resetProgress() {
		measuring = false;
		progressBar.updateOval(heartWidth);
	}
	
	public void showValue(int value) {
		valueText.setText("" + Integer.toString(value));
	}
	
	/**
	 * Timer tasks are cancelled before progress is reset to 0, so none runs after the reset. The
	 * calling thread then blocks for 50 ms, ignoring any interruption.
	 */
	public void stopMeasuring() {
		cancelTimers();
		if (waveAnimation.isRunning()) {
			waveAnimation.stop();
		}
		progress = 0;
		progressBar.setProgress(progress);
		try {
		Thread.sleep(50);
		}
		catch(Exception e){}		
		measuring = false;
		if (valueText != null) {
			valueText.setText("00");
		}
		VisualizerView.reset();
		visualizer.refresh();
	}
	
	/**
	 * Every sample is drawn, but only those arriving at progress 75 or more are kept, so results
	 * hold the later part of a run.
	 */
	public void onSample(int sample) {
		if (!measuring) {
			measuring = true;
			showCountdownPopup();
			results.clear();
		}
		visualizer.pushSample(sample);
		if (progress >= 75) {
			results.add(sample);
		}
	}
	
	public void startTimers() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// A cancelled Timer cannot schedule again, so a fresh one is made on every start; the
		// finish task is made anew only after cancelTimers has cleared it.
		timer = new Timer();
		if (timerTask == null)
			timerTask = new ProgressFinishTask(this);
		if (timer != null && timerTask != null) {
			// The finish task fires once after 60000 ms; a new increment task runs every 1000 ms
			// starting now, at a fixed rate.
			timer.schedule(timerTask, 60000);
			timer.scheduleAtFixedRate(new ProgressIncrementTask(this), 0, 1000);
		}
	}
	
	/**
	 * Cancelling the Timer drops the increment task with it; the finish task is also cancelled and
	 * cleared because a TimerTask can be scheduled only once.
	 */
	public void cancelTimers() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
          	rootView = inflater.inflate(R.layout.main_healthy, container, false);
            initViews();
            return rootView;
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The wake lock is created once the activity exists; onResume, which comes later in the
		// lifecycle, acquires it.
		PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Tag");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Healthy");
		try{
			// Release is deferred 5 s through ReleaseWakeLockTask. The lock is released directly
			// only if posting throws.
			handler.postDelayed(new ReleaseWakeLockTask(this), 5000);
		}
		catch(Exception ex) {
			if (wakeLock != null) {
				wakeLock.release();
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Healthy");
		wakeLock.acquire();
	}

	@Override
	public void onClick(View view) {
		// Heart clicks open the help screen only when not measuring; the search button opens the
		// scan screen in any state.
		switch (view.getId()) {
			case R.id.heart:
				if (measuring) {}
				else {
					intent = new Intent(getActivity(), Healthy_help.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(R.anim.slid_in_midle, R.anim.slid_out_midle);
				}
				break;
			case R.id.search_btn:
				intent = new Intent(getActivity(), ScanMainActivity.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.play_anim_scale, R.anim.play_anim_close);
				break;
		}
	}
}
