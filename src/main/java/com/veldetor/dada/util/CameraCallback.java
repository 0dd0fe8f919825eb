package com.veldetor.dada.util;

/**
 * What CameraManager tells the camera screen.
 */
public interface CameraCallback {

	/** Another camera was opened (openCamera). */
	void onCameraChanged();

	/** A picture was taken and saved as a JPEG (true), or could not be (false). */
	void onPictureTaken(boolean isSucceed);
}
