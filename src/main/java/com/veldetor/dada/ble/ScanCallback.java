/*
 * Hands each LE scan result to the controller's handler as a ConnectTask, ignoring signal strength
 * and advertisement bytes, so name matching and connecting run on the handler's thread.
 */
package com.veldetor.dada.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class ScanCallback implements BluetoothAdapter.LeScanCallback {
    final BleController controller;

    ScanCallback(BleController controller) {
        this.controller = controller;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        controller.handler.post(new ConnectTask(this, device));
    }
}
