/*
 * Confirm button of the clear-all-data dialog. It reads the Set_up screen's dbHelper at click
 * time, so a helper set after construction is still used.
 */
package com.veldetor.dada.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 清除所有数据对话框的确定按钮：清空心率与运动记录
 */
class SetupClearDataClickListener implements OnClickListener {
	final Set_up activity;

	SetupClearDataClickListener(Set_up activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// With no dbHelper the click has no effect.
		if (null != activity.dbHelper) {
			activity.dbHelper.clearAll();
		}
	}
}
