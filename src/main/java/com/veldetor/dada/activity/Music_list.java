/*
 * Lists the device's audio tracks so the user can tick some of them. onCreate first copies titles,
 * artists and ids from the media store into three parallel arrays, then takes the song list from
 * MusicScanner. The adapter, the click listener and the item-click listener are each built with
 * this activity, and toggleSelection flips one song's selected flag and redraws the list. The
 * analytics agent is told of each pause and resume.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.model.MusicScanner;
import com.veldetor.dada.model.Song;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class Music_list extends Activity {

	ListView songList;
	List<Song> songs;
	private int[] songIds = null;
	private String[] titles = null;
	private String[] artists = null;
	TextView selectAllView = null;
	TextView inverseView = null;
	Button addButton = null;
	ImageButton backImageButton = null;
	private boolean active = true;
	/**
	 * Column order matters because loadSongs reads by position: index 0 is the title, 2 the artist
	 * and 3 the id. Inserting or moving an entry shifts those reads.
	 */
	String[] columns = { MediaStore.Audio.AudioColumns.TITLE,
			MediaStore.Audio.AudioColumns.DURATION,
			MediaStore.Audio.AudioColumns.ARTIST,

			MediaStore.Audio.AudioColumns._ID,
			MediaStore.Audio.AudioColumns.DISPLAY_NAME,
			MediaStore.Audio.AudioColumns.DATA,
			MediaStore.Audio.AudioColumns.ALBUM_ID };

	/**
	 * Queries external audio sorted by title key and copies each row into songIds, titles and
	 * artists at the same index, so entry i of all three describes one track. An empty result
	 * gives arrays of length zero and the loop never runs.
	 */
	private void loadSongs() {
		String query = MediaStore.Audio.Media.TITLE_KEY;
		String order = query;
		ContentResolver cr = getContentResolver();
		Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				columns, null, null, order);
		// Without a media store there is no cursor, and the arrays stay unset.
		if (cursor == null) {
			return;
		}
		// The cursor starts before the first row, so this move puts it on row 0 and makes the
		// loop's first read valid; each pass then advances one row.
		cursor.moveToFirst();
		songIds = new int[cursor.getCount()];
		artists = new String[cursor.getCount()];
		titles = new String[cursor.getCount()];
		for (int i = 0; i < cursor.getCount(); i++) {
			songIds[i] = cursor.getInt(3);
			titles[i] = cursor.getString(0);
			artists[i] = cursor.getString(2);
			cursor.moveToNext();
		}
		cursor.close();
	}

	/**
	 * Built during field initialisation with this activity, before onCreate runs; onCreate
	 * attaches it to the list view.
	 */
	BaseAdapter adapter = new MusicListAdapter(this);

	View.OnClickListener clickListener = new MusicListClickListener(this);
	/**
	 * Flips the selected flag of the song at position in songs, then notifies the adapter so the
	 * row is drawn again. position must be a valid index into songs.
	 */
	final void toggleSelection(int position) {
		songs.get(position).selected = !songs.get(position).selected;
		int count = 0;
		for (int i = 0; i < songs.size(); i++) {
			if (songs.get(i).selected)
				count++;
		}

		adapter.notifyDataSetChanged();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_local_addmusic_track);
		loadSongs();
		songs = MusicScanner.queryMp3Songs(getApplicationContext());
		backImageButton = (ImageButton) findViewById(R.id.musicbackId);
		backImageButton.setOnClickListener(clickListener);
		addButton = (Button) findViewById(R.id.add);
		addButton.setOnClickListener(clickListener);
		selectAllView = (TextView) findViewById(R.id.all);
		selectAllView.setOnClickListener(clickListener);
		inverseView = (TextView) findViewById(R.id.inverse);
		inverseView.setOnClickListener(clickListener);
		songList = (ListView) findViewById(R.id.listview_local_music);
		songList.setAdapter(adapter);
		songList.setOnItemClickListener(new MusicListItemClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
