/*
 * Acts on player command broadcasts through DadaService's static fields mediaPlayer, currentIndex,
 * paused and lastSeekPosition. Every broadcast first reloads the saved playlist and takes the
 * music tab's list when there is one. play, rewind and forward restart at the index. playing
 * resumes a paused track or starts another, pause remembers the position, and replaying or
 * lMusics_id only move the index.
 */
package com.veldetor.dada.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldetor.dada.fragment.MusicFragment;

/**
 * Carries out the screens' player commands (action "com.mzb.dada.services.DadaService"): the extra
 * "play" names the command and "id" is an index into the playlist.
 */
class ControlReceiver extends BroadcastReceiver {
	final DadaService service;

	ControlReceiver(DadaService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String command = intent.getStringExtra("play");
		// A missing id falls back to the current index, so play without an id restarts the current
		// track from the start.
		int id = intent.getIntExtra("id", DadaService.currentIndex);
		// loadPlaylist fills the saved titles that shuffle counts; the list played stays the
		// music tab's, so an id matches its row.
		service.loadPlaylist();
		if (MusicFragment.songs != null) {
			DadaService.playlist = MusicFragment.songs;
		}
		if ("play".equals(command) || "rewind".equals(command) || "forward".equals(command)) {
			startTrack(id);
		} else if ("playing".equals(command)) {
			// Resuming needs an existing player already on the requested index. If paused is
			// false, the track is already playing and nothing happens.
			if (DadaService.mediaPlayer != null && id == DadaService.currentIndex) {
				if (DadaService.paused) {
					// The saved position is sought before start, so a pause at 42000 ms resumes at
					// 42000 ms.
					DadaService.mediaPlayer.seekTo(DadaService.lastSeekPosition);
					DadaService.mediaPlayer.start();
					DadaService.paused = false;
				}
			} else {
				startTrack(id);
			}
		} else if ("pause".equals(command)) {
			// Pause is ignored when nothing plays, so paused and lastSeekPosition keep their
			// earlier values.
			if (DadaService.mediaPlayer != null && DadaService.mediaPlayer.isPlaying()) {
				DadaService.lastSeekPosition = DadaService.mediaPlayer.getCurrentPosition();
				DadaService.mediaPlayer.pause();
				DadaService.paused = true;
			}
		} else if ("replaying".equals(command) || "lMusics_id".equals(command)) {
			// Only the index moves. The player keeps playing whatever it was playing.
			DadaService.currentIndex = id;
		}
	}

	private void startTrack(int id) {
		// The fields are reset before playTrack, so a fresh start never inherits an old pause
		// position.
		DadaService.currentIndex = id;
		DadaService.paused = false;
		DadaService.lastSeekPosition = 0;
		service.playTrack(id);
	}
}
