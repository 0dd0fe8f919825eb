/*
 * Runs a workout screen on an AMap 2D map. The start, pause and finish buttons drive
 * WalkingService in two ways, by service start actions and by local broadcasts; locationCallback,
 * registered on the bound service, receives fixes and elapsed time, and step counts arrive by
 * broadcast. Each fix extends the drawn route, adds distance, re-estimates calories and joins the
 * track. Finishing saves a SportRecord when there were enough steps, opens the finish page and
 * resets the totals. The totals are static and the fragment is retained, so they outlive a rebuilt
 * view; onCreateView restores some of them from saved state before laying out.
 */
package com.veldetor.dada.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.veldetor.dada.R;
import com.veldetor.dada.activity.SportInfoActivity;
import com.veldetor.dada.activity.SportfinishActivity;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.db.SportDbHelper;
import com.veldetor.dada.model.SportRecord;
import com.veldetor.dada.services.WalkingService;
import com.veldetor.dada.services.WalkingBinder;
import com.veldetor.dada.util.ByteUtils;
import com.veldetor.dada.util.ToastUtil;
import com.veldetor.dada.view.DialogBuilder;
import com.veldetor.listener.LocationCallback;
import com.veldetor.listener.MonitorListener;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.LinkedList;

/**
 * 使用高德地图 运动模块
 */
