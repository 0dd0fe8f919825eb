/*
 * Ties the shared CameraManager to this surface's lifetime, so the camera is open only while the
 * surface exists.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.veldetor.dada.util.CameraManager;
import com.veldetor.dada.util.ScreenUtils;

/**
 * The camera preview: opens the current camera and starts its preview when the surface appears,
 * and closes the camera when the surface goes.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	private SurfaceHolder surfaceHolder;

	public CameraSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
	}

	public SurfaceHolder getSurfaceHolder() {
		return surfaceHolder;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		CameraManager camera = CameraManager.getInstance();
		// Reopens the last id, so a lens chosen earlier stays chosen. Opening must come first,
		// because startPreview does nothing without a camera.
		camera.openCamera(getContext(), null, camera.getCameraId());
		camera.startPreview(holder, ScreenUtils.getScreenRatio(getContext()));
	}

	/**
	 * A change of size neither restarts the preview nor picks a new preview size.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Releases the camera whenever the surface goes; the next surfaceCreated opens it again.
		CameraManager.getInstance().closeCamera();
	}
}
