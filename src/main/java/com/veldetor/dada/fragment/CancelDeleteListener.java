/*
 * Cancel handler for the delete confirmation dialog; its click does nothing, so the record stays.
 */
package com.veldetor.dada.fragment;

import android.view.View;

class CancelDeleteListener implements View.OnClickListener {
		final HistoryItemLongClickListener parentListener;
		
		CancelDeleteListener(HistoryItemLongClickListener parent) {
			this.parentListener = parent;
		}

		@Override
		public void onClick(View view) {

		}

	}
