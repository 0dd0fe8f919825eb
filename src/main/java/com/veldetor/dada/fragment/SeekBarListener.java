/*
 * Acts only when the user lets go of the seek bar. It broadcasts the chosen position on
 * "cn.com.karl.seekBar" and marks playback as running.
 */
package com.veldetor.dada.fragment;

import android.content.Intent;
import android.widget.SeekBar;

import com.veldetor.dada.services.DadaService;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MusicFragment fragment;

    SeekBarListener(MusicFragment musicFragment) {
        fragment = musicFragment;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // When DadaService holds no player, the seek broadcast is sent after a "playing" command
        // for currentIndex.
        if (DadaService.mediaPlayer != null) {
            fragment.seekBar.setProgress(bar.getProgress());
            Intent localIntent5 = new Intent("cn.com.karl.seekBar");
            localIntent5.putExtra("seekBarPosition", bar.getProgress());
            fragment.getActivity().sendBroadcast(localIntent5);
            MusicFragment.isPlaying = true;
        } else {
            fragment.seekBar.setProgress(bar.getProgress());
            Intent localIntent1 = new Intent();
            localIntent1.setAction("com.mzb.dada.services.DadaService");
            localIntent1.putExtra("play", "playing");
            localIntent1.putExtra("id", MusicFragment.currentIndex);
            fragment.getActivity().sendBroadcast(localIntent1);
            Intent localIntent2 = new Intent("cn.com.karl.seekBar");
            localIntent2.putExtra("seekBarPosition", bar.getProgress());
            fragment.getActivity().sendBroadcast(localIntent2);
            MusicFragment.isPlaying = true;
        }
    }
}
