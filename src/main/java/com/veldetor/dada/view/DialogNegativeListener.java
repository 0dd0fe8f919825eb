/*
 * Wraps the caller's listener for the negative button: on click, it runs that listener first and
 * then dismisses the builder's dialog.
 */
package com.veldetor.dada.view;

import android.view.View;

class DialogNegativeListener implements View.OnClickListener {
	final DialogBuilder builder;
	private final android.view.View.OnClickListener listener;

	DialogNegativeListener(DialogBuilder builder, android.view.View.OnClickListener listener) {
		this.builder = builder;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		listener.onClick(view);
		builder.dialog.dismiss();
	}
}
