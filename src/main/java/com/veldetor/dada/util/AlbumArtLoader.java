/*
 * Builds a MediaStore content URI for a song's cover, opens it and decodes it into a Bitmap. When
 * nothing decodes it falls back to the bundled default picture or to null.
 */
package com.veldetor.dada.util;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.veldetor.dada.R;

import java.io.InputStream;

/**
 * Reads a song's cover from the MediaStore.
 */
public class AlbumArtLoader {

	/**
	 * albumId below 0 reads the art embedded in the song itself, otherwise the album's art. When
	 * there is none, the default cover if allowDefault, else null.
	 */
	public static Bitmap loadArtwork(Context context, long songId, long albumId, boolean allowDefault) {
		// A negative albumId appends songId and albumart to the media path, for example
		// 15/albumart. Otherwise albumId is appended to the albumart path.
		Uri uri = albumId < 0
				? Uri.parse("content://media/external/audio/media/" + songId + "/albumart")
				: ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			try {
				Bitmap bm = BitmapFactory.decodeStream(in);
				if (bm != null) {
					return bm;
				}
			} finally {
				// The finally block closes the stream even when the decoded bitmap has already
				// been returned.
				in.close();
			}
		} catch (Exception e) {
			// no art for this song
		}
		// Reached when opening throws, for example because there is no art, or when decoding gives
		// null.
		return allowDefault ? BitmapFactory.decodeResource(context.getResources(), R.drawable.music_) : null;
	}
}
