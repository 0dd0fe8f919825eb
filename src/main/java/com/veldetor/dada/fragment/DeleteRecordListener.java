/*
 * Deletes a record once the user confirms: it removes the heartrate row whose id is the record's
 * code, then drops the record at the same position from the shared list and refreshes the adapter.
 */
package com.veldetor.dada.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import com.veldetor.dada.model.Record;

class DeleteRecordListener implements View.OnClickListener {

	final HistoryItemLongClickListener parentListener;
	/**
	 * Captured when the dialog opened; it must still index the same record when OK is pressed.
	 */
	private final int position;
	
	DeleteRecordListener(HistoryItemLongClickListener parent,int position){
			this.parentListener = parent;
			this.position = position;
	}
	@Override
	public void onClick(View view) {
		
		SQLiteDatabase db = parentListener.fragment.dbHelper.getReadableDatabase();
		db.beginTransaction();

		try {
			db.delete("heartrate", "id=?",
					new String[] { String.valueOf(((Record)parentListener.fragment. records.get(position)).code) });

			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.i("dbtrace", "MainActivity:\u5220\u9664\u6570\u636e\u5e93\u5f02\u5e38");
			e.printStackTrace();
		}

		finally {
			db.endTransaction();
			db.close();
		}
		
		// The list entry is removed even when the database delete threw, because the catch only
		// logs the error.
		parentListener.fragment. records.remove(position);
		parentListener.fragment. adapter.notifyDataSetChanged();
	
	}
	
	
}
