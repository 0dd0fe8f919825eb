/*
 * A click listener for the settings screen whose onClick is empty, so taps on the view it is
 * attached to have no effect.
 */
package com.veldetor.dada.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 设置项的点击事件监听器，不做任何处理
 */
class SetupEmptyClickListener implements OnClickListener {
	final Set_up activity;

	SetupEmptyClickListener(Set_up activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
	}
}
