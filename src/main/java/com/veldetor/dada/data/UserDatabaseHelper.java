/*
 * SQLiteOpenHelper for user.db at schema version 1. onCreate builds the user table on first open,
 * with an autoincrement _id beside the two text columns.
 */
package com.veldetor.dada.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the local account database, whose table user holds (username, password) as UserDatabase
 * reads and writes them.
 */
class UserDatabaseHelper extends SQLiteOpenHelper {

	UserDatabaseHelper(Context context) {
		// The framework compares version 1 with the stored version to decide whether onUpgrade
		// runs.
		super(context, "user.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// username has no UNIQUE constraint, so duplicates are kept out only by callers that look
		// the name up before inserting.
		db.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, password TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
