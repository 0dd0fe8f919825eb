/*
 * Fills a Robolectric MediaStore provider with nine files, runs scanAllCategories and checks the
 * count and size line it logs for each category. The assertions match whole log messages, so any
 * change to their wording breaks the test.
 */
package com.dalnovan.file.category;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.veldetor.host.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The README's example: count and size of the files of each category, from the MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class FileCategoryHelperTest {

	/**
	 * Inserts one row with the path, MIME type and size into the given MediaStore content URI.
	 */
	private void add(ContentResolver resolver, Uri uri, String path, String mime, long size) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Files.FileColumns.DATA, path);
		values.put(MediaStore.Files.FileColumns.MIME_TYPE, mime);
		values.put(MediaStore.Files.FileColumns.SIZE, size);
		resolver.insert(uri, values);
	}

	@Test
	public void scanAllCategoriesCountsEachCategory() {
		// Registered under the MediaStore authority, so the app's resolver reaches this provider
		// for every MediaStore URI below.
		MediaStoreProvider mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		Application app = RuntimeEnvironment.getApplication();
		ContentResolver resolver = app.getContentResolver();
		Uri files = MediaStore.Files.getContentUri("external");
		add(resolver, MediaStore.Audio.Media.getContentUri("external"), "/sdcard/Music/a.mp3", "audio/mpeg", 3000);
		add(resolver, MediaStore.Audio.Media.getContentUri("external"), "/sdcard/Music/b.mp3", "audio/mpeg", 4000);
		add(resolver, MediaStore.Video.Media.getContentUri("external"), "/sdcard/Movies/c.mp4", "video/mp4", 90000);
		add(resolver, MediaStore.Images.Media.getContentUri("external"), "/sdcard/DCIM/d.jpg", "image/jpeg", 500);
		// This row has no MIME type, so only its path tells the file apart.
		add(resolver, files, "/sdcard/e.mtz", null, 700);
		add(resolver, files, "/sdcard/f.pdf", "application/pdf", 200);
		add(resolver, files, "/sdcard/g.txt", "text/plain", 20);
		add(resolver, files, "/sdcard/h.zip", "application/zip", 1000);
		add(resolver, files, "/sdcard/i.apk", "application/vnd.android.package-archive", 5000);

		new FileCategoryHelper(app).scanAllCategories();
		mediaStore.shutdown();

		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FileCategoryHelper")) {
			// Echoes each logged line to the test output, where it can be inspected.
			System.out.println(item.msg);
			lines.add(item.msg);
		}
		// Sizes add up per category: 3000 + 4000 = 7000 for music, and the PDF and the text file
		// give 200 + 20 = 220 for documents.
		assertTrue(lines.contains("Retrieved Music info >>> count:2 size:7000"));
		assertTrue(lines.contains("Retrieved Video info >>> count:1 size:90000"));
		assertTrue(lines.contains("Retrieved Picture info >>> count:1 size:500"));
		assertTrue(lines.contains("Retrieved Theme info >>> count:1 size:700"));
		assertTrue(lines.contains("Retrieved Doc info >>> count:2 size:220"));
		assertTrue(lines.contains("Retrieved Zip info >>> count:1 size:1000"));
		assertTrue(lines.contains("Retrieved Apk info >>> count:1 size:5000"));
	}
}
