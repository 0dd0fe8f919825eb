/*
 * A long press on a history row opens a confirmation dialog; OK passes the row's position to
 * DeleteRecordListener, and Cancel goes to CancelDeleteListener.
 */
package com.veldetor.dada.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.veldetor.dada.R;
import com.veldetor.dada.view.DialogBuilder;

class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
		
		final HistoryFragment fragment;
		
		HistoryItemLongClickListener(HistoryFragment fragment){
			this.fragment = fragment;
		}

		@Override
		public boolean onItemLongClick(AdapterView parent, View view,
				int position, long id) {

			new DialogBuilder(fragment.getActivity())
			

					.create()
					.setTitle(
							fragment.getResources().getString(R.string.reminder))
					.setMessage(
							fragment.getResources().getString(R.string.dd_r))
					.setPositiveButton(
							fragment.getResources().getString(
									R.string.ok),
							new DeleteRecordListener(this,position))
					.setNegativeButton(
							fragment.getResources().getString(
									R.string.cancel), new CancelDeleteListener(this)).show();

			// Returning true consumes the long press, so the row's ordinary item click does not
			// also fire.
			return true;
		}

	}
