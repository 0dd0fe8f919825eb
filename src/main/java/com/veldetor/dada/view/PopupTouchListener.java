package com.veldetor.dada.view;

import android.view.MotionEvent;
import android.view.View;

import com.veldetor.dada.R;

class PopupTouchListener implements View.OnTouchListener {
	final SharePopupWindow popup;

	PopupTouchListener(SharePopupWindow popup1) {
		popup = popup1;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		int heightOfPopupBounds = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int verticalPosition = (int) motionevent.getY();
		// Action 1 is ACTION_UP, so the popup closes on release above the bounds view. Every touch
		// is consumed.
		if (motionevent.getAction() == 1 && verticalPosition < heightOfPopupBounds) {
			popup.dismiss();
		}
		return true;
	}
}
