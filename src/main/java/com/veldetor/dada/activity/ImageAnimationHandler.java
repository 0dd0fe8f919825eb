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
			if (activity.tickCount < activity.scanFrames.length) {
				activity.heartImage.setImageResource(activity.scanFrames[activity.tickCount]);
				activity.tickCount = 1 + activity.tickCount;
				return;
			}
			if (activity.hrvValue < 30) {
				if (activity.frameIndex < activity.pulseFrames.length) {
					activity.heartImage.setImageResource(activity.pulseFrames[activity.frameIndex]);
					activity.frameIndex = 1 + activity.frameIndex;
					return;
				}
				if (activity.timer != null) {
					activity.timer.cancel();
					activity.timer = null;
				}
			} else if ((activity.hrvValue >= 30) && (activity.hrvValue <= 60)) {
				if (activity.lastIndex < activity.moodFrames.length) {
					activity.heartImage.setImageResource(activity.moodFrames[activity.lastIndex]);
					activity.lastIndex = 1 + activity.lastIndex;
					return;
				}
				if (activity.timer != null) {
					activity.timer.cancel();
					activity.timer = null;
				}
			} else if (activity.hrvValue > 60) {
				if (activity.resultIndex < activity.ageFrames.length) {
					activity.heartImage.setImageResource(activity.ageFrames[activity.resultIndex]);
					activity.resultIndex = 1 + activity.resultIndex;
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
