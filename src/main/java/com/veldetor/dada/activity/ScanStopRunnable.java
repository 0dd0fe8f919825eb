/*
 * Ends a running BLE scan: hides the progress view, clears scanning and stops the scan with the
 * same callback. When no scan is running it does nothing.
 */
package com.veldetor.dada.activity;

import android.view.View;

class ScanStopRunnable implements Runnable {

	final ScanMainActivity activity;

	ScanStopRunnable(ScanMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.scanning) {
			activity.scanProgress.setVisibility(View.INVISIBLE);
			activity.scanning = false;
			activity.bluetoothAdapter.stopLeScan(activity.scanCallback);
		}
	}
}
