/*
 * When run, ends the scan only if scanning is still set, so it does nothing once ConnectTask has
 * already stopped the scan.
 */
package com.veldetor.dada.ble;

class StopScanTask implements Runnable {
    final BleController controller;

    StopScanTask(BleController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.scanning) {
            controller.scanning = false;
            controller.adapter.stopLeScan(controller.scanCallback);
        }
    }
}
