/*
 * Caches the name and address text views of one device row, so a recycled row needs no
 * findViewById.
 */
package com.veldetor.dada.activity;

import android.widget.TextView;

/**
 * 适配器数据封装类
 */
 class DeviceViewHolder {  
    final DeviceListAdapter adapter;

    DeviceViewHolder(DeviceListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView addressView;  
    TextView nameView;  
}
