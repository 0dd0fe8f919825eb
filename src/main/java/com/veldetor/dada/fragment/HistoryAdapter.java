/*
 * Adapter over HistoryFragment.records that reads the list on every call, so changes show after
 * notifyDataSetChanged; each row shows a record's time of day and its name field, which
 * loadRecords fills from the Heart_rate column.
 */
package com.veldetor.dada.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.model.Record;

	class HistoryAdapter extends BaseAdapter {

		final HistoryFragment fragment;

		HistoryAdapter(HistoryFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public int getCount() {
			return fragment.records.size();
		}

		@Override
		public Object getItem(int position) {
			return fragment.records.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are list positions, not database ids, so they shift whenever a record is
			// removed.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			HistoryViewHolder holder;
			// A row is inflated only when there is no recycled view; the holder stored as its tag
			// spares the findViewById calls when the row is reused.
			if (convertView == null) {
				convertView = LayoutInflater.from(fragment.getActivity()).inflate(
						R.layout.main_history_item, null);
				holder = new HistoryViewHolder(this);

				holder.timeText = (TextView) convertView
						.findViewById(R.id.time);
				holder.valueText = (TextView) convertView
						.findViewById(R.id.history_heartate);

				convertView.setTag(holder);
			} else {
				holder = (HistoryViewHolder) convertView.getTag();

			}

			long time = ((Record) fragment.records.get(position)).createdAt.getTime();

			holder.timeText.setText(fragment.formatTime(time));
			holder.valueText
					.setText(((Record) fragment.records.get(position)).name);

			return convertView;
		}

	}
