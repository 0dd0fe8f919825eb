package com.veldetor.dada.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 在线更新项的点击事件监听器
 */
class SetupUpdateClickListener implements OnClickListener {
	final Set_up activity;

	SetupUpdateClickListener(Set_up activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// With no settingsStore the click has no effect.
		if (null != activity.settingsStore) {
			activity.settingsStore.save();
		}
	}
}
