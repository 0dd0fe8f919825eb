/*
 * Handles clicks for two views of the music fragment, told apart by view id: the list/delete
 * button and the lyrics area. The list button's action depends on MusicFragment.editMode and the
 * selected flags in MusicFragment.songs. The lyrics area opens the lyrics screen for
 * MusicFragment.currentIndex. Both screen launches use the same pull-up/push-down transition.
 */
package com.veldetor.dada.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.veldetor.dada.R;
import com.veldetor.dada.activity.Music_list;
import com.veldetor.dada.activity.Music_lyrics;

class ControlClickListener implements View.OnClickListener {
    final MusicFragment fragment;

    ControlClickListener(MusicFragment musicFragment) {
        fragment = musicFragment;
    }

    @Override
    public void onClick(View view) {
        Intent localIntent;
        switch (view.getId()) {
            // listButton doubles as delete in edit mode. With nothing selected, it shows a toast and
            // leaves edit mode; otherwise it opens the delete dialog. Outside edit mode, it opens
            // the song list.
            case R.id.add_sportmusic_ll:
                if (MusicFragment.editMode) {
                    // Counted afresh on each click from every song's selected flag.
                    int selectedCount = 0;
                    for (int i = 0; i < MusicFragment.songs.size(); i++) {
                        if (MusicFragment.songs.get(i).selected) {
                            selectedCount++;
                        }
                    }

                    if (selectedCount == 0) {
                        Toast.makeText(fragment.getActivity(), R.string.no_selected, Toast.LENGTH_SHORT).show();
                        fragment.exitEditMode();
                    } else {
                        // The dialog recounts the selection for its own message, and the redraw
                        // refreshes each row's check box.
                        fragment.showDeleteDialog();
                        fragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    localIntent = new Intent();
                    localIntent.setClass(fragment.getActivity(), Music_list.class);
                    fragment.startActivity(localIntent);
                    // Called right after startActivity so that this animation replaces the default
                    // transition.
                    fragment.getActivity().overridePendingTransition(R.anim.dada_animation_pull_up_in, R.anim.dada_animation_push_down_out);
                }
                break;
            case R.id.r_music:
                localIntent = new Intent();
                localIntent.setClass(fragment.getActivity(), Music_lyrics.class);
                // This may be -1 when no song is current; the lyrics screen receives the value as
                // is.
                localIntent.putExtra("id", MusicFragment.currentIndex);
                fragment.startActivity(localIntent);
                fragment.getActivity().overridePendingTransition(R.anim.dada_animation_pull_up_in, R.anim.dada_animation_push_down_out);
                break;
        }
    }
}
