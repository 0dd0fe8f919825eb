/*
 * Works like SetupEmptyClickListener: onClick is empty and the stored activity is never read.
 */
package com.veldetor.dada.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 什么都不做的点击事件监听器类
 */
class SetupNoopClickListener implements OnClickListener {
	final Set_up activity;

	SetupNoopClickListener(Set_up activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
	}
}
