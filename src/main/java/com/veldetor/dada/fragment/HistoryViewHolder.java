/*
 * Per-row cache of the time and value TextViews, kept as the row view's tag by HistoryAdapter.
 */
package com.veldetor.dada.fragment;

import android.widget.TextView;

class HistoryViewHolder {
		public TextView timeText;
		public TextView valueText;
		
		final HistoryAdapter adapter;
		HistoryViewHolder(HistoryAdapter adpater){
				this.adapter= adpater;
		}
	}
