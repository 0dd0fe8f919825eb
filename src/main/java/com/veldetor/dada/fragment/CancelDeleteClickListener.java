/*
 * Negative-button handler for the delete confirmation dialog that HistoryLongClickListener builds;
 * it keeps a reference to that listener.
 */
package com.veldetor.dada.fragment;

import android.view.View;

class CancelDeleteClickListener implements View.OnClickListener{
	
	final HistoryLongClickListener listener;
	
	CancelDeleteClickListener(HistoryLongClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(View arg0) {
		
	}

}
