/*
 * Stands in for the host's MediaStore (the "media" content provider), which Robolectric does not serve.
 * One SQLite table of files (with the audio columns that the music screens read); a query on
 * external/audio/media, video/media, images/media or file answers over the files of that kind,
 * with the caller's projection and selection.
 * Register it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
package com.veldetor.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Files.FileColumns;

/**
 * Keeps media rows in one in-memory SQLite table, setting and filtering media_type by the uri's
 * second path segment.
 */
public class MediaStoreProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT,"
                + " _size INTEGER, media_type INTEGER DEFAULT 0, title TEXT, title_key TEXT, artist TEXT, album TEXT,"
                + " album_id INTEGER, duration INTEGER, _display_name TEXT, is_music INTEGER)");
        return true;
    }

    /** The media type that a collection's uri stands for, or -1 for the whole Files collection. */
    private static int mediaType(Uri uri) {
        switch (uri.getPathSegments().get(1)) {
            case "audio": return FileColumns.MEDIA_TYPE_AUDIO;
            case "video": return FileColumns.MEDIA_TYPE_VIDEO;
            case "images": return FileColumns.MEDIA_TYPE_IMAGE;
            default: return -1;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (mediaType(uri) >= 0) {
            row.put(FileColumns.MEDIA_TYPE, mediaType(uri));
        }
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int type = mediaType(uri);
        if (type < 0) {
            return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
        }
        String where = FileColumns.MEDIA_TYPE + "=" + type + (selection == null ? "" : " AND (" + selection + ")");
        return db.query("files", projection, where, selectionArgs, null, null, sortOrder);
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Update and delete here change nothing and return 0 in this stub, unlike the platform
     * MediaStore, which changes the matching rows and returns their count.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
