package com.veldetor.dada.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.veldetor.dada.R;

/**
 * 恢复出厂设置项的点击事件监听器
 */
class SetupResetClickListener implements OnClickListener {
	final Set_up activity;

	SetupResetClickListener(Set_up activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 将耳机设备地址清空
		activity.userStore.setHeadsetMac(null);
		// Read back after clearing. A null address switches the label to the unbounded
		// prompt.
		String macAddress = activity.userStore.getHeadsetMac();
		if (null == macAddress) {
			activity.accountView.setText(activity.getResources().getString(
					R.string.unbounded));
		}
		// bleController may be null, and then reset is skipped.
		if (null != activity.bleController) {
			activity.bleController.reset();
		}
	}
}
