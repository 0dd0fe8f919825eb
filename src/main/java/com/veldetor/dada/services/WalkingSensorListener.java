/*
 * Accelerometer listener that WalkingService registers in startSensing. Each event goes to
 * handleSensorEvent while this listener's lock is held, so events through this instance are
 * handled one at a time.
 */
package com.veldetor.dada.services;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class WalkingSensorListener implements SensorEventListener {
		final WalkingService service;

		WalkingSensorListener(WalkingService service) {
			this.service = service;
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			synchronized (this) {
				service.handleSensorEvent(event);
			}
		}
	}
