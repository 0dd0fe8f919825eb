/*
 * Counts steps from the accelerometer and tracks location for a walking session. Commands from
 * WalkingReceiver call startSensing and stopSensing. startSensing loads fixed calibration values,
 * computes a magnitude band, resets state and registers accelerometer events. Each event then
 * passes through handleSensorEvent and processSample, which build a delta against the last in-band
 * sample, run it through the Kalman filter and StepDetector, and let onStepDetected count the step
 * and broadcast the total locally. onStartCommand starts and stops AMap location updates.
 * Successful fixes are stored for LocationTimeoutTask and forwarded to locationCallback.
 */
package com.veldetor.dada.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.LocationSource;
import com.veldetor.listener.LocationCallback;
import com.veldetor.dada.application.DadaApplication;
import com.veldetor.dada.filter.KalmanFilter;
import com.veldetor.dada.linalg.Matrix;
import com.veldetor.dada.linalg.StepDetector;
import com.veldetor.dada.linalg.StepSnapshot;

import java.util.List;

public class WalkingService extends Service implements
		AMapLocationListener, LocationSource  {
	/**
	 * Created in onCreate and reused for every step-count broadcast.
	 */
	Intent stepIntent = null;
	LocalBroadcastManager localBroadcastManager = null;
	/**
	 * Incremented by onStepDetected and zeroed by WalkingReceiver's stop command.
	 */
	int stepCount = 0;
	private static final String TAG = WalkingService.class.getSimpleName();
	private SensorManager sensorManager;
	private Sensor accelSensor;
	private Sensor compassSensor;
	private Sensor gyroSensor;
	/**
	 * Guards startSensing and stopSensing, so repeated calls don't register or unregister the
	 * listener twice.
	 */
	boolean sampling = false;
	/**
	 * Starts at 0. handleSensorEvent processes events only in mode 30, which startStepCounting
	 * sets.
	 */
	private int sensorMode;
	private double lowThreshold;
	private double highThreshold;
	private double magnitudeRef = 0.0;
	private long stepTimestamps[];
	public static final double zeroVector[] = new double[] { 0, 0, 0 };
	/**
	 * Last sample whose magnitude fell inside the band. It is null until the first such sample and
	 * after resetState.
	 */
	private double[] baseline;
	private double lastSample[];
	private double calibration[];
	/**
	 * Never reset by resetState, so only the first accelerometer event after construction is
	 * skipped.
	 */
	private long lastTimestamp = 0;
	private StepDetector stepDetector;
	private KalmanFilter kalmanFilter = new KalmanFilter(3, 3);
	/**
	 * Kept between calls. Once set, out-of-band samples keep reaching the filter even if later
	 * samples stay outside the band.
	 */
	private double[] deltaVector;
   private Handler locationHandler = new Handler();
	
	Handler timerHandler = new Handler();
	long startTime = 0;
	long pausedElapsed = 0;

	/**
	 * Made non-reference-counted in onCreate, so a single release frees it however many times it
	 * was acquired.
	 */
	PowerManager.WakeLock wakeLock = null;
	private PowerManager powerManager = null;
	private LocationManagerProxy locationClient = null;
	LocationCallback locationCallback = null;
	DadaApplication app = null;
	
   private BroadcastReceiver controlReceiver = new WalkingReceiver(this);

   private BroadcastReceiver screenReceiver = new ScreenReceiver(this);

   public final IBinder binder = new WalkingBinder(this);

	final void startSensing() {
		if (!sampling) {
			List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);  
	          // Uses the first accelerometer, or null when the device has none.
	          accelSensor = sensors.size() == 0 ? null : sensors.get(0);
			startStepCounting();

			// Register the accelerometer and start its event feed.
			if (accelSensor != null) {
				sensorManager.registerListener(
						accelListener,
						accelSensor,
						SensorManager.SENSOR_DELAY_FASTEST);
			} else {
				Log.d(TAG, "Sensor(s) missing: accelSensor: " + accelSensor
						+ "; compassSensor: " + compassSensor + "; gyroSensor: "
						+ gyroSensor);
				Toast.makeText(
						getApplicationContext(),
						"Some sensors are missing. App cannot continue.",
						Toast.LENGTH_LONG).show();				
			}

			// Set even when no sensor was found, so a later startSensing does nothing until
			// stopSensing clears it.
			sampling = true;

		}

	}	


	private void setSensorMode(int mode) {
		if (sensorMode != mode) {
			sensorMode = mode;
		}
	}
	/**
	 * Worked case with the band from computeThresholds (about 8.236 to 10.066). Sample (0, 0, 9.5)
	 * is in band: it becomes the baseline and the delta is (0, 0, 0). A later (0, 0, 12) is out of
	 * band, giving delta (0, 0, 2.5).
	 */
	private void processSample(long timestamp, int sensorId, float[] data) {
		double sample[] = new double[] { data[0], data[1], data[2] };
		if (sensorId == Sensor.TYPE_ACCELEROMETER) {
			// The first event only records its timestamp and feeds nothing.
			if (lastTimestamp > 0) {
				double magnitude = magnitude(sample);
				if (magnitude > lowThreshold && magnitude < highThreshold) {
					if (baseline == null) {
						baseline = new double[3];

					}
					copyVector(baseline, sample);
					deltaVector = subtractVector(sample, baseline);
				} else if (baseline != null) {
					deltaVector = subtractVector(sample, baseline);

				}

				if (deltaVector != null) {
					// predict must precede update for each sample. The corrected vector is then
					// narrowed to float, because StepDetector takes a float array.
					kalmanFilter.predict();

					Matrix Z = new Matrix(deltaVector, 3);
					double[] correct = kalmanFilter.update(Z).getColumnPacked();
					float[] cData = new float[] { (float) correct[0],
							(float) correct[1], (float) correct[2] };
					stepDetector.processSample(timestamp, cData);
					StepSnapshot result = stepDetector.snapshot();
					onStepDetected(result);

				}

			}
			lastTimestamp = timestamp;

		}

	}

	void handleSensorEvent(SensorEvent event) {
		// The values are copied because the framework may reuse the SensorEvent object after the
		// callback. Events with fewer than three values are dropped.
		float[] copy = event.values.clone();
		if (copy.length >= 3) {

			// Events from any other sensor keep id 0, which processSample ignores.
			int sensorId = 0;
			if (event.sensor == accelSensor) {
				sensorId = Sensor.TYPE_ACCELEROMETER;
			}
			switch (sensorMode) {
			case 30: // sampling mode
				processSample(event.timestamp, sensorId, copy);
				break;
			}
		}
	}
	
	
	
	  private SensorEventListener accelListener = new WalkingSensorListener(this);
			
    private void onStepDetected(StepSnapshot snapshot) {
    	// Each snapshot with flags[0] set adds exactly one step and sends the new total to local
    	// receivers.
    	if(snapshot.flags[0]){
    		stepCount++;
    		stepIntent.setAction("com.action.mainactivity");
    		stepIntent.putExtra("com.zwm.steps", stepCount);
			localBroadcastManager.sendBroadcast(stepIntent);
    	}
    }

	private void clearVector(double vector[]) {
		vector[0] = 0;
		vector[1] = 0;
		vector[2] = 0;
	}

	private void copyVector(double vector[], double update[]) {
		vector[0] = update[0];
		vector[1] = update[1];
		vector[2] = update[2];

	}

	private double magnitude(double vector[]) {
		return Math.sqrt((vector[0] * vector[0]) + (vector[1] * vector[1])
				+ (vector[2] * vector[2]));
	}

	private double[] subtractVector(double vector1[], double vector2[]) {
		return new double[] { vector1[0] - vector2[0], vector1[1] - vector2[1],
				vector1[2] - vector2[2] };

	}

	/**
	 * Leaves the baseline and counters in place; the next startSensing clears them through
	 * resetState.
	 */
	final void stopSensing() {
		if (sampling) {
			if (sensorManager != null) {
				Log.d(TAG, "unregisterListener/SamplingService");
				sensorManager.unregisterListener(accelListener);
			}

			sampling = false;
		}
	}

	/**
	 * Order matters: the thresholds use magnitudeRef from loadCalibration, and the mode is
	 * switched on only after state is reset.
	 */
	private void startStepCounting() {
		if (loadCalibration()) {
			computeThresholds();
			resetState();
			setSensorMode(30);
		} else {
			Log.e("exampleexample", "没有获取到本地保存数据000000");
		}
	}

	/**
	 * Fills in fixed values in place of stored ones and returns true.
	 */
	private boolean loadCalibration() {
		magnitudeRef = 0d;
		this.calibration = new double[3];
		clearVector(calibration);
		calibration[0] = -32.279205322265625;
		calibration[1] = -29.998779296875;
		calibration[2] = 5.36956787109375;
		magnitudeRef = 9.150958123069033;

		return true;
	}

	/**
	 * Band of ±10% around magnitudeRef. With 9.150958…, that is about 8.2359 to 10.0661.
	 */
	private void computeThresholds() {
		lowThreshold = magnitudeRef * 0.9;
		highThreshold = magnitudeRef * 1.1;
	}

	private void resetState() {
		lastSample = new double[3];
		clearVector(lastSample);
		// deltaVector and the Kalman filter keep their earlier values.
		baseline = null;
		stepTimestamps = new long[6];
		for (int i = 0; i < stepTimestamps.length; i++) {
			stepTimestamps[i] = -1;
		}
	}

	/**
	 * With no client this only clears the field. Nulling it lets the next start action create a
	 * fresh client.
	 */
	private void stopLocation() {
		if (locationClient != null) {
			locationClient.removeUpdates(this);
			locationClient.destroy();
		}
		locationClient = null;
	}

	private IntentFilter createSensorFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.action.walkingservice");
		return filter;
	}
	/**
	 * Screen on/off broadcasts reach only receivers registered on a context, which is why
	 * screenReceiver is not registered with the local manager.
	 */
	private IntentFilter createScreenFilter() {
		IntentFilter filter=new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		return filter;
	}

    /**
     * Null until a fix arrives with error code 0.
     */
    AMapLocation lastLocation;
	@Override
	public void onLocationChanged(AMapLocation location) {
		if(location == null){
			return ;
		}
		// Only a location whose error code is 0 is stored. LocationTimeoutTask checks that
		// stored field.
		if(location.getAMapException().getErrorCode() == 0){
			//定位成功
			lastLocation = location;
			if(locationCallback == null){
				return ;
			}
			locationCallback.onLocationUpdate(location);
		}
		
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {

		
	}

	public void setLocationCallback(LocationCallback callback) {
		this.locationCallback = callback;
	}

	@Override
	public void deactivate() {
		stopLocation();
		
	}

	/**
	 * Clears the callback whatever argument is passed.
	 */
	public void removeLocationCallback(LocationCallback callback) {
		this.locationCallback = null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		
		// app, localBroadcastManager and stepIntent are set before controlReceiver is registered,
		// because its commands use all three.
		app = (DadaApplication) getApplication();
		wakeLock = powerManager.newWakeLock(
				PowerManager.PARTIAL_WAKE_LOCK, "example");
		wakeLock.setReferenceCounted(false);
		localBroadcastManager = LocalBroadcastManager
				.getInstance(this);
		stepIntent = new Intent();
		
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		localBroadcastManager.registerReceiver(
				controlReceiver, createSensorFilter());
		registerReceiver(screenReceiver, createScreenFilter());
		stepDetector = new StepDetector(0.2, 1.0, 1000.0);
		
		

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if(wakeLock != null && wakeLock.isHeld()){
			wakeLock.release();
		}
		// An exception while unregistering is ignored, so stopLocation below still runs.
		try{
			sensorManager.unregisterListener(accelListener);
			localBroadcastManager
					.unregisterReceiver(controlReceiver);

		}catch(Exception e){
			
		}
		try{
			unregisterReceiver(screenReceiver);
		}catch(Exception e){
			
		}
		stopLocation();


	}

	@Override
	public void onLocationChanged(Location location) {

		
	}

	@Override
	public void onProviderDisabled(String provider) {

		
	}

	@Override
	public void onProviderEnabled(String provider) {

		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("Walkingservice", "onStartCommand");
		String action = intent.getAction();
		
		if("com.zwm.sport.action.start".equals(action)){
			//开始定位
			if (locationClient == null) {
				locationClient = LocationManagerProxy
						.getInstance(this);
				locationClient.requestLocationData("lbs",
						20000L, 2.0F, this);
				locationHandler.postDelayed(locationTimeout, 12000);
			}
		}else if("com.zwm.sport.action.pause".equals(action)){
			//停止定位
			stopLocation();
		}else if("com.zwm.sport.action.jx".equals(action)){
			
		}else if("com.zwm.sport.action.finish".equals(action)){
			//完成定位
			stopLocation();
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	
	private Runnable locationTimeout = new LocationTimeoutTask(this);

	  /**
	   * Shared with WalkingReceiver, which runs it directly and removes it from timerHandler.
	   */
	  Runnable clockTask = new SessionClockTask(this);

}
