/*
 * A plain ImageView with no added behaviour, which can be created in code or inflated from a
 * layout.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The album cover on the music tab.
 */
public class Ialbum_ImageView extends ImageView {

	public Ialbum_ImageView(Context context) {
		super(context);
	}

	public Ialbum_ImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
