/*
 * Base screen that prepares Bluetooth on creation and hears adapter state broadcasts only between
 * onResume and onPause. onCreate removes the title bar, opens the saved-user preferences, checks
 * for BLE support and fetches the adapter and the enable-request intent. The state receiver is
 * built with this activity, registered on every resume and unregistered on pause and destroy. The
 * enable prompt answers through onActivityResult with request code 1: declining ends the screen,
 * accepting reconnects to the saved headset, and both clear enableRequested.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.veldetor.dada.R;
import com.veldetor.dada.ble.BleController;
import com.veldetor.dada.db.PrefsStore;

import java.util.Timer;

/**
 * Watches the Bluetooth adapter state while resumed. It reconnects to the saved headset once
 * Bluetooth is on and asks for Bluetooth to be turned on when it is off.
 */
public class BaseActivity extends Activity {

    /**
     * Set in initBluetooth from the system BluetoothManager. It stays null until onCreate has run.
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * The system request to turn Bluetooth on, built once in initBluetooth.
     */
    Intent enableIntent = null;
    /**
     * Preferences under the name veldetor_dada_saveUser. connectSavedHeadset reads the headset MAC
     * from here and does nothing while this is null.
     */
    private PrefsStore userStore = null;
    /**
     * Set while the enable prompt is open, so repeated STATE_OFF broadcasts do not launch it
     * twice.
     */
    boolean enableRequested = false;
    public Timer timer = null;
    /**
     * Built with this activity when the object is created. The same instance is registered on each
     * resume and unregistered each time.
     */
    public final android.content.BroadcastReceiver stateReceiver = new BluetoothStateReceiver(this);

    private void initBluetooth() {
        userStore = new PrefsStore(this, "veldetor_dada_saveUser");
        // finish() does not return, so the lines below still run on a device without BLE.
        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, getResources().getString(R.string.error_bluetooth_not_supported), Toast.LENGTH_SHORT).show();
            finish();
        }
        final BluetoothManager mBTManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        this.bluetoothAdapter = mBTManager.getAdapter();
        enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    }

    /**
     * A new filter on each call that lets through only ACTION_STATE_CHANGED, the broadcast sent as
     * the adapter turns on or off.
     */
    private IntentFilter createStateFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return intentFilter;
    }

    void connectSavedHeadset() {
        // Connects only when a headset MAC is saved. Otherwise this does nothing.
        if (userStore != null && userStore.getHeadsetMac() != null) {
            // BleController is obtained through getInstance with this activity as context, and the
            // saved MAC is read from the store again for the call.
            BleController bc = BleController.getInstance(this);
            bc.connectToAddress(userStore.getHeadsetMac());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the enable prompt. Declining finishes the activity and accepting
        // reconnects. Both clear the flag so a later STATE_OFF can prompt again.
        if ((requestCode == 1) && (resultCode == Activity.RESULT_CANCELED)) {
            enableRequested = false;
            finish();
        } else if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
            enableRequested = false;
            connectSavedHeadset();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before any content is added to the window, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs after the window feature request, so the adapter and the store exist once onCreate
        // returns.
        initBluetooth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver is not registered. onPause has usually
        // unregistered it already, so that exception is swallowed.
        try {
            enableRequested = false;
            unregisterReceiver(stateReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Pairs with the registration in onResume, so the receiver is dropped whenever the
            // screen leaves the foreground.
            unregisterReceiver(stateReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume, so state changes are received only while in the foreground.
        registerReceiver(stateReceiver, createStateFilter());
    }
}
