/*
 * Updates a MusicFragment from player broadcasts: the progress action moves its seek bar to the
 * shared player's position, and the completion and song-name actions show the title, artist and
 * album art of the song at currentIndex and refresh the list.
 */
package com.veldetor.dada.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldetor.dada.model.Song;
import com.veldetor.dada.services.DadaService;

public class PlayerStatusReceiver extends BroadcastReceiver
{
	final MusicFragment owner;
	public PlayerStatusReceiver(MusicFragment owner) { this.owner = owner;} 

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("cn.com.karl.progress".equals(action))
		{
			if (DadaService.mediaPlayer != null)
			{
				int progress = DadaService.mediaPlayer.getCurrentPosition();
				int total = DadaService.mediaPlayer.getDuration();
				// A zero duration is skipped to avoid dividing by zero.
				if (total != 0)
				{
					// Multiplying before dividing keeps integer precision: 30000 of 60000 ms gives
					// 3030000 / 60000 = 50.
					progress *= 101;
					progress /= total;
					owner.seekBar.setProgress(progress);
					owner.seekBar.invalidate();
				}
			}
		}
		else if ("cn.com.karl.completion".equals(action))
		{
			Song song = MusicFragment.songs.get(MusicFragment.currentIndex);
			owner.titleView.setText(song.getTitle());
			owner.artistView.setText(song.getArtist());
			owner.updateAlbumArt();
			owner.adapter.notifyDataSetChanged();
		}
		else if ("com.action.upmusicname2mcu".equals(action))
		{
			owner.artistView.setText(MusicFragment.songs.get(MusicFragment.currentIndex).getArtist());
			owner.titleView.setText(MusicFragment.songs.get(MusicFragment.currentIndex).getTitle());
			owner.updateAlbumArt();
			owner.adapter.notifyDataSetChanged();
		}
	}
}
