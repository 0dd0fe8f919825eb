/*
 * Feeds Music_list's songs into its list view, one row per song with title, artist and a checkbox
 * showing the song's selected flag.
 */
package com.veldetor.dada.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veldetor.dada.R;

class MusicListAdapter extends BaseAdapter {
	final Music_list musicList;
	
	MusicListAdapter(Music_list _musicList){
		musicList = _musicList;
	}
	
	@Override
	public int getCount() {
		return musicList.songs.size();
	}

	@Override
	public Object getItem(int position) {
		return musicList.songs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id follows the slot, not the song.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MusicListViewHolder holder;
		
		// Rows are recycled: a new row is inflated only when the list offers none, and the holder
		// kept in its tag spares the findViewById lookups on reuse.
		if(convertView==null){
			convertView = LayoutInflater.from(musicList.getApplicationContext()).inflate(R.layout.list_local_addmusic_item, null);
			holder = new MusicListViewHolder(this);
			
			holder.titleView = (TextView) convertView.findViewById(R.id.textview_music_title);
			holder.artistView = (TextView) convertView.findViewById(R.id.textview_music_singer);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.track_popup_menu);
			convertView.setTag(holder);
		}else{
			holder = (MusicListViewHolder) convertView.getTag();
		}
		holder.artistView.setText(musicList.songs.get(position).getArtist());
		holder.titleView.setText(musicList.songs.get(position).getTitle());
		// The checkbox only mirrors selected; MusicListClickListener changes the flags and then
		// calls notifyDataSetChanged to rebind.
		holder.checkBox.setChecked(musicList.songs.get(position).selected);
		
		return convertView;
	}

}
