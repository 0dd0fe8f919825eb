/*
 * Turns GATT client callbacks into controller broadcasts and keeps the application's ready flag
 * matched to the link. Each success path sends one action: data, write, notification, connected or
 * services discovered. Failures are logged, and only the listed status codes also send an error
 * action. A connection leads straight into service discovery, and a disconnect closes the
 * controller's client.
 */
package com.veldetor.dada.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

class GattCallback extends BluetoothGattCallback {
    private static final String TAG = "BleController";

    final BleController controller;

    GattCallback(BleController controller) {
        this.controller = controller;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Each notification goes out as a CHANGED broadcast carrying the new value under
        // EXTRA_DATA.
        controller.broadcastUpdate(BleController.CHANGED, characteristic);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            controller.broadcastUpdate(BleController.ACTION_DATA_AVAILABLE, characteristic);
        } else {
            Log.w(TAG, "onCharacteristicRead,status:" + status);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            controller.broadcastAction(BleController.WRITE);
        } else {
            Log.w(TAG, "onCharacteristicWrite received: " + status);
            // Only status 133 reaches listeners, as ACTION_GATT_ERROR_OTHER; other failed writes
            // are only logged.
            if (status == 133) {
                controller.broadcastAction(BleController.ACTION_GATT_ERROR_OTHER);
            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // A failed status together with STATE_CONNECTED matches neither branch and is ignored; a
        // disconnect is handled whatever the status.
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            Log.i(TAG, "Connected to GATT.");
            controller.broadcastAction(BleController.ACTION_GATT_CONNECTED);
            controller.app.setReady(true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Starts discovery on the controller's current client after a 50 ms pause; the result
            // returns in onServicesDiscovered.
            controller.gatt.discoverServices();

        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Ready is cleared before close(), so close's no-gatt branch cannot send a second
            // DISCONNECTED and listeners get only the one below.
            controller.app.setReady(false);
            controller.close();
            controller.broadcastAction(BleController.ACTION_GATT_DISCONNECTED);
            Log.i(TAG, "Gatt Disconnected");
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            controller.broadcastAction(BleController.NOTIFICATION);
        } else {
            Log.i(TAG, "onDescriptorWrite,status:" + status);
            // As with writes, only status 133 raises ACTION_GATT_ERROR_OTHER.
            if (status == 133) {
                controller.broadcastAction(BleController.ACTION_GATT_ERROR_OTHER);
            }
        }
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        super.onReadRemoteRssi(gatt, rssi, status);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.i(TAG, "Discovered GATT services.");
            controller.broadcastAction(BleController.ACTION_GATT_SERVICES_DISCOVERED);
        } else {
            Log.w(TAG, "onServicesDiscovered received: " + status);
            // Only status 129 raises ACTION_GATT_ERROR; any other failure is only logged.
            if (status == 129) {
                controller.broadcastAction(BleController.ACTION_GATT_ERROR);
            }
        }
    }
}
