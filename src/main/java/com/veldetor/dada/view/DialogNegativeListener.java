package com.veldetor.dada.view;

import android.view.View;

/**
 * Runs the caller's listener first, then dismisses; the listener must be non-null.
 */
class DialogNegativeListener implements View.OnClickListener {
	final DialogBuilder builder;
	private final android.view.View.OnClickListener listener;

	DialogNegativeListener(DialogBuilder builder1, android.view.View.OnClickListener onclicklistener) {
		builder = builder1;
		listener = onclicklistener;
	}

	@Override
	public void onClick(View view) {
		listener.onClick(view);
		builder.dialog.dismiss();
	}
}
