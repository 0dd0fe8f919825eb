package com.veldetor.dada.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * 歌曲播放列表项的点击事件监听器
 */
class MusicListItemClickListener implements OnItemClickListener {

	final Music_list activity;

	MusicListItemClickListener(Music_list activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked row position is passed to the selection toggle.
		activity.toggleSelection(position);
	}
}
