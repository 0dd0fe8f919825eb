package com.veldetor.dada.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldetor.dada.fragment.MusicFragment;

/**
 * 接收歌曲控制相关事件的广播接收器类
 */
class LyricsReceiver extends BroadcastReceiver {
	final Music_lyrics activity;

	LyricsReceiver(Music_lyrics activity) {
		this.activity = activity;
	}

	// 广播接收: the service plays the track "pic", so its lyrics are shown
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadLyrics(intent.getIntExtra("pic", MusicFragment.currentIndex));
	}
}
