/*
 * Reads startTime on every tick, reports the formatted elapsed time to locationCallback when one
 * is set, then reposts itself on timerHandler.
 */
package com.veldetor.dada.services;

import com.veldetor.dada.util.ByteUtils;

/**
 * The session clock: each second it hands the time since startTime, as HH:MM:SS, to the bound screen.
 * WalkingReceiver runs it directly on start and continue and removes it on pause and finish.
 */
class SessionClockTask implements Runnable {

	final WalkingService service;

	SessionClockTask(WalkingService service) {
		this.service = service;
	}

	@Override
	public void run() {
		long elapsed = System.currentTimeMillis() - service.startTime;
		// formatTime turns 3250 ms into 00:00:03.
		String time = ByteUtils.formatTime(elapsed);
		if (service.locationCallback != null) {
			service.locationCallback.onStepTimeUpdate(time);
		}
		// Any queued copy of this task is removed first, so a direct run keeps a single tick
		// chain. At 3250 ms elapsed the next tick is posted 750 ms later, at 4000.
		service.timerHandler.removeCallbacks(this);
		// the next tick falls on the next whole second of the session
		service.timerHandler.postDelayed(this, 1000 - elapsed % 1000);
	}
}
