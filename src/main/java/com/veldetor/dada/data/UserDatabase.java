/*
 * Wraps the SQLite user table opened through UserDatabaseHelper. open must be called before
 * insertUser or findUser, because database is null until then, and close releases the helper.
 * insertUser stores passwords as salted PBKDF2 strings, and checkPassword compares a typed
 * password against the stored text.
 */
package com.veldetor.dada.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class UserDatabase {

	private SQLiteDatabase database;
	private UserDatabaseHelper helper;
	private final Context context;

	public UserDatabase(Context context) {
		this.context = context;
	}

	public long insertUser(String name, String password) {
		ContentValues cv = new ContentValues();
		cv.put("username", name);
		cv.put("password", hashPassword(password, null));
		return database.insert("user", null, cv);
	}

	/**
	 * The password column holds "pbkdf2:" + salt + ":" + PBKDF2 hash (Base64), never the password.
	 * A null salt takes a new random one.
	 */
	static String hashPassword(String password, String salt) {
		// Sixteen random bytes Base64-encode to a 24-character salt. Its text bytes, not the raw
		// bytes, feed PBKDF2, so checkPassword can recompute the hash from the stored string. The
		// 256-bit key yields 32 hash bytes.
		if (salt == null) {
			byte[] random = new byte[16];
			new SecureRandom().nextBytes(random);
			salt = Base64.encodeToString(random, Base64.NO_WRAP);
		}
		try {
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
					new PBEKeySpec(password.toCharArray(), salt.getBytes(), 10000, 256)).getEncoded();
			return "pbkdf2:" + salt + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Checks a typed password against the password column. Rows written before hashing hold the
	 * password itself.
	 */
	public static boolean checkPassword(String password, String stored) {
		if (!stored.startsWith("pbkdf2:")) {
			return password.equals(stored);
		}
		// Seven is the length of pbkdf2:, and Base64 never contains a colon, so the last colon
		// separates the salt from the hash; the whole rebuilt string is then compared with the
		// stored one.
		String salt = stored.substring(7, stored.lastIndexOf(':'));
		return MessageDigest.isEqual(hashPassword(password, salt).getBytes(), stored.getBytes());
	}

	public Cursor findUser(String name) {
		// Runs a distinct query with the name bound as a parameter; the cursor is moved to its
		// first row and returned open for the caller to read and close.
		Cursor mCursor = database.query(true,
				"user", new String[] {
						"_id",
						"username",
						"password" }, "username=?", new String[] { name },
						null, null, null, null);
		if (mCursor != null && !mCursor.equals(null))
			mCursor.moveToFirst();
		if ((mCursor != null) && (mCursor.isClosed()))
			mCursor.close();
		return mCursor;
	}

	public UserDatabase open() {
		helper = new UserDatabaseHelper(this.context);
		database = helper.getWritableDatabase();
		return this;
	}

	public void close() {
		helper.close();
	}


}
