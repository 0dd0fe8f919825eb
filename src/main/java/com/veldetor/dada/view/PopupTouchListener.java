package com.veldetor.dada.view;

import android.view.MotionEvent;
import android.view.View;

import com.veldetor.dada.R;

class PopupTouchListener implements View.OnTouchListener {
	final SharePopupWindow popup;

	PopupTouchListener(SharePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int popupTop = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int verticalPosition = (int) event.getY();
		// The popup closes on release above the bounds view. Every touch is consumed.
		if (event.getAction() == MotionEvent.ACTION_UP && verticalPosition < popupTop) {
			popup.dismiss();
		}
		return true;
	}
}
