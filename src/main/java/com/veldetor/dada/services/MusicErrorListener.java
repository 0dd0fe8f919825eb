package com.veldetor.dada.services;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**播放出错后重新播放当前曲目
 */
class MusicErrorListener implements MediaPlayer.OnErrorListener {
	final DadaService service;

	MusicErrorListener(DadaService service) {
		this.service = service;
	}

	/**
	 * Rebuilds the shared player on currentIndex and starts it once prepared. The new player gets
	 * no completion or error listener. Returning false leaves the error unhandled for the framework.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		if (DadaService.mediaPlayer != null) {
			DadaService.mediaPlayer.release();
			DadaService.mediaPlayer = null;
		}
		Uri aUri = Uri.parse(DadaService.playlist.get(DadaService.currentIndex)
				.getPath());

		DadaService.mediaPlayer = new MediaPlayer();
		DadaService.mediaPlayer.reset();
		DadaService.mediaPlayer
				.setAudioStreamType(AudioManager.STREAM_MUSIC);

		try {

			DadaService.mediaPlayer.setDataSource(
					service.getApplicationContext(), aUri);

			DadaService.mediaPlayer.prepare();
			DadaService.mediaPlayer.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

}
