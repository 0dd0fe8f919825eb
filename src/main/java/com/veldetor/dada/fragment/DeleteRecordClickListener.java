/*
 * Positive-button handler for the delete dialog: it removes the record at a fixed list position
 * from veldetor_sport_table, then from the fragment's list and adapter.
 */
package com.veldetor.dada.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import com.veldetor.dada.model.SportRecord;

class DeleteRecordClickListener implements View.OnClickListener {

	final HistoryLongClickListener listener;

	/**
	 * Index into fragment.records, captured when the long press happened.
	 */
	private final int position;

	DeleteRecordClickListener(HistoryLongClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		SQLiteDatabase database = listener.fragment.dbHelper
				.getReadableDatabase();
		database.beginTransaction();
		try {
			// Only this session is deleted, matched by its start time (sport_currenttime).
			database.delete("veldetor_sport_table",
					"sport_currenttime=?", new String[] { String
							.valueOf(((SportRecord) listener.fragment.records
									.get(position)).getTimestamp()) });
			// Without this call, endTransaction rolls the delete back.
			database.setTransactionSuccessful();
		} catch (Exception e) {
			Log.i("mzb", "MainActivity:删除数据库异常");
			e.printStackTrace();
		} finally {
			database.endTransaction();
			database.close();
		}

		// This runs after the finally block, whether or not the database delete succeeded.
		listener.fragment.records.remove(position);
		listener.fragment.adapter.replaceRecords(listener.fragment.records);
		listener.fragment.adapter.notifyDataSetChanged();

	}

}
