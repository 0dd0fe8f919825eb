/*
 * Opens the Login screen from the register screen. The register screen is not finished, so back
 * returns to it.
 */
package com.veldetor.dada.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 跳转到登录页面的点击事件监听器类
 */
class LoginLinkClickListener implements OnClickListener {
	final RegisterActivity activity;

	LoginLinkClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(activity, Login.class);
		activity.startActivity(intent);
	}
}
