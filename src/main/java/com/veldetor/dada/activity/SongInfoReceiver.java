/*
 * Refreshes the title and total duration on the lyrics screen from the song at
 * MusicFragment.currentIndex each time the broadcast arrives. With an empty song list nothing
 * changes, and otherwise currentIndex must be inside the list.
 */
package com.veldetor.dada.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldetor.dada.fragment.MusicFragment;
import com.veldetor.dada.model.Song;

/**
 * 接收歌曲信息发生改变的事件的BroadcastReceiver类
 */
class SongInfoReceiver extends BroadcastReceiver {
	final Music_lyrics activity;

	SongInfoReceiver(Music_lyrics activity) {
		this.activity = activity;
	}

	// 广播接收
	@Override
	public void onReceive(Context context, Intent intent) {
		if (MusicFragment.songs.size() > 0) {
			Song song = MusicFragment.songs.get(MusicFragment.currentIndex);
			activity.songNameView.setText(song.getTitle());//歌曲标题
			activity.durationView.setText(activity.formatTime((int) song.getDuration()));//歌曲时长
		}
	}
}
