/*
 * Picks the next step after a track ends from Music_lyrics.repeatMode: 2 advances, 3 replays, 1
 * picks a random track, and any other value starts nothing new.
 */
package com.veldetor.dada.services;

import android.media.MediaPlayer;

import com.veldetor.dada.activity.Music_lyrics;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
		final DadaService service;

		MusicCompletionListener(DadaService service) {
			this.service = service;
		}

		@Override
		public void onCompletion(MediaPlayer mp) {

			if (Music_lyrics.repeatMode == 2) {

				service.playNextTrack();

			} else if (Music_lyrics.repeatMode == 3) {

				service.replayTrack();

			} else if (Music_lyrics.repeatMode == 1) {

				service.playRandomTrack();

			}
		}

	}
