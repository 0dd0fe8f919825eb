/*
 * Checks that a press of the on-screen shutter and a press of the headset's photo key each add one
 * picture to the DCIM/Camera folder, and that switching moves to the other camera. pictures counts
 * the files saved there. surfaceCreated calls the preview's surface callbacks by hand, because the
 * camera only takes a shot once it has a surface. For the headset path, Main must run first so it
 * can link to the headset before the key is pressed.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Environment;
import android.view.SurfaceHolder;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.headset.HeadsetStandIn;
import com.veldetor.dada.util.CameraManager;
import com.veldetor.dada.view.CameraSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.time.Duration;

/** Remote photo: the shutter and the headset's photo key take pictures. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

	private static int pictures() {
		// list returns null while the folder does not exist, and that case counts as zero
		// pictures.
		String[] names = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				"Camera").list();
		return names == null ? 0 : names.length;
	}

	/** The host creates the preview's surface. */
	private static void surfaceCreated(CameraActivity camera) {
		CameraSurfaceView view = (CameraSurfaceView) camera.findViewById(R.id.camera_surfaceview);
		// Robolectric creates no real surface, so every callback registered on the fake holder is
		// called directly, as the host would call it.
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(view)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	@Test
	public void shutterAndHeadsetKeyEachSaveAPicture() throws InterruptedException {
		HeadsetStandIn headset = HeadsetStandIn.install(RuntimeEnvironment.getApplication());
		// With the headset's MAC saved and 500 ms of looper time, Main links to the headset before
		// the camera screen opens.
		new PrefsStore(RuntimeEnvironment.getApplication(), "veldetor_dada_saveUser").setHeadsetMac(HeadsetStandIn.ADDRESS);
		Robolectric.buildActivity(Main.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		CameraActivity camera = Robolectric.setupActivity(CameraActivity.class);
		surfaceCreated(camera);
		camera.findViewById(R.id.btn_shutter).performClick();
		assertEquals(1, pictures());

		// Pictures are named by the millisecond, and a real second shot never comes within the same one.
		Thread.sleep(2);
		// The first argument 2 is the photo key; 10 ms of looper time lets the key event reach the
		// camera.
		headset.pressKey(2, 0, 0, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertEquals(2, pictures());
	}

	@Test
	public void aFailedShotLetsTheNextPressTryAgain() {
		CameraActivity camera = Robolectric.setupActivity(CameraActivity.class);
		// Closing the camera before the first press makes that shot fail; the count staying at 0
		// shows nothing was written.
		CameraManager.getInstance().closeCamera();
		camera.findViewById(R.id.btn_shutter).performClick();
		assertEquals(0, pictures());

		// A new surfaceCreated call restores the camera, and the next press must save a picture,
		// so the failed press has not left the shutter blocked.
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
		// Ids 0 and 1 swap through 1 - before, so 0 becomes 1 and 1 becomes 0; the shadow's last
		// opened id shows the new camera was actually opened.
		assertEquals(1 - before, CameraManager.getInstance().getCameraId());
		assertEquals(1 - before, org.robolectric.shadows.ShadowCamera.getLastOpenedCameraId());
	}
}
