/*
 * Counts files and totals their sizes per category by querying the external MediaStore with
 * aggregate columns. The results go into CategoryInfo objects keyed by FileCategory.
 * scanAllCategories first zeroes every displayed category. It then queries the audio, video and
 * image tables for the media categories, and the general files table with a category-specific
 * selection for the rest. Selections match either a path suffix or MIME types taken from
 * MimeTypes.
 */
package com.dalnovan.file.category;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import android.util.Log;

import com.dalnovan.file.mime.MimeTypes;

import java.util.HashMap;
import java.util.Iterator;

public class FileCategoryHelper {

	private Context context;

	private static String apkExtension = "apk";
	private static String mtzExtension = "mtz";
	
	private static String[] archiveExtensions = new String[] { "zip", "rar" };

	public static HashMap categoryLabels = new HashMap();
	/**
	 * Maps each category except Custom to a fixed int; the static block below fills it.
	 */
	public static HashMap categoryIcons = new HashMap();

	private FileCategory category;
	/**
	 * One CategoryInfo per category, created on first set and then updated in place.
	 */
	private HashMap categoryInfos = new HashMap();
	
	static {
		categoryIcons.put(FileCategory.All, 2131034144);
		categoryIcons.put(FileCategory.Music, 2131034145);
		categoryIcons.put(FileCategory.Video, 2131034146);
		categoryIcons.put(FileCategory.Picture,
				2131034147);
		categoryIcons.put(FileCategory.Theme, 2131034148);
		categoryIcons.put(FileCategory.Doc, 2131034149);
		categoryIcons.put(FileCategory.Zip, 2131034150);
		categoryIcons.put(FileCategory.Apk, 2131034151);
		categoryIcons.put(FileCategory.Other, 2131034152);
		categoryIcons
				.put(FileCategory.Favorite, 2131034153);
	}
	
	public static FileCategory[] displayCategories = new FileCategory[] {
			FileCategory.Music, FileCategory.Video, FileCategory.Picture,
			FileCategory.Theme, FileCategory.Doc, FileCategory.Zip,
			FileCategory.Apk, FileCategory.Other };
	

	public FileCategoryHelper(Context context) {
		this.context = context;
		this.category = FileCategory.All;
	}

	/**
	 * Returns a WHERE clause, or null for no filter. Music, Video and Picture rely on their own
	 * table instead, and scanAllCategories never queries Other. SQLite LIKE ignores ASCII case, so
	 * '%.apk' also matches .APK.
	 */
	private String buildSelection(FileCategory fc) {
		String selection = null;
		switch (fc) {
		case Other:
			break;
		case Doc:
			selection = buildMimeSelection();
			break;
		case Theme:
			selection = FileColumns.DATA + " LIKE '%." + mtzExtension + "'";
			break;
		case Zip:
			selection = "(" + FileColumns.MIME_TYPE + " == '" + MimeTypes.zipMimeType + "')";
			break;
		case Apk:
			selection = FileColumns.DATA + " LIKE '%." + apkExtension + "'";
			break;
		}
		return selection;
	}

	/**
	 * Creating on first use and overwriting afterwards keeps one CategoryInfo object per category
	 * across rescans.
	 */
	private void setCategoryInfo(FileCategory fc, long count, long size) {
		CategoryInfo info = (CategoryInfo) categoryInfos.get(fc);
		if (info == null) {
			info = new CategoryInfo(this);
			categoryInfos.put(fc, info);
		}
		info.count = count;
		info.size = size;
	}

	private boolean queryCategory(FileCategory fc, Uri uri) {
		boolean result = false;
		// COUNT(*) and SUM(_size) make the provider return one summary row rather than one row per
		// file.
		String[] columns = new String[] { "COUNT(*)", "SUM(_size)", };
		Cursor cursor = context.getContentResolver().query(uri, columns,
				buildSelection(fc), null, null);
		if (cursor == null) {
			Log.e("FileCategoryHelper", "fail to query uri:" + uri);
		} else {
			// Only a returned row updates the info, and only then is the result true.
			if (cursor.moveToNext()) {
				setCategoryInfo(fc, cursor.getLong(0), cursor.getLong(1));
				Log.v("FileCategoryHelper", "Retrieved " + fc.name()
						+ " info >>> count:" + cursor.getLong(0) + " size:"
						+ cursor.getLong(1));
				cursor.close();
				result = true;
			}
		}

		return result;
	}

	/**
	 * Builds an OR of equality tests; for example, two types give (mime_type=='x') OR
	 * (mime_type=='y'). The delete cuts everything after the last closing parenthesis.
	 */
	private String buildMimeSelection(){
		StringBuilder mimeSelection = new StringBuilder();
		Iterator itr = MimeTypes.mimeTypes.iterator();
		while(itr.hasNext()){
			mimeSelection.append("(" + FileColumns.MIME_TYPE + "==" + "'" + (String)itr.next() + "') OR ");
		}
		// drop the trailing " OR "
		mimeSelection.delete(mimeSelection.lastIndexOf(")") + 1, mimeSelection.length());
		return mimeSelection.substring(0);
	}

	/**
	 * Zeroing first means a failed or empty query leaves a count and size of 0 rather than an old
	 * value. Other stays 0 because it is never queried.
	 */
	public void scanAllCategories() {
		for (FileCategory fc : displayCategories) {
			setCategoryInfo(fc, 0, 0);
		}
		Uri uri = MediaStore.Audio.Media.getContentUri("external");
		queryCategory(FileCategory.Music, uri);
		uri = MediaStore.Video.Media.getContentUri("external");
		queryCategory(FileCategory.Video, uri);
		uri = MediaStore.Images.Media.getContentUri("external");
		queryCategory(FileCategory.Picture, uri);
		uri = MediaStore.Files.getContentUri("external");
		queryCategory(FileCategory.Theme, uri);
		queryCategory(FileCategory.Doc, uri);
		queryCategory(FileCategory.Zip, uri);
		queryCategory(FileCategory.Apk, uri);
	}
}
