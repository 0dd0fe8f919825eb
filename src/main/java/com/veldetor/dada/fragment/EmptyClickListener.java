/*
 * Click listener tied to a MusicFragment whose onClick does nothing, so taps on the views it is
 * set on have no effect.
 */
package com.veldetor.dada.fragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final MusicFragment owner;
	EmptyClickListener(MusicFragment owner) { this.owner = owner;}

	@Override
	public void onClick(View view) {
		// nothing
	}
}
