package com.veldetor.dada.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class MusicScanner {

	/**
	 * Returns a Song for each MediaStore audio row whose display name ends in mp3, with rows
	 * sorted by the IS_MUSIC column. Returns an empty list if the resolver or the query cursor is
	 * null or no row matches.
	 */
	public static List<Song> queryMp3Songs(Context context) {
		List<Song> songs = new ArrayList<Song>();
		songs.clear();
		ContentResolver resolver = context.getContentResolver();
		if (resolver != null) {
			Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
					MediaStore.Audio.Media.IS_MUSIC);
			if (cursor == null) {
				return songs;
			}
			if (cursor.moveToFirst()) {
				do {
					Song song = new Song();
					int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
					String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
					String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
					// The "<unknown>" placeholder is replaced with a display label before it is
					// stored.
					if ("<unknown>".equals(artist)) {
						artist = "未知艺术家";
					}
					String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
					long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
					long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
					long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
					String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
					// The suffix test below is case-sensitive, so a name ending in "MP3" is
					// skipped.
					String displayName = cursor.getString(cursor
							.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
					// only files whose display name ends in "mp3" are kept; a row without a name is skipped
					if (displayName != null && displayName.endsWith("mp3")) {
						// Fields are copied only for matching rows. A Song built for a
						// non-matching row is dropped.
						song.setSongId(id);
						song.setTitle(title);
						song.setArtist(artist);
						song.setAlbum(album);
						song.setAlbumId(albumId);
						song.setSize(size);
						song.setDuration(duration);
						song.setPath(path);
						song.setDisplayName(displayName);
						songs.add(song);
					}
				} while (cursor.moveToNext());
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return songs;
	}
}