public class SportFragment extends Fragment implements View.OnClickListener,
		LocationSource, AMapLocationListener, AMap.OnMapLoadedListener {
	final String TAG = SportFragment.class.getSimpleName();
	private View rootView;
	private MapView mapView;
	private LocationManagerProxy mLocationManagerProxy = null;
	private AnimationDrawable walkAnimation = null;

	private ImageButton infoButton = null;
	private TextView startButton = null;
	private TextView finishButton = null;
	private TextView pauseButton = null;
	private LinearLayout runningLayout = null;

	/**
	 * Totals of the current run. Because they are static, other classes can read them and they
	 * outlive a recreated view; openFinishPage and the start button reset them.
	 */
	public static float distanceKm = 0f;
	/**
	 * Unrounded metres summed from fix to fix; distanceKm is derived from this value.
	 */
	static double distanceMeters = 0;
	public static int steps = 0;
	public static int calories = 0;
	public static String duration = "00:00:00";
	public static String address = null;

	TextView distanceView = null;
	TextView stepsView = null;
	TextView caloriesView = null;
	TextView timeView = null;
	/**
	 * Calorie ceiling, computed as weight times kilometres; it is recomputed on each counted fix.
	 */
	int maxCalories = 0;
	/**
	 * The 0,0 pair means no fix has been taken yet in this run, so the next fix gets the start
	 * marker instead of a segment.
	 */
	double lastLatitude = 0.0;
	double lastLongitude = 0.0;
	TrackPoint lastPoint;
	/**
	 * Every accepted fix of the run in order, as TrackPoint objects in a raw list;
	 * buildRouteString joins them.
	 */
	LinkedList trackPoints = new LinkedList();

	LocalBroadcastManager broadcastManager = null;
	LocationSource.OnLocationChangedListener locationChangedListener;
	AMap aMap;
	Polyline polyline;

	/**
	 * True from the start button until stopRun; it is restored from saved state, and initViews
	 * uses it to choose the layout.
	 */
	public static boolean sportRunning = false;
	/**
	 * One Intent reused to start and stop the service, send broadcasts and open activities, so its
	 * class, action and extras carry over between uses; each use sets what it needs first.
	 */
	Intent serviceIntent = null;
	/**
	 * Toggled by the pause button; stopRun clears it.
	 */
	private boolean paused = false;
	private SportRecord sportRecord = null;
	PrefsStore userProfile = null;
	private SportDbHelper recordStorage = null;
	WalkingService walkingService = null;

	/**
	 * The host activity, set in onAttach, which is told of start, pause, resume and finish.
	 */
	private MonitorListener activityListener = null;

	/**
	 * Asks the user to turn on GPS; the positive button opens location settings and the negative
	 * button only closes the dialog.
	 */
	private void showGpsDialog(Context context) {
		new DialogBuilder(getActivity()).create()
				.setTitle(getResources().getString(R.string.reminder))
				.setMessage(getResources().getString(R.string.sport_start_infoabout_gps))
				.setPositiveButton(getResources().getString(R.string.open_gps),
						new LocationSettingsClickListener(this))
				.setNegativeButton(getResources().getString(R.string.cancel),
						new CancelClickListener(this)).show();
	}

	/**
	 * Creates the storage helpers and binds the views. initMap runs first because
	 * aMap.setOnMapLoadedListener below needs the map; the looping walk animation is started in
	 * onResume.
	 */
	private void initViews() {
		initMap();
		// 保存用户个人信息
		userProfile = new PrefsStore(getActivity(), "veldetor_dada_saveUser");
		recordStorage = new SportDbHelper(getActivity());
		sportRecord = new SportRecord();
		serviceIntent = new Intent();

		startButton = (TextView) rootView.findViewById(R.id.start_sport_IButton);
		pauseButton = (TextView) rootView.findViewById(R.id.sport_pause_iButton);
		finishButton = (TextView) rootView.findViewById(R.id.sport_finish_iButton);
		runningLayout = (LinearLayout) rootView.findViewById(R.id.sporting_llayout);
		distanceView = (TextView) rootView.findViewById(R.id.distance_tv);
		stepsView = (TextView) rootView.findViewById(R.id.tv_main_step_count);
		caloriesView = (TextView) rootView.findViewById(R.id.main_calories_tv);
		timeView = (TextView) rootView.findViewById(R.id.main_time_tv);
		infoButton = (ImageButton) rootView.findViewById(R.id.back_point_ib);
		infoButton.setBackgroundResource(R.anim.walk_anim);
		walkAnimation = (AnimationDrawable) infoButton.getBackground();
		walkAnimation.setOneShot(false);
		startButton.setOnClickListener(this);
		pauseButton.setOnClickListener(this);
		finishButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		aMap.setOnMapLoadedListener(this);

		// After the view is recreated during a run, show the running controls with the restored
		// distance and calories.
		if (sportRunning) {
			startButton.setVisibility(View.GONE);
			runningLayout.setVisibility(View.VISIBLE);
			distanceView.setText(String.valueOf(distanceKm));
			caloriesView.setText(String.valueOf(calories));
		} else {
			runningLayout.setVisibility(View.GONE);
			startButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 开始定位
	 */
	private void startLocating() {
		// Only one proxy exists at a time; stopLocating nulls it so that a later call can request
		// again.
		if (mLocationManagerProxy == null) {
			mLocationManagerProxy = LocationManagerProxy
					.getInstance(getActivity());
			mLocationManagerProxy.requestLocationData("lbs", -1, 2, this);
		}

	}

	private void initMap() {
		// A kept aMap belongs to the map view of an earlier view; the new view's map replaces it.
		if (aMap != mapView.getMap()) {
			aMap = mapView.getMap();
			aMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
			aMap.getUiSettings().setZoomControlsEnabled(false);
			aMap.getUiSettings().setScaleControlsEnabled(true);
		}
	}

	/**
	 * 停止运动时要做的处理
	 */
	final void stopRun() {
		sportRunning = false;
		String lContent = null;
		if (paused) {
			paused = false;
		}
		runningLayout.setVisibility(View.GONE);
		startButton.setVisibility(View.VISIBLE);

		// stop walking
		Intent intent = new Intent(getActivity(), WalkingService.class);
		intent.setAction("com.zwm.sport.action.finish");
		getActivity().startService(intent);
		// notify walking screen stop
		serviceIntent.setAction("com.action.walkingservice");
		// Command 4 goes with finishing. The click handler sends 2 on start, 1 on pause and 5 on
		// continue, and onResume sends 3.
		serviceIntent.putExtra("com.zwm.cmd", 4);
		broadcastManager.sendBroadcast(serviceIntent);

		// 记录结束回调
		if (activityListener != null) {
			activityListener.onSportFinish();
		}
		// 保存这一次的运动数据
		int time = 0;
		// Converts the H:M:S duration to seconds, e.g. "01:02:03" gives 3600 + 120 + 3 = 3723; a
		// null or malformed value leaves 0.
		try {
			if (duration != null) {
				String[] temp = duration.split(":");
				time = Integer.parseInt(temp[0]) * 60 * 60
						+ Integer.parseInt(temp[1]) * 60
						+ Integer.parseInt(temp[2]);
			}
		} catch (Exception e1) {
		}

		// The route and totals must be read before openFinishPage, which resets them and clears
		// the track.
		lContent = buildRouteString();
		// A run of one step or none is not saved; the user gets a toast instead.
		if (steps > 1) {
			sportRecord.setDate(ByteUtils.getCurrentDate());
			sportRecord.setWeek(ByteUtils.getCurrentWeek());
			sportRecord.setTimestamp(System.currentTimeMillis());
			sportRecord.setDistance(distanceKm);
			sportRecord.setSteps(steps);
			sportRecord.setCalories(calories);
			sportRecord.setDuration(time);
			sportRecord.setWeather(1);
			if (userProfile != null) {
				sportRecord.setGoal(userProfile.getGoalSteps());
				sportRecord.setSportWay(userProfile.getSportWay());
			}
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DATE);
			sportRecord.setYear(year);
			// Calendar months start at 0, so January is stored as 1.
			sportRecord.setMonth(month + 1);
			sportRecord.setDay(day);
			sportRecord.setRoute(lContent);
			if (recordStorage == null)
				recordStorage = new SportDbHelper(getActivity());
			recordStorage.insertRecord(sportRecord);
		} else {
			ToastUtil.show(getActivity(), getResources().getString(
					R.string.sport_istoo_litter));
		}
		// 跳转到运动数据结束界面
		openFinishPage();
		// stop service
		serviceIntent.setClass(getActivity(), WalkingService.class);
		// openFinishPage aimed serviceIntent at the finish activity, so it is re-aimed at
		// WalkingService before this stop.
		getActivity().stopService(serviceIntent);
	}

	/**
	 * Broadcasts command 3 on the walking service channel; onResume sends it each time the
	 * fragment becomes visible.
	 */
	private void sendResumeCommand() {
		serviceIntent.setAction("com.action.walkingservice");
		serviceIntent.putExtra("com.zwm.cmd", 3);
		broadcastManager.sendBroadcast(serviceIntent);
	}

	/**
	 * Styles the my-location dot with a custom icon and a translucent blue accuracy circle (alpha
	 * 50 of 255). Setting this fragment as the location source and enabling the layer makes the
	 * map call activate. activate starts the service and keeps the listener that locationCallback
	 * feeds.
	 */
	private void setupLocationStyle() {
		// 自定义系统定位蓝点
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.location_marker));
		// 设置圆形的边框颜色
		myLocationStyle.strokeColor(Color.BLACK);
		// 设置圆形的填充颜色
		myLocationStyle.radiusFillColor(Color.argb(50, 0, 0, 180));
		// 设置圆形的边框粗细
		myLocationStyle.strokeWidth((float) 1.0);
		aMap.setMyLocationStyle(myLocationStyle);

		aMap.setLocationSource(this);
		aMap.setMyLocationEnabled(true);
	}

	/**
	 * Passes the run's totals, route and the formatted current time to the finish activity. It
	 * then resets every total, the last position and the track, refreshes the four views and
	 * clears the map, so the next run starts empty. Callers must read anything they need from the
	 * totals before calling it.
	 */
	private void openFinishPage() {
		serviceIntent.setClass(getActivity(), SportfinishActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putFloat("_distance_num", distanceKm);
		mBundle.putInt("_steps", steps);
		mBundle.putInt("_calories", calories);
		mBundle.putString("_time_content", duration);
		mBundle.putString("locationString", buildRouteString());
		mBundle.putString("_Currenttime_date",
				ByteUtils.formatDate(System.currentTimeMillis()));
		serviceIntent.putExtras(mBundle);
		startActivity(serviceIntent);
		getActivity().overridePendingTransition(R.anim.alpha_from_hold,
				R.anim.alpha_to_hold);
		// 初始化各项数值
		steps = 0;
		distanceKm = 0f;
		distanceMeters = 0;
		calories = 0;
		duration = "00:00:00";
		lastLatitude = 0.0;
		lastLongitude = 0.0;

		if (trackPoints != null)
			trackPoints.clear();

		distanceView.setText(String.valueOf(distanceKm));
		stepsView.setText(String.valueOf(steps));
		caloriesView.setText(String.valueOf(calories));
		timeView.setText(String.valueOf(duration));
		aMap.clear();
	}

	/**
	 * Checks only the GPS provider; network location being on does not count.
	 */
	private boolean isGpsEnabled() {
		LocationManager locationManager = (LocationManager) getActivity()
				.getSystemService(Context.LOCATION_SERVICE);
		return locationManager
				.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
	}

	/**
	 * 停止定位
	 */
	private void stopLocating() {
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
		// Nulled in every case, so that startLocating can create a fresh proxy.
		mLocationManagerProxy = null;
	}

	/**
	 * 注册接收广播 步数变化
	 */
	private void registerStepReceiver() {
		// Step counts arrive by local broadcast with this action; onDestroy unregisters the
		// receiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.action.mainactivity");
		broadcastManager.registerReceiver(stepReceiver, filter);
	}

	/**
	 * 获取用户线路运动路径轨迹
	 */
	private String buildRouteString() {
		// Joins points as longitude=latitude pairs separated by '-', e.g. (120.1, 30.2) then
		// (120.2, 30.3) gives "120.1=30.2-120.2=30.3". With no points the result is null, not an
		// empty string.
		StringBuilder lString = null;
		if (trackPoints.size() != 0) {
			lString = new StringBuilder("");
			for (TrackPoint lTrackPoint : (LinkedList<TrackPoint>) trackPoints) {
				lString.append(lTrackPoint.longitude);
				lString.append("=");
				lString.append(lTrackPoint.latitude);
				lString.append("-");
			}
			// Drops the trailing '-' after the last point; the list is non-empty here, so there is
			// one to drop.
			lString.deleteCharAt(lString.length() - 1);
			return lString.toString();
		}

		return null;
	}

	@Override
	public void onMapLoaded() {
		System.out.println("onMapLoaded");
		// Locating for the initial camera position starts only once the map has loaded.
		startLocating();

	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		// One successful fix, with error code 0, centres the camera at zoom 16 and drops a marker.
		// The proxy is then stopped, so this happens once per startLocating.
		if (aLocation != null
				&& aLocation.getAMapException().getErrorCode() == 0) {
			if (aMap != null) {
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
						new LatLng(aLocation.getLatitude(), aLocation
								.getLongitude()), 16));
			}
			// 添加一个标记
			aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
					.position(new LatLng(aLocation.getLatitude(), aLocation
							.getLongitude())).snippet("point").draggable(true));
			stopLocating();
		}
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		// Kept for locationCallback, which forwards fixes only while this listener is set.
		locationChangedListener = listener;
		// 启动运动服务
		Intent intent = new Intent(getActivity(), WalkingService.class);
		// The service gets this action whenever the map activates its location layer, which
		// setupLocationStyle triggers on start and on continue.
		intent.setAction("com.zwm.sport.action.start");
		getActivity().startService(intent);
	}

	@Override
	public void deactivate() {
		// Only the one-shot proxy is stopped; the stored listener stays.
		stopLocating();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// broadcastManager must exist before the receiver is registered and before any click sends
		// a command.
		broadcastManager = LocalBroadcastManager
				.getInstance(getActivity());
		registerStepReceiver();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must implement MonitorListener; otherwise attaching fails with
		// ClassCastException.
		try {
			activityListener = (MonitorListener) getActivity();
		} catch (Exception e) {
			throw new ClassCastException(activity.toString()
					+ " must implementmFragemt2ActivityListener");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 开始运动
		case R.id.start_sport_IButton:
			// Without GPS the run does not start; only the dialog is shown.
			if (!isGpsEnabled()) { // 判断GPS是否开启，没有开启，提示用户开启
				showGpsDialog(getActivity());
				break;
			}
			serviceIntent.setClass(getActivity(), WalkingService.class);
			getActivity().startService(serviceIntent);

			// Totals and track are reset and shown as zero before the start broadcast.
			sportRunning = true;
			distanceKm = 0f;
			distanceMeters = 0;
			steps = 0;
			calories = 0;
			trackPoints.clear();
			distanceView.setText(String.valueOf(distanceKm));
			stepsView.setText(String.valueOf(steps));
			caloriesView.setText(String.valueOf(calories));
			// notify start walking
			serviceIntent.setAction("com.action.walkingservice");
			serviceIntent.putExtra("com.zwm.cmd", 2);
			broadcastManager.sendBroadcast(serviceIntent);
			aMap.clear();
			startButton.setVisibility(View.GONE);
			runningLayout.setVisibility(View.VISIBLE);
			// Enabling the location layer here makes the map call activate, which starts the
			// service with the start action.
			setupLocationStyle();
			// 运动开始回调
			if (activityListener != null) {
				activityListener.onSportStart();
			}
			break;
		// 暂停运动
		case R.id.sport_pause_iButton:
			// The same button toggles. The first press pauses (service action pause, command 1);
			// the next press continues (service action jx, command 5) and reactivates the location
			// layer.
			if (!paused) {
				paused = true;
				pauseButton.setText(R.string.continu);
				// stop walking
				Intent intent = new Intent(getActivity(), WalkingService.class);
				intent.setAction("com.zwm.sport.action.pause");
				getActivity().startService(intent);
				// notify walking screen stop
				serviceIntent.setAction("com.action.walkingservice");
				serviceIntent.putExtra("com.zwm.cmd", 1);
				broadcastManager.sendBroadcast(serviceIntent);
				// 暂停运动回调
				if (activityListener != null) {
					activityListener.onSportPause();
				}
			} else {
				paused = false;
				pauseButton.setText(R.string.pause);
				setupLocationStyle();
				// resume walking
				Intent intent = new Intent(getActivity(), WalkingService.class);
				intent.setAction("com.zwm.sport.action.jx");
				getActivity().startService(intent);
				serviceIntent.setAction("com.action.walkingservice");
				serviceIntent.putExtra("com.zwm.cmd", 5);
				broadcastManager.sendBroadcast(serviceIntent);
				// 继续运动回调
				if (activityListener != null) {
					activityListener.onSportResume();
				}
			}
			break;
		// 停止运动
		case R.id.sport_finish_iButton:
			// Below the goal, the user must confirm; e.g. a goal of 6000 with 4500 steps shows
			// 4500 done and 1500 left, and FinishClickListener then calls stopRun. At or above the
			// goal, the run ends at once.
			if (steps < userProfile.getGoalSteps()) {
				new DialogBuilder(getActivity())
						.create()
						.setTitle(
								getResources().getString(
										R.string.goals_unfinished))
						.setMessage(
								new StringBuilder()
										.append(getResources().getString(
												R.string.goals_unfinished_msg))
										.append(steps)
										.append(getResources().getString(
												R.string.goals_unfinished_msg_title))
										.append((userProfile.getGoalSteps() - steps))
										.append(getResources()
												.getString(R.string.goals_unfinished_msg_title_end))
										.toString())
						.setPositiveButton(
								getResources().getString(R.string.finish),
								new FinishClickListener(this))
						.setNegativeButton(
								getResources().getString(R.string.cancel),
								new DismissClickListener(this)).show();
			} else {
				stopRun();
			}
			break;
		case R.id.back_point_ib:
			// Opens SportInfoActivity with the shared serviceIntent, so any extras left on it go
			// along.
			serviceIntent.setClass(getActivity(), SportInfoActivity.class);
			startActivity(serviceIntent);
			getActivity().overridePendingTransition(R.anim.alpha_from_hold,
					R.anim.alpha_to_hold);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps fields such as aMap, trackPoints and the helpers across
		// configuration changes while the view is rebuilt.
		this.setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Restores the three values saved in onSaveInstanceState before initViews reads them.
		if (savedInstanceState != null) {
			sportRunning = savedInstanceState.getBoolean("IsSportRunn");
			distanceKm = savedInstanceState.getFloat("distance_num");
			calories = savedInstanceState.getInt("calories");
		}
		/**
		 * 初始化布局
		 */
		rootView = inflater.inflate(R.layout.sport, container,
				false);
		mapView = (MapView) rootView.findViewById(R.id.map);
		// The map view must receive onCreate before initViews asks it for the map.
		mapView.onCreate(savedInstanceState);
		initViews();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onActivityCreated; the service stop that follows ignores any
		// exception.
		broadcastManager.unregisterReceiver(stepReceiver);
		// 停止服务
		try {
			serviceIntent.setClass(getActivity(), WalkingService.class);
			getActivity().stopService(serviceIntent);
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The retained fragment gets a new map view with each view, so the old one ends here.
		mapView.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SportFragment");
		mapView.onPause();
		walkAnimation.stop();
		// Unbinds what onResume bound, so the service callback stays attached only while the
		// fragment is resumed.
		getActivity().unbindService(serviceConnection);
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SportFragment");
		mapView.onResume();
		walkAnimation.start();
		sendResumeCommand();
		// Binding hands the service to serviceConnection, which registers locationCallback.
		getActivity().bindService(new Intent(getActivity(), WalkingService.class),
				serviceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
		// Only these three totals are saved; steps and duration are static and survive within the
		// process.
		outState.putBoolean("IsSportRunn", sportRunning);
		outState.putFloat("distance_num", distanceKm);
		outState.putInt("calories", calories);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	private BroadcastReceiver stepReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String lAction = intent.getAction();
			// Reads the step count from the broadcast. A missing key yields 0; a missing extras
			// bundle throws inside the try and leaves steps unchanged.
			if ("com.action.mainactivity".equals(lAction)) {
				Bundle bundle = intent.getExtras();
				try {
					steps = bundle.getInt("com.zwm.steps");
					stepsView.setText(String.valueOf(steps));
				} catch (Exception e) {
				}

			}
		}
	};

	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			// The binder is a WalkingBinder; locationCallback is then registered on the service
			// for fixes and elapsed time.
			walkingService = ((WalkingBinder) binder).getService();
			walkingService.setLocationCallback(locationCallback);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			if (walkingService != null) {
				walkingService.removeLocationCallback(locationCallback);
			}
			walkingService = null;
		}
	};

	LocationCallback locationCallback = new LocationCallback() {

		@Override
		public void onLocationUpdate(AMapLocation aLocation) {
			Log.e(TAG, "Speed:" + aLocation.getSpeed());
			float distance = 0f;
			// Fixes are ignored while the map's location layer is inactive, and a zero latitude
			// counts as no fix.
			if (locationChangedListener != null && aLocation != null
					&& aLocation.getLatitude() != 0) {
				locationChangedListener.onLocationChanged(aLocation);
				// First fix of the run: only the start marker is placed, and no distance is added.
				if (lastLatitude == 0.0 && lastLongitude == 0.0) {
					// 添加一个标记
					aMap.addMarker(new MarkerOptions()
							.anchor(0.5f, 0.5f)
							.position(new LatLng(aLocation.getLatitude(),
									aLocation.getLongitude()))
							.title("Start")
							.icon(BitmapDescriptorFactory
									.fromBitmap(BitmapFactory.decodeResource(
											getResources(),
											R.drawable.location_start)))
							.snippet("point").draggable(true));
				} else {
					distance += AMapUtils.calculateLineDistance(new LatLng(lastLatitude, lastLongitude), 
									new LatLng(aLocation.getLatitude(), aLocation.getLongitude()));
					// Metres add up unrounded; the kilometres shown are rounded to two decimals.
					// For example, 1234 m gives 1.23, and three segments of 4 m give 0.01.
					distanceMeters += distance;
					distanceKm = (float) Math.round(distanceMeters / 10) / 100;
					// Calories are recomputed only after more than 10 steps and once the rounded
					// distance is nonzero.
					if (steps > 10 && distanceKm != 0.0f) {
						distanceView.setText(String.valueOf(distanceKm));
						// Here duration becomes whole minutes, hours times 60 plus minutes, with
						// seconds dropped; e.g. "00:30:15" gives 30.
						int time = 0;
						try {
							if (duration != null) {
								String[] temp = duration.split(":");
								time = Integer.parseInt(temp[0]) * 60
										+ Integer.parseInt(temp[1]);
							}
						} catch (Exception e1) {
						}

						// Calories are weight times minutes times a rate: 0.1 for way 1 and 0.18
						// for way 2; other ways keep the previous value. The ceiling then applies:
						// weight 60 for 30 minutes on way 1 gives 180, but 2.5 km caps it at 60 ×
						// 2.5 × 1.036 = 155.4, so 155 is shown.
						if (userProfile.getSportWay() == 1) {
							calories = (int) (Double.valueOf(userProfile.getWeight()) * time * 0.1);
						} else if (userProfile.getSportWay() == 2) {
							calories = (int) (Double.valueOf(userProfile.getWeight()) * time * 0.18);
						}
						// 按距离计算的卡路里上限
						maxCalories = (int) (Double.valueOf(userProfile
								.getWeight()) * distanceKm * 1.036);
						if (calories >= maxCalories) {
							calories = maxCalories;
						}
						caloriesView.setText(String.valueOf(calories));
					}
					// 画实际线路线
					if (steps > 0) {
						// Once steps have been counted, each segment from the previous fix to this
						// one is drawn, and the camera follows the newest fix.
						aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
								new LatLng(aLocation.getLatitude(),
										aLocation.getLongitude()), 16));
						polyline = aMap
								.addPolyline(new PolylineOptions()
										.add(new LatLng(lastLatitude,
												lastLongitude),
												new LatLng(

														aLocation.getLatitude(),
														aLocation
																.getLongitude()))
										.geodesic(true).color(Color.BLUE));
					}
				}
				// Position and track are updated for every accepted fix, even when no segment was
				// drawn.
				lastLatitude = aLocation.getLatitude();
				lastLongitude = aLocation.getLongitude();
				// address is static, so the last fix's address stays readable from other classes.
				address = aLocation.getAddress();

				lastPoint = new TrackPoint();
				lastPoint.latitude = lastLatitude;
				lastPoint.longitude = lastLongitude;
				trackPoints.add(lastPoint);
			}

		}

		@Override
		public void onStepTimeUpdate(String aDuration) {
			// The service reports elapsed time as H:M:S text. It is stored, shown, and announced
			// with the step-time broadcast through serviceIntent.
			duration = aDuration;
			timeView.setText(duration);

			serviceIntent.setAction("com.action.steptime");
			broadcastManager.sendBroadcast(serviceIntent);
		}

	};

	/**
	 * One accepted fix in the run's track; toString gives a readable form.
	 */
	private class TrackPoint {
		public double latitude;
		public double longitude;

		@Override
		public String toString() {
			return "lLatitude:" + this.latitude + " lLongtitude:"
					+ this.longitude;
		}

	}
}
