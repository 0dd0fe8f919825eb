package com.veldetor.dada.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收歌曲控制相关事件的广播接收器类
 */
class LyricsReceiver extends BroadcastReceiver {
	/**
	 * onReceive takes no action, so broadcasts delivered here have no effect.
	 */
	final Music_lyrics activity;

	LyricsReceiver(Music_lyrics activity) {
		this.activity = activity;
	}

	// 广播接收
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
