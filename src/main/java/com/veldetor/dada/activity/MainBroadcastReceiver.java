/*
 * Turns broadcasts into changes on the Main activity's fields, timers, dialogs and fragments. The
 * broadcasts cover headset BLE events, notified data, call state, music titles, mood choices,
 * firmware commands, screen on/off and history navigation. A connection moves through connected
 * (show progress, arm a 10-second timeout), then services discovered (enable notifications on the
 * notify characteristic), then notification success (save the headset, resolve the write
 * characteristic and, if flagged, send a firmware command). Text sending and step polling run on
 * activity timers that are scheduled here on write confirmation and torn down on errors or screen
 * off. The receiver keeps no state of its own.
 */
package com.veldetor.dada.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.veldetor.dada.R;
import com.veldetor.dada.fragment.HistoryFragment;
import com.veldetor.dada.fragment.SportHistoryFragment;
import com.veldetor.dada.util.AppSettings;
import com.veldetor.dada.util.ByteUtils;
import com.veldetor.dada.util.ToastUtil;

import java.util.Random;
import java.util.Timer;
import java.util.UUID;

class MainBroadcastReceiver extends BroadcastReceiver {
	final Main activity;

	MainBroadcastReceiver(Main context) {
		super();
		activity = context;
	}

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// The not-showing check means a repeated connected broadcast neither reshows the dialog
		// nor posts a second timeout.
		if ("com.veldetor._headset.ACTION_GATT_CONNECTED".equals(action)) {
			if ((this.activity.progressDialog != null)
					&& (!this.activity.progressDialog.isShowing())) {
				this.activity.progressDialog.setCancelable(false);
				this.activity.progressDialog.show();
				// connectTimeoutRunnable runs after 10000 ms unless a disconnect, discovery or
				// error broadcast removes it first.
				this.activity.handler.postDelayed(
						this.activity.connectTimeoutRunnable, 10000L);
			}
		} else {
			// A disconnect cancels the dialog, the pending timeout and the text timer before
			// deciding whether to reconnect.
			if ("com.veldetor._headset.ACTION_GATT_DISCONNECTED".equals(action)) {
				ToastUtil.show(context, this.activity.getResources()
						.getString(R.string.disconnect));

				if ((this.activity.progressDialog != null)
						&& (this.activity.progressDialog.isShowing())) {
					this.activity.progressDialog.cancel();
				}

				if (this.activity.handler != null) {
					this.activity.handler
							.removeCallbacks(this.activity.connectTimeoutRunnable);
				}

				if (this.activity.textTimer != null) {
					this.activity.textTimer.cancel();
					this.activity.textTimer = null;
				}

				// The reconnect is skipped once when the activity is flagged paused. The flag is
				// cleared here, so the next disconnect reconnects again.
				if (!this.activity.isPaused) {
					activity.connectDevice();
				} else {
					this.activity.isPaused = false;
				}
				return;
			} else if ("com.veldetor._headset.ACTION_GATT_SERVICES_DISCOVERED"
					.equals(action)) {
				if ((this.activity.progressDialog != null)
						&& (this.activity.progressDialog.isShowing())) {
					this.activity.progressDialog.cancel();
				}

				if (this.activity.handler != null) {
					this.activity.handler
							.removeCallbacks(this.activity.connectTimeoutRunnable);
				}

				this.activity.defaultService = this.activity.bleManager
						.getService(AppSettings.NOTIFY_SERVICE_UUID);

				// Notifications are enabled only when the notify service and its characteristic
				// list both exist.
				if ((this.activity.defaultService == null)
						|| (this.activity.defaultService.getCharacteristics() == null)) {
					return;
				}

				this.activity.bleManager
						.setNotification(this.activity.defaultService.getCharacteristic(UUID
								.fromString(AppSettings.NOTIFY_CHARACTERISTIC_UUID)), true);
				return;
			} else if ("com.veldetor._headset._noti_success".equals(action)) {

				ToastUtil.show(context, this.activity.getResources().getString(
						R.string.connected));

				// The device held by the app is saved as the headset's address and name, then set
				// to null so a later success does not save it again.
				if ((this.activity.app != null)
						&& (this.activity.prefs != null)
						&& (this.activity.app.getBluetoothDevice() != null)) {
					this.activity.prefs
							.setHeadsetMac(this.activity.app.getBluetoothDevice().getAddress());
					this.activity.prefs.setHeadsetName(this.activity.app.getBluetoothDevice().getName());

					this.activity.app.setBluetoothDevice(null);
				}

				this.activity.service = this.activity.bleManager
						.getService(AppSettings.WRITE_SERVICE_UUID);

				// If the write service is missing, characteristic keeps its previous value.
				if (this.activity.service != null) {
					this.activity.characteristic = this.activity.service
							.getCharacteristic(UUID
									.fromString(AppSettings.WRITE_CHARACTERISTIC_UUID));
				}

				// When ackReceived is set, it is cleared and a type-2 firmware command is sent
				// with packetIndex reset to 1, the file length and a byte-sum checksum.
				if (this.activity.ackReceived) {
					this.activity.ackReceived = false;
					this.activity.packetIndex = 1;
					int i = 0;
					for (int j = 0; j < this.activity.fileLength; j++) {
						// Masking with 0xFF adds the bytes as unsigned values, so bytes 0x01 and
						// 0xFF sum to 256 rather than 0.
						i += (0xFF & this.activity.fileData[j]);
					}
					byte[] data = this.activity.packetBuilder.buildOtaCommand(
							(byte) this.activity.packetIndex, (byte) 2,
							ByteUtils.intToBytes(this.activity.fileLength),
							ByteUtils.intToBytes(i));

					if (this.activity.characteristic != null) {
						this.activity.characteristic.setValue(data);
						this.activity.bleManager
								.writeCharacteristic(this.activity.characteristic);
					}
				}

			} else if ("com.veldetor._headset.CharacteristicChanged".equals(action)) {
				// The notified bytes are stored in dataBuffer and parsed by handlePacket within
				// this same call.
				this.activity.dataBuffer = intent
						.getByteArrayExtra("com.veldetor._headset.EXTRA_DATA");
				this.activity.handlePacket(this.activity.dataBuffer);
				return;
			} else if ("com.veldetor.write._headset".equals(action)) {
				// writeType records what a confirmed write started: 1 starts the text chunk timer
				// and 2 starts the step poll timer. Both reset it to 0, so a later confirmation
				// does nothing until it is set again.
				if (activity.writeType == 1) {
					activity.writeType = 0;
					activity.isSending = true;
					if (activity.app.isReady()) {
						if (activity.textTask == null) {
							activity.textTask = new PeriodicCheckTask(activity);
						}
						// Fixed-rate schedule with no initial delay and a period of
						// textChunkPeriod. PeriodicCheckTask sends a chunk only while isSending is
						// true.
						activity.textTimer.scheduleAtFixedRate(
								activity.textTask, 0, activity.textChunkPeriod);
					}
				} else if (activity.writeType == 2) {
					activity.isRunning = true;
					activity.writeType = 0;
					if (activity.app.isReady()) {
						if (activity.sampleTask == null) {
							activity.sampleTask = new PeriodicWriteTask(activity);
						}
						// Scheduling needs an existing sampleTimer; the screen-on branch below
						// creates a fresh one.
						if ((activity.sampleTimer != null)
								&& (activity.sampleTask != null)) {
							activity.sampleTimer.schedule(activity.sampleTask,
									0, activity.stepPollPeriod);
						}
					}
				}
			} else if ("com.veldetor._headset.gatt.error".equals(action)) {
				// Both GATT error actions run the same cleanup as a disconnect but never call
				// connectDevice.
				ToastUtil.show(context, this.activity.getResources().getString(
						R.string.disconnect));

				if ((this.activity.progressDialog != null)
						&& (this.activity.progressDialog.isShowing())) {
					this.activity.progressDialog.cancel();
				}

				if (this.activity.handler != null) {
					this.activity.handler
							.removeCallbacks(this.activity.connectTimeoutRunnable);
				}

				if (this.activity.textTimer != null) {
					this.activity.textTimer.cancel();
					this.activity.textTimer = null;
				}
			} else if ("com.veldetor._headset.gatt.errorother".equals(action)) {
				ToastUtil.show(context, this.activity.getResources().getString(
						R.string.disconnect));

				if ((this.activity.progressDialog != null)
						&& (this.activity.progressDialog.isShowing())) {
					this.activity.progressDialog.cancel();
				}

				if (this.activity.handler != null) {
					this.activity.handler
							.removeCallbacks(this.activity.connectTimeoutRunnable);
				}

				if (this.activity.textTimer != null) {
					this.activity.textTimer.cancel();
					this.activity.textTimer = null;
				}
			} else if ("android.intent.action.PHONE_STATE".equals(action)) {

				// The call state comes from TelephonyManager, and incoming_number is read from the
				// intent only while ringing.
				this.activity.telephonyManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				switch (this.activity.telephonyManager.getCallState()) {
				case TelephonyManager.CALL_STATE_IDLE: // 空闲
					Main.callState = TelephonyManager.CALL_STATE_IDLE;
					break;
				case TelephonyManager.CALL_STATE_RINGING: // 响铃
					Main.callState = TelephonyManager.CALL_STATE_RINGING;
					Main.incomingNumber = intent.getStringExtra("incoming_number");
					// A known contact sends its name with the ringing text; otherwise the raw
					// number is sent after an unknown-number label.
					String contactName = ByteUtils
							.getContactName(this.activity, Main.incomingNumber);
					if (contactName != null) {
						this.activity.sendText(contactName + " 来电...   ");
					} else {
						this.activity.sendText("unknown number:"
								+ Main.incomingNumber + "   ");
					}
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK: // 通话
					Main.callState = TelephonyManager.CALL_STATE_OFFHOOK;
					break;
				}
				return;
			} else if ("com.action.upmusicname2mcu".equals(action)) {
				String music_title2mcu = intent
						.getStringExtra("music_title2mcu");
				// A missing title sends nothing.
				if (music_title2mcu != null) {
					this.activity.sendText(music_title2mcu + "   ");
				}
			} else if (HealthyfinishActivity.MOOD_ACTION.equals(action)) {
				// Type 1 switches to the music tab and plays a random saved song, type 2 switches
				// to sport, and the default 0 changes nothing.
				int type = intent.getIntExtra(
						HealthyfinishActivity.CHANGE_TO_MUSIC_OR_SPORT, 0);
				if (type == 1) {
					activity.radioMusic.setChecked(true);
					if (activity.musicFragment != null) {
						SharedPreferences sp = activity
								.getSharedPreferences("sport_music",
										Context.MODE_PRIVATE);

						if (sp.getAll().size() > 0) {
							Random r = new Random();
							// nextInt(size) gives 0 to size−1; for example, 3 saved songs yield
							// index 0, 1 or 2.
							int num = r.nextInt(sp.getAll().size());
							activity.musicFragment.playSong(num);
						} else {
							ToastUtil.show(
									activity,
									activity.getResources().getString(
											R.string.no_songs));
						}
					}
				} else if (type == 2) {
					activity.radioSport.setChecked(true);
				}
			} else if ("com.action.from.updateota".equals(action)) {
				// Firmware command 1 loads image_ota.bin into a new 20480-byte buffer and, if BLE
				// is ready, sends a type-1 command with the file length and a zero checksum.
				// Command 2 restarts at packet 1 and sends a type-2 command with the byte-sum
				// checksum, or reconnects if BLE is not ready. Any other value, including the
				// default -1, does nothing.
				int type = intent.getIntExtra("com.zwm.cmd", -1);
				switch (type) {
				case 1:
					this.activity.fileData = new byte[20480];
					if (activity.app.isReady()) {
						if (activity.loadFirmware("image_ota.bin", true)) {
							byte[] data = activity.packetBuilder.buildOtaCommand((byte) 0,
									(byte) 1, ByteUtils.intToBytes(activity.fileLength),
									ByteUtils.intToBytes(0));

							if (activity.characteristic != null) {
								activity.characteristic.setValue(data);
								activity.bleManager
										.writeCharacteristic(activity.characteristic);
							}
						}
					} else {
						ToastUtil.show(activity.getBaseContext(),
								"Ble is lost...");
						activity.connectDevice();
					}
					break;
				case 2:
					this.activity.ackReceived = false;
					this.activity.packetIndex = 1;
					this.activity.fileData = new byte[20480];
					if (activity.loadFirmware("image_ota.bin", true)) {
						int crc = 0;

						for (int i = 0; i < activity.fileLength; i++) {
							int tmp = activity.fileData[i] & 0xFF;

							crc += tmp;
						}

						byte[] data = activity.packetBuilder.buildOtaCommand(
								(byte) activity.packetIndex, (byte) 2,
								ByteUtils.intToBytes(activity.fileLength),
								ByteUtils.intToBytes(crc));
						if (activity.app.isReady()) {
							if (activity.characteristic != null) {
								activity.characteristic.setValue(data);
								activity.bleManager
										.writeCharacteristic(activity.characteristic);
							}
						} else {
							activity.connectDevice();
						}
					}
					break;
				}
			} else if ("android.intent.action.SCREEN_OFF".equals(action)) {
				// Screen off stops step polling only while isRunning is set. The cancelled Timer
				// and task are dropped because neither can be scheduled again.
				if (activity.isRunning) {
					if (activity.sampleTimer != null) {
						activity.sampleTimer.cancel();
						activity.sampleTimer = null;
					}
					if (activity.sampleTask != null) {
						activity.sampleTask.cancel();
						activity.sampleTask = null;
					}
				}
			} else if ("android.intent.action.SCREEN_ON".equals(action)) {
				// Screen on rebuilds polling with a new Timer and a new PeriodicWriteTask, since
				// cancelled ones are unusable, then schedules them with no delay and a period of
				// stepPollPeriod.
				if (activity.isRunning) {
					if (activity.sampleTimer != null) {
						activity.sampleTimer.cancel();
						activity.sampleTimer = null;
					}
					if (activity.sampleTask != null) {
						activity.sampleTask.cancel();
						activity.sampleTask = null;
					}

					activity.sampleTimer = new Timer();
					if (activity.app.isReady()) {
						if (activity.sampleTask == null) {
							activity.sampleTask = new PeriodicWriteTask(activity);
						}
						if ((activity.sampleTimer != null)
								&& (activity.sampleTask != null)) {
							activity.sampleTimer.schedule(activity.sampleTask,
									0, activity.stepPollPeriod);
						}
					}
				}
			}
			// These two checks sit outside the else-if chain, so they run after any branch that
			// did not return. The disconnect, discovery, characteristic and phone branches return
			// before reaching them.
			if ("com.mzb.dada.StatDayFragment".equals(action)) {
				// The day goes into HistoryFragment.selectedDay, and a fresh fragment is added
				// over the hidden ones. commitAllowingStateLoss lets the commit go ahead even
				// after the activity has saved its state.
				int day = intent.getIntExtra("date", 0);
				HistoryFragment.selectedDay = day;
				activity.fragmentTransaction = activity.fragmentManager
						.beginTransaction();
				activity.hideFragments(activity.fragmentTransaction);
				activity.historyFragment = new HistoryFragment();
				activity.fragmentTransaction.add(R.id.main_content,
						activity.historyFragment);
				activity.fragmentTransaction.commitAllowingStateLoss();
			}
			if ("com.mzb.dada.StatMonthFragment".equals(action)) {
				// Same steps for month history, with the dateMon extra stored in
				// SportHistoryFragment.savedDate.
				int day = intent.getIntExtra("dateMon", 0);
				SportHistoryFragment.savedDate = day;
				activity.fragmentTransaction = activity.fragmentManager
						.beginTransaction();
				activity.hideFragments(activity.fragmentTransaction);
				activity.sportHistoryFragment = new SportHistoryFragment();
				activity.fragmentTransaction.add(R.id.main_content,
						activity.sportHistoryFragment);
				activity.fragmentTransaction.commitAllowingStateLoss();
			}
		}
	}
}
