/*
 * Handles taps on song rows. In edit mode a tap toggles that row's selection. Otherwise the tap
 * sends play commands to the service by broadcast and updates MusicFragment's shared playback
 * state.
 */
package com.veldetor.dada.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.veldetor.dada.R;

class MusicItemClickListener implements AdapterView.OnItemClickListener {
    final MusicFragment fragment;

    MusicItemClickListener(MusicFragment musicFragment) {
        fragment = musicFragment;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (MusicFragment.editMode) {
            fragment.toggleSelect(i);
        } else {
            // Tapping the current row sends "replaying" first, then pauses or resumes.
            if (MusicFragment.currentIndex == i) {
                Intent localIntent1 = new Intent();
                localIntent1.setAction("com.mzb.dada.services.DadaService");
                localIntent1.putExtra("play", "replaying");
                localIntent1.putExtra("id", i);
                fragment.getActivity().sendBroadcast(localIntent1);
                if (MusicFragment.isPlaying) {
                    fragment.pausePlayback();
                    fragment.playButton.setImageResource(R.drawable.button_play_normal);
                } else if (MusicFragment.currentIndex != -1) {
                    Intent localIntent2 = new Intent();
                    localIntent2.setAction("com.mzb.dada.services.DadaService");
                    localIntent2.putExtra("play", "playing");
                    localIntent2.putExtra("id", i);
                    fragment.getActivity().sendBroadcast(localIntent2);
                    fragment.playButton.setImageResource(R.drawable.button_pause_normal);
                    MusicFragment.isPlaying = true;
                }
            } else {
                // Tapping a different row starts that song with "play", makes it current and loads
                // its artwork. The redraw then moves the indicator to that row.
                Intent localIntent3 = new Intent();
                localIntent3.setAction("com.mzb.dada.services.DadaService");
                localIntent3.putExtra("play", "play");
                localIntent3.putExtra("id", i);
                fragment.getActivity().sendBroadcast(localIntent3);
                fragment.playButton.setImageResource(R.drawable.button_pause_normal);
                MusicFragment.currentIndex = i;
                fragment.updateAlbumArt();
                MusicFragment.isPlaying = true;
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
