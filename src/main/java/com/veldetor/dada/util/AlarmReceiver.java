/*
 * On each alarm broadcast it creates a MediaPlayer for the ring sound and starts it. The player
 * releases itself when playback ends.
 */
package com.veldetor.dada.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.veldetor.dada.R;

/**
 * Takes the daily exercise alarm (Set_up schedules it) and rings the reminder sound; the notification
 * itself comes from the application's NotificationReceiver, which hears the same broadcast.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		MediaPlayer player = MediaPlayer.create(context, R.raw.ring);
		// MediaPlayer.create returns null when the sound cannot be prepared, and then the alarm
		// stays silent.
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Released in the completion callback, because the receiver returns before the
					// sound ends and keeps no reference to the player.
					mp.release();
				}
			});
			player.start();
		}
	}
}
