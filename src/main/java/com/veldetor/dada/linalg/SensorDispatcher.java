/*
 * Sends a StepEvent to every registered listener through dispatch; its two sensor callbacks do
 * nothing.
 */
package com.veldetor.dada.linalg;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.ArrayList;

public class SensorDispatcher implements SensorEventListener {
	/**
	 * Every entry must be a StepListener, or the cast in dispatch throws.
	 */
	protected ArrayList listeners = new ArrayList();
	protected void dispatch(StepEvent step) {
		for(Object ob:listeners){
			((StepListener)ob).onStep(step);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {

	}
}
