/*
 * Handles HealthyFragment's progress messages on the handler's thread. Code 2 redraws the bar from
 * the shared progress value. Code 1 cancels the timers, passes the result string to any listener
 * and stops the wave animation. It then resets progress, the bar, the value text and
 * VisualizerView, and clears visualizerSized so the visualizer is measured again.
 */
package com.veldetor.dada.fragment;

import android.os.Handler;
import android.os.Message;

import com.veldetor.dada.view.VisualizerView;

class ProgressHandler extends Handler {
	
	final HealthyFragment activity;
	ProgressHandler(HealthyFragment activity){
			this.activity = activity;
	}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				activity. cancelTimers();
				if (activity. listener != null) {
					activity. listener.onResult(activity. buildResultString());
				}
				if (activity. waveAnimation. isRunning()) {
					activity. waveAnimation. stop();
				}
				activity. progress = 0;
				activity. progressBar. setProgress(activity. progress);
				try {
					Thread. sleep(50);
				} catch (Exception e) {
				}
				activity. visualizerSized = false;
				if (activity. valueText != null) {
					activity. valueText. setText("00");
				}
				VisualizerView. reset();

				break;
			case 2:
				activity.progressBar.setProgress(activity.progress);
				break;
			default:
				break;
			}
		}
	}
