/*
 * Adapts the static MusicFragment.songs list to the song list view, one row per song. It reads
 * edit mode and the current index each time a row is drawn. Rows are recycled through ViewHolder
 * tags, and the fragment calls notifyDataSetChanged whenever selection, edit mode or the current
 * song changes.
 */
package com.veldetor.dada.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veldetor.dada.R;

class MusicAdapter extends BaseAdapter {
    final MusicFragment fragment;

    MusicAdapter(MusicFragment fragment1) {
        super();
        fragment = fragment1;
    }

    public int getCount() {
        return MusicFragment.songs.size();
    }

    public Object getItem(int i) {
        return MusicFragment.songs.get(i);
    }

    public long getItemId(int i) {
        // The row id is just the position.
        return i;
    }


    //对模板进行定制
    public View getView(int i, View view, ViewGroup viewgroup) {
        ViewHolder viewholder;
        // Child views are looked up only for a newly inflated row. A recycled row carries its
        // holder in its tag, so both branches leave viewholder set.
        if (view == null) {
            view = LayoutInflater.from(fragment.getActivity().getApplicationContext()).inflate(R.layout.list_sportmusic_item, null);
            viewholder = new ViewHolder(this);
            viewholder.indicator = view.findViewById(R.id.play_indicator);
            viewholder.artistView = (TextView) view.findViewById(R.id.textview_music_singer);
            viewholder.titleView = (TextView) view.findViewById(R.id.textview_music_title);
            viewholder.durationView = (TextView) view.findViewById(R.id.song_total_time);
            viewholder.checkBox = (CheckBox) view.findViewById(R.id.track_popup_menu);
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) view.getTag();
        }
        viewholder.titleView.setText(MusicFragment.songs.get(i).getTitle());
        viewholder.artistView.setText(MusicFragment.songs.get(i).getArtist());
        // The song duration is milliseconds narrowed to int and shown as mm:ss by the fragment.
        viewholder.durationView.setText(fragment.formatDuration((int) MusicFragment.songs.get(i).getDuration()));

        // Every bound row sets both check box and indicator visibility, so a recycled row never
        // keeps the state of its previous position.
        if (MusicFragment.editMode) {
            viewholder.checkBox.setVisibility(View.VISIBLE);
            viewholder.checkBox.setChecked(MusicFragment.songs.get(i).selected);
        } else {
            viewholder.checkBox.setVisibility(View.GONE);
        }
        if (MusicFragment.currentIndex == i) {
            viewholder.indicator.setVisibility(View.VISIBLE);
        } else {
            viewholder.indicator.setVisibility(View.GONE);
        }
        return view;
    }

}
