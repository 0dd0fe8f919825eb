/*
 * Caches one list row's title, artist and checkbox views so MusicListAdapter can rebind recycled
 * rows.
 */
package com.veldetor.dada.activity;

import android.widget.CheckBox;
import android.widget.TextView;

class MusicListViewHolder{
	final MusicListAdapter adapter;
	
	public TextView titleView;
	public TextView artistView;
	public CheckBox checkBox;
	
	MusicListViewHolder(MusicListAdapter adapter){
		this.adapter = adapter;
	}
}
