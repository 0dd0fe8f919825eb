/*
 * Reacts to Bluetooth adapter state broadcasts for the activity that owns it. When the adapter
 * reports on, it reconnects the saved headset. When it reports off, it asks the user once to turn
 * Bluetooth back on.
 */
package com.veldetor.dada.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BluetoothStateReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    BluetoothStateReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // The state is read from the adapter itself, not from the broadcast's extras.
            switch (activity.bluetoothAdapter.getState()) {
                case BluetoothAdapter.STATE_ON:
                    activity.connectSavedHeadset();
                    break;
                case BluetoothAdapter.STATE_OFF:
                    // enableRequested stops a second off broadcast from opening another prompt.
                    // The request goes out with request code 1.
                    if (!activity.bluetoothAdapter.isEnabled() && !activity.enableRequested) {
                        activity.enableRequested = true;
                        activity.startActivityForResult(activity.enableIntent, 1);
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
