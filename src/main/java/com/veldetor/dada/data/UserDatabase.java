package com.veldetor.dada.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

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
		cv.put("password", password);
		return database.insert("user", null, cv);
	}

	public Cursor findUser(String name) {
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


}
