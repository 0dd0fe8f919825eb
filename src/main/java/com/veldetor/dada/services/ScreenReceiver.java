/*
 * Acts on screen broadcasts for WalkingService. Screen off acquires the service's wake lock only
 * while sampling is set, and screen on releases the lock if it is held.
 */
package com.veldetor.dada.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the CPU awake while the screen is off and steps are being counted, so the accelerometer keeps feeding
 * the service; the wake lock is let go when the screen comes back on.
 */
class ScreenReceiver extends BroadcastReceiver {

	final WalkingService service;

	ScreenReceiver(WalkingService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			if (service.sampling && service.wakeLock != null) {
				service.wakeLock.acquire();
			}
		} else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
			// isHeld guards release, which throws when the lock is not held, for example when the
			// screen went off while not sampling.
			if (service.wakeLock != null && service.wakeLock.isHeld()) {
				service.wakeLock.release();
			}
		}
	}
}
