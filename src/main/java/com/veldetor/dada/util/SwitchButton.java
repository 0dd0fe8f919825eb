/*
 * Adds no behaviour to Switch; the two constructors let it be created in code or inflated from a
 * layout with its attributes.
 */
package com.veldetor.dada.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The on/off switch of the daily alarm row. Switch is a CompoundButton, so setChecked, like a tap,
 * tells the OnCheckedChangeListener when the state changes.
 */
public class SwitchButton extends Switch {

	public SwitchButton(Context context) {
		super(context);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
