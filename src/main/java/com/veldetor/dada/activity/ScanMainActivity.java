/*
 * Finds Bluetooth LE devices and connects to the one the user taps. Each scan runs for at most ten
 * seconds: setScanning(true) posts stopScanTask, and the scanning flag records whether a scan is
 * active. onResume either asks to turn Bluetooth on or starts a scan, and onPause stops it and
 * empties the list. A tap stores the device in the application, asks BleController to connect to
 * its address and closes the screen.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.veldetor.dada.R;
import com.veldetor.dada.application.DadaApplication;
import com.veldetor.dada.ble.BleController;
import com.umeng.analytics.MobclickAgent;

public class ScanMainActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	ProgressBar scanProgress;

	DeviceListAdapter deviceAdapter;

	private ListView deviceList;

	private ImageView backView = null;

	private ImageView refreshView = null;

	/**
	 * True between a start and a stop; setScanning(false) checks it, so a second stop makes no
	 * further stopLeScan call.
	 */
	boolean scanning = false;

	Handler handler = null;

	private BleController bleController = null;

	private DadaApplication app = null;

	/**
	 * Posted with a 10000 ms delay on each scan start, and removed before any restart so an old
	 * timer cannot end the new scan.
	 */
	private Runnable stopScanTask = new ScanStopRunnable(this);

	BluetoothAdapter.LeScanCallback scanCallback = new ScanCallback(this);

	/**
	 * Must run after setContentView because it looks up the views. It also creates the handler
	 * that setScanning and onPause use, and registers this activity with the application;
	 * onDestroy undoes that.
	 */
	private void initBluetooth() {
		handler = new Handler();
		bleController = BleController.getInstance(this);
		app = (DadaApplication) getApplication();
		backView = (ImageView) findViewById(R.id.scan_back);
		deviceList = (ListView) findViewById(R.id.listView);
		refreshView = (ImageView) findViewById(R.id.scan_stopId);
		scanProgress = (ProgressBar) findViewById(R.id.scanstate_progressbar);
		refreshView.setOnClickListener(this);
		backView.setOnClickListener(this);
		deviceAdapter = new DeviceListAdapter(this);
		deviceList.setAdapter(deviceAdapter);
		deviceList.setOnItemClickListener(this);
		app.addActivity(this);
	}

	/**
	 * Starting always posts a new stop task and starts a scan, even if one is already running;
	 * stopping acts only when a scan is marked active.
	 */
	public void setScanning(boolean scanning) {
		// Stops scanning after a pre-defined scan period.
		if (scanning) {
			handler.postDelayed(stopScanTask, 10000);
			this.scanning = true;
			bluetoothAdapter.startLeScan(scanCallback);
		} else {
			if (this.scanning) {
				this.scanning = false;
				bluetoothAdapter.stopLeScan(scanCallback);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the enable-Bluetooth request sent from onResume. If the user declines,
		// the screen closes, because scanning needs the adapter on.
		if (requestCode == 1
				&& resultCode == Activity.RESULT_CANCELED) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setScanning(false);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.scan_back:
			setScanning(false);
			finish();
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
			break;
		// Refresh removes the pending stop task, stops the current scan, empties the list and
		// starts a new scan with a full ten-second window.
		case R.id.scan_stopId:
			if (handler != null) {
				handler.removeCallbacks(stopScanTask);
			}
			setScanning(false);
			scanProgress.setVisibility(View.VISIBLE);
			deviceAdapter.clear();
			deviceAdapter.notifyDataSetChanged();
			setScanning(true);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.scan_activity);
		initBluetooth();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (app != null) {
			app.removeActivity(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BluetoothDevice device = deviceAdapter.getDevice(position);
		if (device != null) {
			if (scanning) {
				bluetoothAdapter.stopLeScan(scanCallback);
				scanning = false;
			}
			if (device != null) {
				// The device is stored in the application object, and BleController is asked to
				// connect to its address before the screen closes.
				app.setBluetoothDevice(device);
				bleController.connectToAddress(device.getAddress());
			}
			finish();
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The scan stops and the list empties on every pause. onResume scans again, so the list is
		// rebuilt each time the screen returns. The pending stop task is dropped, so it cannot end
		// the scan that onResume starts early.
		handler.removeCallbacks(stopScanTask);
		setScanning(false);
		scanProgress.setVisibility(View.INVISIBLE);
		deviceAdapter.clear();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// When Bluetooth is off, no scan starts here. The system dialog is shown, and its answer
		// returns to onActivityResult with code 1.
		if (!bluetoothAdapter.isEnabled()) {
			Intent enableBtIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, 1);
		} else {
			scanProgress.setVisibility(View.VISIBLE);
			setScanning(true);
		}
	}
}
