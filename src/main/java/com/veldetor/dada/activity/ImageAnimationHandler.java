/*
 * Drives the heart image on the finish screen one frame per message 0. It first plays every scan
 * frame, then chooses a result sequence by hrvValue and plays that through. When the sequence
 * ends, it cancels and clears the activity's timer so the ticks stop. Frame positions live in the
 * activity's tickCount and per-sequence indices, so playback continues from wherever those
 * counters stand.
 */
package com.veldetor.dada.activity;

import android.os.Handler;
import android.os.Message;

class ImageAnimationHandler extends Handler {
	final HealthyfinishActivity activity;

	ImageAnimationHandler(HealthyfinishActivity paramHealthyfinishActivity) {
		super();
		this.activity = paramHealthyfinishActivity;
	}

	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		switch (paramMessage.what) {
		case 0:
			// Scan phase. For example, with 10 scan frames, ticks 0 to 9 show them and tick 10
			// falls through to the result phase.
			if (activity.tickCount < activity.scanFrames.length) {
				activity.heartImage.setImageResource(activity.scanFrames[activity.tickCount]);
				activity.tickCount = 1 + activity.tickCount;
				return;
			}
			// Bands: below 30 uses badFrames, 30 to 60 inclusive uses betterFrames, and above 60
			// uses goodFrames. For example, an hrvValue of 45 plays the better sequence.
			if (activity.hrvValue < 30) {
				if (activity.badIndex < activity.badFrames.length) {
					activity.heartImage.setImageResource(activity.badFrames[activity.badIndex]);
					activity.badIndex = 1 + activity.badIndex;
					return;
				}
				// The last frame stays on screen. The null check covers a message still queued
				// after the timer was already cleared.
				if (activity.timer != null) {
					activity.timer.cancel();
					activity.timer = null;
				}
			} else if ((activity.hrvValue >= 30) && (activity.hrvValue <= 60)) {
				if (activity.betterIndex < activity.betterFrames.length) {
					activity.heartImage.setImageResource(activity.betterFrames[activity.betterIndex]);
					activity.betterIndex = 1 + activity.betterIndex;
					return;
				}
				if (activity.timer != null) {
					activity.timer.cancel();
					activity.timer = null;
				}
			} else if (activity.hrvValue > 60) {
				if (activity.goodIndex < activity.goodFrames.length) {
					activity.heartImage.setImageResource(activity.goodFrames[activity.goodIndex]);
					activity.goodIndex = 1 + activity.goodIndex;
					return;
				}
				if (activity.timer != null) {
					activity.timer.cancel();
					activity.timer = null;
				}
				break;
			}
			return;
		}
	}
}
