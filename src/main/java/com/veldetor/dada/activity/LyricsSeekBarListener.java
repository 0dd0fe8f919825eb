/*
 * Seeks playback when the user lets go of the lyrics seek bar; moving the thumb alone does nothing
 * because the other two callbacks are empty. The chosen progress goes out in a
 * "cn.com.karl.seekBar" broadcast, and the button then shows pause.
 */
package com.veldetor.dada.activity;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.veldetor.dada.R;
import com.veldetor.dada.fragment.MusicFragment;
import com.veldetor.dada.services.DadaService;

/**
 * 歌词显示界面进度条的拖动事件监听器
 */
class LyricsSeekBarListener implements OnSeekBarChangeListener {

	final Music_lyrics activity;

	LyricsSeekBarListener(Music_lyrics activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (DadaService.mediaPlayer != null) {
			Music_lyrics.seekBar.setProgress(seekBar.getProgress());

			Intent intent = new Intent("cn.com.karl.seekBar");
			intent.putExtra("seekBarPosition", seekBar.getProgress());
			activity.sendBroadcast(intent);
			// isPlaying is set in both branches, which matches the pause icon set below.
			MusicFragment.isPlaying = true;
		} else {
			// With no media player yet, a play request for MusicFragment.currentIndex is broadcast
			// before the seek broadcast, so both a start and a seek are requested.
			Music_lyrics.seekBar.setProgress(seekBar.getProgress());

			Intent intent = new Intent();
			intent.setAction("com.mzb.dada.services.DadaService");
			intent.putExtra("play", "playing");
			intent.putExtra("id", MusicFragment.currentIndex);
			activity.sendBroadcast(intent);

			Intent intent2 = new Intent("cn.com.karl.seekBar");
			intent2.putExtra("seekBarPosition", seekBar.getProgress());
			activity.sendBroadcast(intent2);
			MusicFragment.isPlaying = true;
		}
		activity.playButton.setImageResource(R.drawable.button_pause2_normal);
	}
}
