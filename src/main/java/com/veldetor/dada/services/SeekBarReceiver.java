package com.veldetor.dada.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldetor.dada.R;
import com.veldetor.dada.fragment.MusicFragment;

/*
			 * Receiver that handles what happens when activities interact with
			 * this service.
			 * 
			 */
class SeekBarReceiver extends BroadcastReceiver {
				final DadaService service;

				SeekBarReceiver(DadaService service) {
					this.service = service;
				}

				@Override
				public void onReceive(Context context, Intent intent) {
					// This handles when the user moves the seekbar position,
					// resets the music to a new time.
					int seekValue = intent.getIntExtra("seekBarPosition", 0);
					if (DadaService.mediaPlayer != null) {
						// seekBarPosition is a percentage, e.g. 50 × 200000 ms / 100 = 100000 ms.
						// The int product overflows past 2,147,483,647. The handler always resumes
						// playback.
						DadaService.mediaPlayer.seekTo((seekValue * DadaService.mediaPlayer
								.getDuration()) / 100);
						DadaService.mediaPlayer.start();
						
						//回调MusicFragment 修改播放或者暂停的状态
						MusicFragment.playButton
								.setImageResource(R.drawable.button_pause_normal);
						MusicFragment.isPlaying = true;
					}
				}

			}
