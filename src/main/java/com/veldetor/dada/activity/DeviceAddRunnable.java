package com.veldetor.dada.activity;

import android.bluetooth.BluetoothDevice;

class DeviceAddRunnable implements Runnable {

	final ScanCallback adapterHolder;

	private final BluetoothDevice device;

	DeviceAddRunnable(ScanCallback adapterHolder, BluetoothDevice device) {
		this.adapterHolder = adapterHolder;
		this.device = device;
	}

	@Override
	public void run() {
		// addDevice drops duplicates, and the list is refreshed either way.
		adapterHolder.activity.deviceAdapter.addDevice(device);
		adapterHolder.activity.deviceAdapter.notifyDataSetChanged();
	}
}
