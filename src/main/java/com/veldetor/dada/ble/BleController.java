/*
 * Holds one shared Bluetooth LE GATT connection and reports its events as app-wide broadcast
 * Intents. Scan results reach ScanCallback, which posts a ConnectTask to handler; a task whose
 * device name matches targetName stops scanning and calls connect(). GattCallback then receives
 * connection, discovery, read, write and notification results, turns each into one of the action
 * strings below, and keeps the application's ready flag in step. The gatt field, the scanning flag
 * and the device are shared across these classes. At most one GATT client is held, because each
 * connect path closes the previous one first.
 */
package com.veldetor.dada.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.veldetor.dada.application.DadaApplication;
import com.veldetor.dada.util.AppSettings;

import java.util.UUID;

public class BleController {

    private static final String TAG = "BleController";

    private Context context;

    /**
     * Built on the constructing thread, so posted ConnectTask and StopScanTask runs happen on that
     * thread's Looper.
     */
    Handler handler = new Handler();

    private BluetoothManager manager;

    BluetoothAdapter adapter;

    public BluetoothGatt gatt = null;

    /**
     * Advertised name a scanned device must have to be connected; while it is null, ConnectTask
     * ignores every result.
     */
    String targetName;

    /**
     * True while an LE scan runs; ConnectTask and StopScanTask clear it when they stop the scan.
     */
    boolean scanning;

    BluetoothDevice device;

    private int connectState = 0;

    /**
     * Actions broadcast by this class and GattCallback; only CHANGED and ACTION_DATA_AVAILABLE
     * carry a payload, the characteristic's bytes under EXTRA_DATA.
     */
    public static final String ACTION_GATT_CONNECTED = "com.veldetor._headset.ACTION_GATT_CONNECTED";

    public static final String ACTION_GATT_DISCONNECTED = "com.veldetor._headset.ACTION_GATT_DISCONNECTED";

    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.veldetor._headset.ACTION_GATT_SERVICES_DISCOVERED";

    public static final String ACTION_DATA_AVAILABLE = "com.veldetor._headset.ACTION_DATA_AVAILABLE";

    public static final String CHANGED = "com.veldetor._headset.CharacteristicChanged";

    public static final String WRITE = "com.veldetor.write._headset";

    public static final String NOTIFICATION = "com.veldetor._headset._noti_success";

    public static final String ACTION_GATT_ERROR = "com.veldetor._headset.gatt.error";

    public static final String ACTION_GATT_ERROR_OTHER = "com.veldetor._headset.gatt.errorother";

    public static final String EXTRA_DATA = "com.veldetor._headset.EXTRA_DATA";

    /**
     * These exact instances must be handed to stopLeScan and removeCallbacks, since both match by
     * identity.
     */
    Runnable stopScanTask = new StopScanTask(this);

    BluetoothAdapter.LeScanCallback scanCallback = new ScanCallback(this);

    DadaApplication app;

    private static BleController instance;

    private final BluetoothGattCallback mGattCallback = new GattCallback(this);

    /**
     * A failed initialize() is only printed, and adapter may then stay null, which makes
     * connectToAddress and setNotification return early.
     */
    private BleController(Context context) {
        this.context = context;
        if (!initialize()) {
            System.out.println("Unable to initialize Bluetooth");
        }
        this.app=(DadaApplication) context.getApplicationContext();
    }

    /**
     * Created lazily under the class lock; only the first caller's context is kept, and later
     * arguments are ignored.
     */
    public static synchronized BleController getInstance(Context context) {
        if (instance == null) {
            instance = new BleController(context);
        }
        return instance;
    }

    /**
     * Sends the action with the characteristic's current value bytes attached as EXTRA_DATA.
     */
    void broadcastUpdate(String action, BluetoothGattCharacteristic characteristic) {
        Intent intent = new Intent(action);
        if (UUID.fromString(AppSettings.CHARACTERISTIC_UUID).equals(characteristic.getUuid())) {
            intent.putExtra(EXTRA_DATA, characteristic.getValue());
        } else {
            intent.putExtra(EXTRA_DATA, characteristic.getValue());
        }
        context.sendBroadcast(intent);
    }

