package com.veldetor.dada.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Receives BLE scan results and posts each device to the activity's handler, so the adapter is
 * changed on the handler's thread and not in the scan callback; rssi and scanRecord are ignored.
 */
class ScanCallback implements BluetoothAdapter.LeScanCallback {

	final ScanMainActivity activity;

	ScanCallback(ScanMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
		activity.handler.post(new DeviceAddRunnable(this, device));
	}
}
