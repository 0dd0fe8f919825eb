/*
 * Backs the sound-effect list with the activity's effectNames list. The count, items and row IDs
 * come straight from that list, and each ID equals its position. Rows are recycled: a row is
 * inflated only when none is offered, and its title view is kept in a ViewHolder tag so reused
 * rows skip the lookup.
 */
package com.veldetor.dada.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldetor.dada.R;

class SoundEffectAdapter extends BaseAdapter {

    final Sound_effect activity;

    SoundEffectAdapter(Sound_effect activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.effectNames.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.effectNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if(convertView == null) {
            convertView = LayoutInflater.from(activity.getApplicationContext())
                    .inflate(R.layout.soundlist_item, null);
            mHolder = new ViewHolder(this);
            mHolder.textView = (TextView)convertView.findViewById(R.id.sound_title);
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder)convertView.getTag();
        }

        // The title is set on every call because a recycled row still shows the name it held
        // before.
        mHolder.textView.setText(activity.effectNames.get(position));
        return convertView;
    }
}
