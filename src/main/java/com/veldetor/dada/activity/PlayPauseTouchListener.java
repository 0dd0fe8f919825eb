/*
 * Drives play and pause from touches on the lyrics screen button, using the shared
 * MusicFragment.isPlaying flag. Press shows the pressed icon for the action about to happen.
 * Release either pauses through the activity or asks the playback service to play, and then swaps
 * the icon.
 */
package com.veldetor.dada.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.veldetor.dada.R;
import com.veldetor.dada.fragment.MusicFragment;

/**
 * 歌词显示界面播放/暂停按钮的触摸监听器
 */
class PlayPauseTouchListener implements OnTouchListener {

	final Music_lyrics activity;

	PlayPauseTouchListener(Music_lyrics activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (MusicFragment.isPlaying) {
				activity.playButton.setImageResource(R.drawable.button_play2_pressed);
			} else {
				activity.playButton.setImageResource(R.drawable.button_pause2_pressed);
			}

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (MusicFragment.isPlaying) {
				activity.pausePlayback();
				activity.playButton.setImageResource(R.drawable.button_play2_normal);
			} else {
				Bundle bundle = activity.getIntent().getExtras();
				// The play broadcast is sent only when the activity was started with extras and
				// the song list is not empty; otherwise only the icon and isPlaying change.
				if (bundle != null && MusicFragment.songs.size() > 0) {
					Integer id = activity.currentIndex;
					Intent intent = new Intent();
					intent.setAction("com.mzb.dada.services.DadaService");
					intent.putExtra("play", "playing");
					intent.putExtra("id", id);
					activity.sendBroadcast(intent);
				}
				activity.playButton.setImageResource(R.drawable.button_pause2_normal);
				MusicFragment.isPlaying = true;
			}

		}
		return false;
	}
}
