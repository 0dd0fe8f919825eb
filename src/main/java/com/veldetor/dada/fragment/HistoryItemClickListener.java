/*
 * Opens HealthyfinishActivity for the tapped record, passing its stored values in a Bundle under
 * that activity's keys, then plays the slide-right transition.
 */
package com.veldetor.dada.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.veldetor.dada.R;
import com.veldetor.dada.activity.HealthyfinishActivity;
import com.veldetor.dada.model.Record;

import java.text.SimpleDateFormat;
import java.util.Locale;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
		final HistoryFragment fragment;
		HistoryItemClickListener(HistoryFragment fragment){
			this.fragment = fragment;
		}
		
		@Override
		public void onItemClick(AdapterView parent, View view, int position,
				long id) {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), HealthyfinishActivity.class);
			Bundle b = new Bundle();
			// title (HRV_value), name (Heart_rate) and extra (Mood) must hold numeric text,
			// because Integer.valueOf and Double.valueOf throw on null or non-numeric input.
			b.putInt(HealthyfinishActivity.HRV_VALUE,Integer.valueOf(((Record)fragment. records.get(position)).title));
			b.putInt(HealthyfinishActivity.HEART_RATE,Integer.valueOf(((Record)fragment. records.get(position)).name));
			b.putDouble(HealthyfinishActivity.HEART_MOOD,Double.valueOf(((Record)fragment. records.get(position)).extra));
			
			// Heart age is optional: a null path leaves HEART_AGE out of the bundle instead of
			// being parsed.
			if (((Record) fragment.records.get(position)).path != null) {
				b.putInt(HealthyfinishActivity.HEART_AGE, Integer.valueOf(((Record) fragment.records.get(position)).path));
			}
			b.putString(HealthyfinishActivity.ECG_DATA, ((Record)fragment. records.get(position)).note);
			// Only the date part of createdAt is sent, formatted as yyyy-MM-dd.
			String t = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(((Record)fragment. records.get(position)).createdAt);
			b.putString(HealthyfinishActivity.TIME_CONTENT, t);
			intent.putExtras(b);
			fragment.startActivity(intent);
			fragment.getActivity().overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);

		}
	}
