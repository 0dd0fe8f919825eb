/*
 * On each progress broadcast, reads the player position, shows it as elapsed time, moves the seek
 * bar and redraws the lyric view. Nothing happens while no media player exists.
 */
package com.veldetor.dada.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldetor.dada.services.DadaService;

/**
 * 播放进度改变的事件监听器
 */
public class ProgressReceiver extends BroadcastReceiver {

	final Music_lyrics activity;

	public ProgressReceiver(Music_lyrics activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (DadaService.mediaPlayer != null) {
			int position = DadaService.mediaPlayer.getCurrentPosition();//当前播放到的位置
			// Integer math: 30000 ms of 120000 gives 3030000 / 120000 = 25, and at the very end
			// the value is 101.
			int progress = position * 101 / DadaService.mediaPlayer.getDuration();

			// 显示进度
			activity.elapsedView.setText(activity.formatTime(position));
			Music_lyrics.seekBar.setProgress(progress);
			Music_lyrics.seekBar.invalidate();
			activity.lyricView.invalidate();
		}
	}
}
