/*
 * Timer task for step polling. On each tick it writes Main's pendingData, which defaults to a step
 * query command, to the write characteristic. A tick is skipped when the app is not ready or a
 * text transfer is marked active.
 */
package com.veldetor.dada.activity;

import com.veldetor.dada.util.AppSettings;

import java.util.TimerTask;
import java.util.UUID;

class PeriodicWriteTask extends TimerTask {
	final Main activity;

	PeriodicWriteTask(Main paramMain) {
		super();
		this.activity = paramMain;
	}

	public void run() {
		if ((this.activity.app == null) || (!this.activity.app.isReady())) {
			return;
		}

		if (this.activity.isSending) {
			return;
		}

		if (this.activity.pendingData == null) {
			// The query is built only on first use and reused on later ticks.
			this.activity.pendingData = this.activity.packetBuilder.buildStepQueryCommand((byte) 0,
					(byte) 0);
		}

		if (this.activity.characteristic == null) {
			this.activity.characteristic = this.activity.service
					.getCharacteristic(UUID
							.fromString(AppSettings.WRITE_CHARACTERISTIC_UUID));
		}

		if ((this.activity.characteristic == null)
				|| (this.activity.bleManager == null)) {
			return;
		}

		this.activity.characteristic.setValue(this.activity.pendingData);
		// writeType 0 marks this as a poll write, so its confirmation starts no timer in
		// MainBroadcastReceiver.
		this.activity.writeType = 0;
		this.activity.bleManager.writeCharacteristic(this.activity.characteristic);
	}
}
