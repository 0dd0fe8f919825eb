/*
 * Runs on the controller's handler for each scan result and connects only to a device whose name
 * equals targetName; any other device, or a null target, is ignored. It first stops a running scan
 * and cancels any pending StopScanTask, so that timeout cannot fire after connecting has begun.
 */
package com.veldetor.dada.ble;

import android.bluetooth.BluetoothDevice;

class ConnectTask implements Runnable {
        private final BluetoothDevice device;
        final ScanCallback owner;

        ConnectTask(ScanCallback owner, BluetoothDevice device) {
            this.owner = owner;
            this.device = device;
        }

        @Override
        public void run() {
            if (owner.controller.targetName == null || !owner.controller.targetName.equals(device.getName())) {
                return;
            }
            owner.controller.device=device;
            if (owner.controller.scanning) {
                owner.controller.adapter.stopLeScan(owner.controller.scanCallback);
                owner.controller.scanning = false;
            }
            owner.controller.handler.removeCallbacks(owner.controller.stopScanTask);
            owner.controller.connect(owner.controller.device);
        }
    }
