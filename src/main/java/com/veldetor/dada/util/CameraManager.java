/*
 * Keeps at most one open android.hardware.Camera for the whole app, reached through a singleton
 * that is created on first use. openCamera always closes the previous camera first. startPreview
 * then picks a preview size and attaches a surface. takePicture returns the JPEG asynchronously to
 * onPictureTaken, which saves it, restarts the preview and reports through the CameraCallback.
 * Every method that needs a camera checks for null first, so while the camera is closed they do
 * nothing or report a failed picture.
 */
package com.veldetor.dada.util;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The one camera of the remote-photo screen: opens a camera by id, shows its preview and saves each
 * picture as a JPEG under DCIM/Camera.
 */
public class CameraManager implements Camera.PictureCallback {

	/**
	 * Created on the first getInstance call, which is synchronized so that two threads cannot
	 * create two instances.
	 */
	private static CameraManager instance = null;

	private Camera camera = null;
	/**
	 * Kept after closeCamera, so the surface can reopen the same camera by this id.
	 */
	private int cameraId = 0;
	/**
	 * There is only one listener: setCallback replaces the previous one, and null silences every
	 * report.
	 */
	private CameraCallback callback = null;

	public static synchronized CameraManager getInstance() {
		if (instance == null) {
			instance = new CameraManager();
		}
		return instance;
	}

	public void setCallback(CameraCallback callback) {
		this.callback = callback;
	}

	public int getCameraId() {
		return cameraId;
	}

	/**
	 * Opens camera id (0 = back, 1 = front). A camera that cannot be opened leaves no camera, so the
	 * next picture reports a failure. previewCallback, when not null, gets the preview frames.
	 */
	public void openCamera(Context context, Camera.PreviewCallback previewCallback, int id) {
		// Releasing first means each open starts with no camera held. A failed open below then
		// leaves camera null rather than the old camera.
		closeCamera();
		cameraId = id;
		try {
			camera = Camera.open(id);
			if (previewCallback != null) {
				camera.setPreviewCallback(previewCallback);
			}
		} catch (RuntimeException e) {
			Log.e("CameraManager", "cannot open camera " + id, e);
			camera = null;
		}
		// Called whether or not the open succeeded.
		if (callback != null) {
			callback.onCameraChanged();
		}
	}

	/**
	 * Shows the preview in holder, at the supported preview size whose width/height is closest to
	 * ratio (the screen's long side over its short side; ratio <= 0 keeps the camera's size).
	 */
	public void startPreview(SurfaceHolder holder, float ratio) {
		if (camera == null) {
			return;
		}
		try {
			Camera.Parameters parameters = camera.getParameters();
			List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
			Camera.Size best = null;
			if (ratio > 0 && sizes != null) {
				for (Camera.Size size : sizes) {
					// Example: for ratio 1.78 with sizes 640x480 (1.33) and 1280x720 (1.78),
					// 1280x720 is chosen. On a tie the earlier size stays, because the comparison
					// is strict.
					if (best == null || Math.abs((float) size.width / size.height - ratio)
							< Math.abs((float) best.width / best.height - ratio)) {
						best = size;
					}
				}
			}
			if (best != null) {
				parameters.setPreviewSize(best.width, best.height);
				camera.setParameters(parameters);
			}
			// A fixed 90-degree turn, applied whatever the device's rotation or the lens.
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			Log.e("CameraManager", "cannot start the preview", e);
		}
	}

	/** Takes a picture; onPictureTaken(boolean) follows once it is saved (or not). */
	public void takePicture() {
		if (camera == null) {
			if (callback != null) {
				callback.onPictureTaken(false);
			}
			return;
		}
		try {
			// No shutter or raw callbacks are passed, so only the JPEG arrives, in onPictureTaken.
			camera.takePicture(null, null, this);
		} catch (RuntimeException e) {
			Log.e("CameraManager", "cannot take a picture", e);
			if (callback != null) {
				callback.onPictureTaken(false);
			}
		}
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		// data may be null; savePicture then returns false.
		boolean saved = savePicture(data);
		// Taking a picture stops the preview.
		camera.startPreview();
		if (callback != null) {
			callback.onPictureTaken(saved);
		}
	}

	private boolean savePicture(byte[] data) {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				"Camera");
		if (data == null || (!dir.isDirectory() && !dir.mkdirs())) {
			return false;
		}
		// The stamp has millisecond precision and uses Locale.US, so pictures taken in quick
		// succession get distinct names with ASCII digits.
		String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date())
				+ ".jpg";
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(dir, name));
			out.write(data);
			return true;
		} catch (IOException e) {
			Log.e("CameraManager", "cannot save " + name, e);
			return false;
		} finally {
			if (out != null) {
				try {
					// A failure to close is ignored, and the value already returned is kept.
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public void closeCamera() {
		if (camera != null) {
			// The preview callback is cleared before release, so no frame arrives for a released
			// camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
