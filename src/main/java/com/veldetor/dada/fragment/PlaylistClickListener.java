/*
 * Deletes every selected song from the shared MusicFragment.songs list, then points currentIndex
 * at the song whose title is shown. If no remaining song has that title, it clears the display,
 * sets the index to -1 and stops and releases the shared player. Finally it leaves edit mode,
 * saves the list, broadcasts the index to the service and stores it under "musicid".
 */
package com.veldetor.dada.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.widget.Toast;

import com.veldetor.dada.R;
import com.veldetor.dada.model.Song;
import com.veldetor.dada.services.DadaService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PlaylistClickListener implements View.OnClickListener
{
	final MusicFragment owner;
	PlaylistClickListener(MusicFragment owner) { this.owner = owner;}

	@Override
	public void onClick(View view)
    {
		// Removing through the iterator avoids a ConcurrentModificationException while walking the
		// list.
		Iterator it = MusicFragment.songs.iterator();    
    	while(it.hasNext()){                                   
    	    if(((Song)it.next()).selected){
    	        it.remove();
    	    }
    	}   
		Toast.makeText(owner.getActivity(), R.string.delete_succeed, Toast.LENGTH_SHORT).show();
		List<String> results = new ArrayList<String>();
		// If several songs share the shown title, the last match sets currentIndex.
		for (int j = 0; j < MusicFragment.songs.size(); ++j) {
			if (owner.titleView.getText().equals(MusicFragment.songs.get(j).getTitle())) {
				MusicFragment.currentIndex = j;
			}
			results.add(MusicFragment.songs.get(j).getTitle());
		}
		if (!results.contains(owner.titleView.getText())) {
			owner.titleView.setText("");
			owner.artistView.setText("");
			MusicFragment.currentIndex = -1;
			if (DadaService.mediaPlayer != null) {
				DadaService.mediaPlayer.stop();
				DadaService.mediaPlayer.release();
				DadaService.mediaPlayer = null;
				MusicFragment.isPlaying = false;
				SharedPreferences sp = owner.getActivity().getSharedPreferences("musicid", Context.MODE_PRIVATE);
				Editor editor = sp.edit();
				editor.clear();
				editor.commit();
			}
		}
		owner.exitEditMode();
		owner.saveSongs();
		Intent i = new Intent();
		i.setAction("com.mzb.dada.services.DadaService");
		i.putExtra("play", "lMusics_id");
		i.putExtra("id", MusicFragment.currentIndex);
		owner.getActivity().sendBroadcast(i);
		// Preferences are cleared before the index is written, so -1 is stored when the shown song
		// was deleted.
		SharedPreferences sp = owner.getActivity().getSharedPreferences("musicid", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.clear();
		editor.putInt("musicid", MusicFragment.currentIndex);
		editor.commit();
    }
}
