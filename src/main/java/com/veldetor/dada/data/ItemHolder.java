/*
 * Holds one history row's icon, value and time views, stored on the row as its tag.
 */
package com.veldetor.dada.data;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
	
	final RecordAdapter owner;
	
	ItemHolder(RecordAdapter owner) {
		this.owner = owner;
	}
	
	ImageView icon;
	TextView valueText;
	TextView timeText;

}
