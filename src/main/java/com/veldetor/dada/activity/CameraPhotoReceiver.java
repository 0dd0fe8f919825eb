/*
 * Starts one photo capture when the "com.veldetor.takephoto" broadcast arrives and ignores other
 * actions. canTakePhoto is cleared before takePicture, so further broadcasts do nothing until the
 * flag is true again.
 */
package com.veldetor.dada.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 相机广播接收类
 */
class CameraPhotoReceiver extends BroadcastReceiver {
	final CameraActivity activity;

	CameraPhotoReceiver(CameraActivity activity) {
		this.activity = activity;
	}

	// 广播接收
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.veldetor.takephoto".equals(action)) {
			if (activity.canTakePhoto) {// 能否拍照
				activity.canTakePhoto = false;// 在没有结束拍照之前无法开始下一次拍照

				activity.camera.takePicture();// 拍照
			}
		}
	}
}
