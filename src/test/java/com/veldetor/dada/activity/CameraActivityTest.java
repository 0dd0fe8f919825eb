package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.SurfaceHolder;

import com.veldetor.dada.R;
import com.veldetor.dada.util.CameraManager;
import com.veldetor.dada.view.CameraSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;

/** Remote photo: the shutter and the headset's photo key take pictures. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

	private static int pictures() {
		String[] names = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				"Camera").list();
		return names == null ? 0 : names.length;
	}

	/** The host creates the preview's surface. */
	private static void surfaceCreated(CameraActivity camera) {
		CameraSurfaceView view = (CameraSurfaceView) camera.findViewById(R.id.camera_surfaceview);
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(view)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	@Test
	public void shutterAndHeadsetKeyEachSaveAPicture() {
		CameraActivity camera = Robolectric.setupActivity(CameraActivity.class);
		surfaceCreated(camera);
		camera.findViewById(R.id.btn_shutter).performClick();
		assertEquals(1, pictures());

		// Main sends this when the headset's photo key is pressed.
		camera.sendBroadcast(new Intent("com.veldetor.takephoto"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, pictures());
	}

	@Test
	public void aFailedShotLetsTheNextPressTryAgain() {
		CameraActivity camera = Robolectric.setupActivity(CameraActivity.class);
		CameraManager.getInstance().closeCamera();
		camera.findViewById(R.id.btn_shutter).performClick();
		assertEquals(0, pictures());

		surfaceCreated(camera);
		camera.findViewById(R.id.btn_shutter).performClick();
		assertEquals(1, pictures());
	}

	@Test
	public void switchChangesTheCamera() {
		CameraActivity camera = Robolectric.setupActivity(CameraActivity.class);
		surfaceCreated(camera);
		int before = CameraManager.getInstance().getCameraId();
		camera.findViewById(R.id.change_cameratv).performClick();
		assertEquals(1 - before, CameraManager.getInstance().getCameraId());
		assertEquals(1 - before, org.robolectric.shadows.ShadowCamera.getLastOpenedCameraId());
	}
}
