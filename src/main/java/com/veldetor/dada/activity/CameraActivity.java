/*
 * Runs the full-screen photo screen: a CameraSurfaceView sized to the whole display, a shutter
 * button, a camera-switch control and a cancel control. The shared CameraManager singleton does
 * the camera work. This activity is its callback, so onPictureTaken re-enables the shutter after
 * each shot. A CameraPhotoReceiver for the com.veldetor.takephoto broadcast is registered in
 * onResume and unregistered in onPause, so it only listens while the screen is in front.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.application.DadaApplication;
import com.veldetor.dada.util.CameraCallback;
import com.veldetor.dada.util.CameraManager;
import com.veldetor.dada.util.ScreenUtils;
import com.veldetor.dada.view.CameraSurfaceView;
import com.umeng.analytics.MobclickAgent;

public class CameraActivity extends Activity implements View.OnClickListener,
		CameraCallback {

	private CameraSurfaceView preview = null;
	private ImageButton shutterButton = null;
	/**
	 * Screen aspect ratio set by adjustLayout; it stays -1 until onCreate has run that method, and
	 * switchCamera passes it to startPreview.
	 */
	private float previewRatio = -1f;

	private TextView cancelText = null;
	private TextView switchCameraText = null;

	CameraManager camera = null;
	/**
	 * Guards the shutter: a press clears it and only onPictureTaken sets it again, so presses made
	 * during a capture are ignored.
	 */
	boolean canTakePhoto = true;
	private DadaApplication application = null;

	private BroadcastReceiver receiver = new CameraPhotoReceiver(this);

	private void initViews() {
		application = (DadaApplication) getApplication();
		camera = CameraManager.getInstance();
		camera.setCallback(this);
		preview = (CameraSurfaceView) findViewById(R.id.camera_surfaceview);
		cancelText = (TextView) findViewById(R.id.takephoto_back_tv);
		switchCameraText = (TextView) findViewById(R.id.change_cameratv);

		shutterButton = (ImageButton) findViewById(R.id.btn_shutter);
		switchCameraText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
	}

	/**
	 * Stretches the preview to the full screen size in pixels and fixes the shutter at 80dp
	 * square, converted to pixels for this display's density.
	 */
	private void adjustLayout() {
		ViewGroup.LayoutParams params = preview.getLayoutParams();
		Point screenSize = ScreenUtils.getScreenSize(this);
		params.width = screenSize.x;
		params.height = screenSize.y;
		previewRatio = ScreenUtils.getScreenRatio(this);
		preview.setLayoutParams(params);

		ViewGroup.LayoutParams shutterParams = shutterButton.getLayoutParams();
		shutterParams.width = ScreenUtils.dpToPx(this, 80f);
		shutterParams.height = ScreenUtils.dpToPx(this, 80f);
		shutterButton.setLayoutParams(shutterParams);
	}

	// Toggles between the two cameras and restarts the preview.
	private void switchCamera() {
		int current = CameraManager.getInstance().getCameraId();
		// With camera ids 0 and 1, (current + 1) % 2 turns 0 into 1 and 1 into 0; the old camera
		// is closed before the new one is opened.
		int next = (current + 1) % 2;
		CameraManager.getInstance().closeCamera();
		CameraManager.getInstance().openCamera(this, null, next);
		CameraManager.getInstance().startPreview(preview.getSurfaceHolder(), previewRatio);
	}

	private IntentFilter createFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.veldetor.takephoto");
		return filter;
	}	
	
	private void exit() {
		finish();
		overridePendingTransition(R.anim.secondfadein, R.anim.secondfadeout);
	}
	
	@Override
	public void onCameraChanged() {
	}

	@Override
	public void onPictureTaken(boolean isSucceed) {
		// Whether or not this shot was saved, the next press tries again.
		this.canTakePhoto = true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		exit();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.change_cameratv:
			switchCamera();
			break;
		case R.id.btn_shutter:
			if (canTakePhoto) {
				canTakePhoto = false;
				camera.takePicture();
			}
			break;
		case R.id.takephoto_back_tv:
			exit();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_camera);
		initViews();
		adjustLayout();
		shutterButton.setOnClickListener(this);
		application.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != application) {
			application.removeActivity(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Paired with registerReceiver in onResume; unregistering a receiver that is not
		// registered throws, so both calls must stay in these matching lifecycle methods.
		unregisterReceiver(receiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		registerReceiver(receiver, createFilter());
	}

}
