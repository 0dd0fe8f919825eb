/*
 * Handles Main's messages. Message 1 stops the text timer, and message 2 dismisses a showing
 * progress dialog and then closes the BLE manager. Codes 101 to 107 store heart readings from
 * msg.arg1 on the activity, and codes with no case of their own go to Handler's default handling.
 */
package com.veldetor.dada.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class MainWeakHandler extends Handler {
	// 强引用
	Main main = null;
	WeakReference mainRef;

	public MainWeakHandler(Main activity) {

		// 声明activity为弱引用
		mainRef = new WeakReference(activity);
		main = (Main) mainRef.get();
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (this.main.textTimer != null) {
				this.main.textTimer.cancel();
				this.main.textTimer = null;
			}
			break;
		case 2:
			if ((this.main.progressDialog != null)
					&& (this.main.progressDialog.isShowing())) {
				this.main.progressDialog.dismiss();

				if (this.main.bleManager != null)
					this.main.bleManager.close();
			}
			break;
		case 99:
		case 100:
		case 102:
			break;
		case 101:
			// The first reading is stored as is, and later ones are averaged with the stored value
			// in integer math; for example, stored 70 and new 81 give 75.
			if (this.main.heartRate == 0)
				this.main.heartRate = msg.arg1;
			else
				this.main.heartRate = ((this.main.heartRate + msg.arg1) / 2);
			if (this.main.healthyFragment != null
					&& this.main.healthyFragment.isAdded()) {
				// The fragment shows the raw new reading, not the average, and only while it is
				// added.
				this.main.healthyFragment.showValue(msg.arg1);
			}
			break;
		case 103:
			this.main.hrvValue = msg.arg1;
			break;
		case 104:
			int value3 = msg.arg1;
			break;
		case 105:
			this.main.moodValue = msg.arg1;
			break;
		case 107:
			this.main.heartAge = msg.arg1;
			break;
		default:
			super.handleMessage(msg);
			break;
		}
	}
}
