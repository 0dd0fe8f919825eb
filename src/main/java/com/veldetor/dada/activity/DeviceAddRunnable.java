/*
 * ScanCallback posts this to the activity's handler. It adds one scanned device to the list
 * adapter, which skips repeats, and asks the list to redraw.
 */
package com.veldetor.dada.activity;

import android.bluetooth.BluetoothDevice;

class DeviceAddRunnable implements Runnable {

	final ScanCallback callback;

	private final BluetoothDevice device;

	DeviceAddRunnable(ScanCallback callback, BluetoothDevice device) {
		this.callback = callback;
		this.device = device;
	}

	@Override
	public void run() {
		callback.activity.deviceAdapter.addDevice(device);
		callback.activity.deviceAdapter.notifyDataSetChanged();
	}
}
