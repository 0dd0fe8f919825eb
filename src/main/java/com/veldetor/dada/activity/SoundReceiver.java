/*
 * Applies an effect preset named in the broadcast's "sound" extra. The name is stored in preset
 * and shown before applyPreset runs.
 */
package com.veldetor.dada.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收音效改变事件的BroadcastReceiver类
 */
class SoundReceiver extends BroadcastReceiver {
	final Sound activity;

	SoundReceiver(Sound activity) {
		this.activity = activity;
	}

	// 广播接收
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.preset = intent.getStringExtra("sound");
		activity.presetText.setText(activity.preset);
		activity.applyPreset();
	}
}
