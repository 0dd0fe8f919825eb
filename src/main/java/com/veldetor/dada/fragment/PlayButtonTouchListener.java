/*
 * Drives the play button by touch. On press it shows the pressed image for the current state. On
 * release it pauses, resumes the current song, or starts song 0, in the same way as
 * MusicFragment.togglePlayback.
 */
package com.veldetor.dada.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.veldetor.dada.R;

class PlayButtonTouchListener implements View.OnTouchListener {
    final MusicFragment fragment;

    PlayButtonTouchListener(MusicFragment musicFragment) {
        fragment = musicFragment;
    }

    public boolean onTouch(View view, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Log.i("mzb", "按下");
            if (MusicFragment.isPlaying) {
                fragment.playButton.setImageResource(R.drawable.button_pause_pressed);
            } else {
                fragment.playButton.setImageResource(R.drawable.button_play_pressed);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            Log.i("mzb", "抬起");
            // These are the same three cases as togglePlayback; with no songs and no current
            // index, nothing is sent.
            if (MusicFragment.isPlaying) {
                fragment.pausePlayback();
                fragment.playButton.setImageResource(R.drawable.button_play_normal);
            } else {
                if (MusicFragment.currentIndex != -1) {
                    Intent localIntent2 = new Intent();
                    localIntent2.setAction("com.mzb.dada.services.DadaService");
                    localIntent2.putExtra("play", "playing");
                    localIntent2.putExtra("id", MusicFragment.currentIndex);
                    fragment.getActivity().sendBroadcast(localIntent2);
                    fragment.playButton.setImageResource(R.drawable.button_pause_normal);
                    MusicFragment.isPlaying = true;
                } else if ((MusicFragment.songs.size() > 0) && (MusicFragment.currentIndex == -1)) {
                    Intent localIntent1 = new Intent();
                    localIntent1.setAction("com.mzb.dada.services.DadaService");
                    localIntent1.putExtra("play", "playing");
                    localIntent1.putExtra("id", 0);
                    fragment.getActivity().sendBroadcast(localIntent1);
                    fragment.playButton.setImageResource(R.drawable.button_pause_normal);
                    MusicFragment.isPlaying = true;
                    MusicFragment.currentIndex = 0;
                }
                // Only the non-playing branch redraws the list, so the indicator row shows once
                // playback starts from song 0.
                fragment.adapter.notifyDataSetChanged();
            }

        }
        // Returning false leaves the event unconsumed; actions other than ACTION_DOWN and
        // ACTION_UP, including cancel, change nothing.
        return false;
    }
}
