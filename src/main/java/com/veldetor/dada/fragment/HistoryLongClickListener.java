/*
 * Long-press handler for the sport history list. It shows a confirmation dialog whose OK button
 * deletes the pressed row through DeleteRecordClickListener and whose cancel button gets a
 * CancelDeleteClickListener.
 */
package com.veldetor.dada.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.veldetor.dada.R;
import com.veldetor.dada.view.DialogBuilder;

class HistoryLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final SportHistoryFragment fragment;
	
	HistoryLongClickListener(SportHistoryFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		new DialogBuilder(fragment.getActivity())
				.create()
				.setTitle(
						fragment.getResources().getString(R.string.whether_delete))
				.setMessage(
						fragment.getResources().getString(
								R.string.delete_confirm_message))
				.setPositiveButton(
						fragment.getResources().getString(R.string.ok),
						new DeleteRecordClickListener(this,position))
				.setNegativeButton(
						fragment.getResources().getString(R.string.cancel),
						new CancelDeleteClickListener(this)).show();
		// Returning true consumes the long press, so the row's normal item click does not fire as
		// well.
		return true;
	}

}
