/*
 * Applies walking-session commands sent as "com.action.walkingservice" broadcasts: 1 pauses, 2
 * starts, 3 re-sends the step count, 4 stops and clears the count, and 5 resumes. It updates the
 * service's step count, sensing state and clock fields (startTime, pausedElapsed, timerHandler)
 * that clockTask uses.
 */
package com.veldetor.dada.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WalkingReceiver extends BroadcastReceiver {

		final WalkingService service;

		WalkingReceiver(WalkingService service) {
			this.service = service;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if ("com.action.walkingservice".equals(action)) {
				// A missing command reads as -1 and is ignored. Sensing only toggles while
				// app.isReady() is false. clockTask.run() executes directly on this thread.
				int msg = intent.getIntExtra("com.zwm.cmd", -1);

				switch (msg) {
				case 1:
					try {
						if (!service.app.isReady()) {
							service.stopSensing();
						}
					} catch (Exception e) {
					}
					// Saves the elapsed time so that resume can continue from it. Example: start
					// at 10000 ms and pause at 25000 ms gives pausedElapsed 15000.
					service.pausedElapsed = System.currentTimeMillis()
							- service.startTime;
					// Removes any pending clockTask post on timerHandler.
					service.timerHandler.removeCallbacks(service.clockTask);
					break;
				case 2:
					try {
						if (!service.app.isReady()) {
							service.startSensing();
						}
					} catch (Exception e) {
					}
					// A fresh start zeroes the clock but leaves stepCount and pausedElapsed as
					// they were.
					service.startTime = System.currentTimeMillis();
					service.clockTask.run();
					break;
				case 3:
					if (!service.app.isReady()) {
						// Reuses the same intent that onStepDetected sends, so its action and
						// extra are simply overwritten.
						service.stepIntent
								.setAction("com.action.mainactivity");
						service.stepIntent.putExtra("com.zwm.steps",
								service.stepCount);
						service.localBroadcastManager
								.sendBroadcast(service.stepIntent);
					}
					break;
				case 4:
					try {
						if (!service.app.isReady()) {
							service.stopSensing();
						}
						// Inside the try, so an exception from isReady or stopSensing skips this
						// reset.
						service.stepCount = 0;
					} catch (Exception e) {
					}
					service.timerHandler.removeCallbacks(service.clockTask);
					break;
				case 5:
					try {
						if (!service.app.isReady()) {
							service.startSensing();
						}
					} catch (Exception e) {
					}
					// Shifts the start back by the paused time. Resuming at 40000 ms with
					// pausedElapsed 15000 gives startTime 25000, so 15000 ms already count.
					service.startTime = System.currentTimeMillis()
							- service.pausedElapsed;
					service.clockTask.run();
					break;
				default:
					break;
				}

			}

		}

	}
