/*
 * Click listener for the default single button: it only dismisses the builder's dialog.
 */
package com.veldetor.dada.view;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final DialogBuilder builder;

	DialogDismissListener(DialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View view) {
		builder.dialog.dismiss();
	}
}
