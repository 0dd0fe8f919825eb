/*
 * Handles the sound screen's back and effect buttons by view id. Back closes the screen with the
 * back animation. The effect button opens Sound_effect without finishing this screen, so back
 * returns here. Other ids do nothing.
 */
package com.veldetor.dada.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.veldetor.dada.R;

/**
 * 页面各个控件的点击事件监听器类
 */
class SoundClickListener implements OnClickListener {
	final Sound activity;

	SoundClickListener(Sound activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sound_backId:// 返回按钮
			activity.onBackPressed();
			activity.overridePendingTransition(R.anim.back_up, R.anim.back_down);
			break;

		case R.id.sound_effect:// 音效设置按钮
			Intent intent = new Intent();
			intent.setClass(activity, Sound_effect.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
			break;

		default:
			break;
		}
	}
}
