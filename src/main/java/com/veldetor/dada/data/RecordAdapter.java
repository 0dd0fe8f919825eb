/*
 * Feeds SportRecord items to a list. Each row shows a walk or run icon, the step count, and either
 * a recent label or the clock time. replaceRecords swaps in a whole new list and notifies the list
 * view, and getView reuses row views through an ItemHolder kept as the view tag.
 */
package com.veldetor.dada.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.model.SportRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RecordAdapter extends BaseAdapter {
	
	private Context context = null;
	private ArrayList records = null;
	
	public RecordAdapter(Context context) {
		this.context = context;
		records = new ArrayList();
	}
	
	public SportRecord getRecord(int position) {
		// getItemId returns the position itself, so this is a direct index into records.
		return (SportRecord) records.get((int) getItemId(position));
	}
	
	/**
	 * Formats in the device's default time zone as 24-hour HH:mm:ss; if formatting throws, null is
	 * returned.
	 */
	public String formatTime(long milis) {
		String time = null;
		Date date = new Date(milis);
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		try {
			time = format.format(date);
		} catch (Exception e) {
		}
		return time;
	}
	
	public void clearRecords() {
		records.clear();
	}
	
	public void replaceRecords(ArrayList newRecords) {
		records.clear();
		if (null != newRecords) {
			records.addAll(newRecords);
		}
		notifyDataSetChanged();
	}	
	
	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parrentView) {
		ItemHolder holder = null;		
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.main_sport_history_item, parrentView, false);
			holder = new ItemHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.sport_way_iv);
			holder.valueText = (TextView) view.findViewById(R.id.history_main_step_count_tv);
			holder.timeText = (TextView) view.findViewById(R.id.history_current_time_tv);			
			view.setTag(holder);
		} else {
			holder = (ItemHolder) view.getTag();
		}
			
		// Sport way 1 uses the walk icon and 2 the run icon; other values set no background.
		if (getRecord(position).getSportWay() == 1) {
			holder.icon.setBackgroundResource(R.drawable.history_walk);
		} else if (getRecord(position).getSportWay() == 2) {
			holder.icon.setBackgroundResource(R.drawable.history_run);
		}
		holder.valueText.setText(String.valueOf(getRecord(position).getSteps()));
		
		// A record within 15 minutes either way (900000 ms) reads as recent. A record 10 minutes
		// old gives 600000 and qualifies; one 20 minutes old shows its clock time instead.
		long deltaTime = System.currentTimeMillis() - getRecord(position).getTimestamp();
		if (Math.abs(deltaTime) <= 1000 * 60 * 15) {
			holder.timeText.setText(context.getResources().getString(R.string.recent_detect));
		} else {
			holder.timeText.setText(formatTime(getRecord(position).getTimestamp()));
		}
		
		return view;
	}

}
