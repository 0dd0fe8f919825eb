/*
 * Dispatches taps on the lyrics screen by view id. Back closes the screen with the back animation,
 * and previous and next call the activity's playback methods. Sound opens the Sound screen and
 * finishes this one. Ids with no case are ignored.
 */
package com.veldetor.dada.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.veldetor.dada.R;

/**
 * 歌词界面的点击事件监听器
 */
class LyricsClickListener implements OnClickListener {

	final Music_lyrics activity;

	LyricsClickListener(Music_lyrics activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.musicplay_backId:
			activity.onBackPressed();
			activity.overridePendingTransition(R.anim.back_up, R.anim.back_down);
			break;

		case R.id.play_playprevious:
			activity.playPrevious();
			break;

		case R.id.sound:
			intent = new Intent();
			intent.setClass(activity, Sound.class);
			intent.putExtra("sound", "正常");
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
			activity.finish();
			break;

		case R.id.play_playnext:
			activity.playNext();
			break;
		}
	}
}
