/*
 * Handles the music picker's buttons: all and inverse change the songs' selected flags, back
 * leaves them, and add saves the selection to preferences and closes the screen.
 */
package com.veldetor.dada.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.veldetor.dada.R;

class MusicListClickListener implements View.OnClickListener{
	final Music_list musicList;
	
	MusicListClickListener(Music_list _musicList){
		musicList = _musicList;
	}
	
	@Override
	public void onClick(View view) {
		int i = 0;
		switch(view.getId()){
		case R.id.add:
			i = 0;
			for(int j=0; j<musicList.songs.size(); j++){
    			if(musicList.songs.get(j).selected){
    				i++;
    			}
    		}
    		// With nothing selected, a toast is shown and the saved list is left untouched.
    		if(i==0){
    			Toast.makeText(musicList, R.string.music_zero, Toast.LENGTH_SHORT).show();
    			break;
    		}
    		SharedPreferences musicPreference =musicList.getSharedPreferences("add_music", Context.MODE_PRIVATE);
    		SharedPreferences.Editor musicEditor= musicPreference.edit();
    		// Clearing first makes the saved set exactly the current selection; titles are both
    		// key and value, so two songs with the same title collapse into one entry.
    		musicEditor.clear();
    		
    		for(i=0; i<musicList.songs.size(); i++){
    			if(musicList.songs.get(i).selected){
    				musicEditor.putString(musicList.songs.get(i).getTitle(), musicList.songs.get(i).getTitle());
    			}
    		}			
    		musicEditor.commit();
    		musicList.onBackPressed();
    		break;
		case R.id.all:
			for(i=0;i<musicList.songs.size();i++){
                   musicList.songs.get(i).selected = true;
               }
			// notifyDataSetChanged makes the adapter rebind every visible checkbox to the new
			// flags.
			musicList.adapter.notifyDataSetChanged();
			break;
		case R.id.inverse:
			for(i=0; i<musicList.songs.size(); i++){
     			if(musicList.songs.get(i).selected){
     				musicList.songs.get(i).selected = false;
     			}else{
     				musicList.songs.get(i).selected = true;
     			}
     		}
			musicList.adapter.notifyDataSetChanged();
			break;
		case R.id.musicbackId:
			musicList.onBackPressed();
			break;
		}
	}

}
