/*
 * Cycles the repeat mode kept in the static Music_lyrics.repeatMode. On press it shows the pressed
 * icon of the current mode and steps the mode 1→2→3→1. On release it toasts the new mode and shows
 * its normal icon. Returning false leaves the touch unconsumed.
 */
package com.veldetor.dada.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.veldetor.dada.R;
import com.veldetor.dada.util.ToastUtil;

/**
 * 歌词显示界面播放模式按钮的触摸监听器
 */
class PlayModeTouchListener implements OnTouchListener {

	final Music_lyrics activity;

	PlayModeTouchListener(Music_lyrics activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 模式：1 随机，2 顺序，3 单曲
			switch (Music_lyrics.repeatMode - 3) {
			// Subtracting 3 maps modes 1, 2 and 3 to cases -2, -1 and 0; any other mode leaves the
			// icon unchanged.
			case -2:
				activity.modeButton.setImageResource(R.drawable.random_press);
				break;
			case -1:
				activity.modeButton.setImageResource(R.drawable.loop_press);
				break;
			case 0:
				activity.modeButton.setImageResource(R.drawable.single_cycle_press);
				break;
			}

			// Example: mode 3 shows single_cycle_press on press and becomes 1, and on release it
			// toasts random play.
			if (Music_lyrics.repeatMode < 3) {
				Music_lyrics.repeatMode++;
			} else {
				Music_lyrics.repeatMode = 1;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (Music_lyrics.repeatMode == 2) {
				ToastUtil.showToast(activity, "顺序播放");
				activity.modeButton.setImageResource(R.drawable.loop_normal);
			}
			if (Music_lyrics.repeatMode == 3) {
				ToastUtil.showToast(activity, "单曲播放");
				activity.modeButton.setImageResource(R.drawable.single_cycle_normal);
			}
			if (Music_lyrics.repeatMode == 1) {
				ToastUtil.showToast(activity, "随机播放");
				activity.modeButton.setImageResource(R.drawable.random_normal);
			}

		}
		return false;
	}
}
