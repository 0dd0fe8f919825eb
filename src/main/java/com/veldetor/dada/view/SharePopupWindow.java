/*
 * A full-width popup inflated from a layout with four image options that share one click listener
 * given by the caller. It is focusable, uses a bottom animation style and has a background
 * drawable set. A touch listener on the content view dismisses the popup on a release above the
 * layout's bounds view.
 */
package com.veldetor.dada.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.veldetor.dada.R;

public class SharePopupWindow extends PopupWindow {
	/**
	 * Package-visible so that PopupTouchListener can find the bounds view inside it.
	 */
	View contentView;
	private ImageView firstOption = null;
	private ImageView secondOption = null;
	private ImageView thirdOption = null;
	private ImageView fourthOption = null;

	public SharePopupWindow(Activity context, View.OnClickListener clicker) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.dialog, null);
		firstOption = (ImageView) contentView.findViewById(R.id.history_iImageView);
		secondOption = (ImageView) contentView.findViewById(R.id.sport_history_iv);
		thirdOption = (ImageView) contentView.findViewById(R.id.stat_iv);
		fourthOption = (ImageView) contentView.findViewById(R.id.remote_self_iv);
		firstOption.setOnClickListener(clicker);
		secondOption.setOnClickListener(clicker);
		thirdOption.setOnClickListener(clicker);
		fourthOption.setOnClickListener(clicker);

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new BitmapDrawable());
		contentView.setOnTouchListener(new PopupTouchListener(this));
	}
}