    final void broadcastAction(final String action) {
        final Intent intent = new Intent(action);
        context.sendBroadcast(intent);
    }

    /**
     *连接设备
     */
    public BluetoothGatt connect(BluetoothDevice device) {
        // Closing the old client first keeps a single GATT connection; autoConnect false requests
        // a direct connection. Returns null if connectGatt threw or gave null.
        try {
            if (gatt != null) {
                gatt.close();
                gatt = null;
            }
            gatt = device.connectGatt(context, false, mGattCallback);
        } catch (IllegalArgumentException e) {
            System.out.println("mGattCallback is null");
        }
        if(gatt == null) {
            Log.wtf(TAG,"connectGatt failed.");
        }
        return gatt;
    }

    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) {
            return;
        }
        try {
            // Waits 20 ms before every write.
            Thread.sleep(20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gatt != null) {
            gatt.writeCharacteristic(characteristic);
        } else {
            // With no client, close() takes its no-gatt branch and broadcasts
            // ACTION_GATT_DISCONNECTED if the app was still marked ready.
            Log.e(TAG, "GATT is null");
            close();
        }
    }

    /**
     * Sets the notification locally, then writes the client configuration descriptor.
     * Completion arrives in onDescriptorWrite. Any exception, such as a missing descriptor, is
     * swallowed and nothing is written.
     */
    public void setNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (adapter == null || gatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        try {
            gatt.setCharacteristicNotification(characteristic, enabled);
            BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(UUID.fromString(AppSettings.CLIENT_CONFIG_DESCRIPTOR_UUID));
            clientConfig.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(clientConfig);
        } catch (Exception ignored) {
        }
    }

    /**
     * The manager is fetched once and cached, but the adapter is re-read on every call; false
     * means one of them is unavailable.
     */
    public boolean initialize() {
        if (manager == null) {
            manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        adapter = manager.getAdapter();
        if (adapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /**
     * Returns false only for a missing adapter or address, or an unknown device; otherwise it
     * closes the old client and requests a new connection, whose outcome arrives in GattCallback.
     */
    public boolean connectToAddress(final String address) {
        if (adapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        try {
            if (gatt != null) {
                gatt.close();
                gatt = null;
            }
            // getRemoteDevice throws IllegalArgumentException for a malformed address; the catch
            // below then leaves gatt null.
            final BluetoothDevice device = adapter.getRemoteDevice(address);
            if (device == null) {
                Log.w(TAG, "Device not found.  Unable to connect.");
                return false;
            }
            gatt = device.connectGatt(context, false, mGattCallback);
        } catch (final IllegalArgumentException e) {
            System.out.println("mGattCallback is null");
        }
        return true;
    }


    /**
     * Null when there is no client, when uuid is not a valid UUID string, or when the connected
     * device lacks that service.
     */
    public BluetoothGattService getService(final String uuid) {
        try {
            if (gatt != null) {
                return gatt.getService(UUID.fromString(uuid));
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public void close() {
        // Example: writeCharacteristic with no client while the app is ready sets ready to false
        // and sends one DISCONNECTED; a second such call finds ready false and only logs.
        if (gatt == null) {
            Log.e(TAG, "gatt is null for " + TAG);
            // the connection dropped without a callback, so reset the state and notify the UI
            if(this.app.isReady()){
				this.app.setReady(false);
				Log.i(TAG, "Gatt 非正常断开，无法更新UI，强行将连接状态设为false");
				broadcastAction(ACTION_GATT_DISCONNECTED);
			}
            return;
        }
        Log.i(TAG, "shutdownConnection");
        // Requests the disconnect first, then after a 20 ms pause closes and drops the client.
        gatt.disconnect();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Checked again because GattCallback's disconnect handling also calls close() and may
        // clear gatt in the meantime.
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    /** Unbinds the headset: closes the link and forgets the device. */
    public void reset() {
        close();
        device = null;
        app.setBluetoothDevice(null);
    }
}
