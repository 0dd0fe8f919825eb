/*
 * Shows a centred progress dialog whose image spins. create() builds it with the progress style
 * and layout, and stores it in a static reference. Each window-focus change loads the rotate
 * animation with a linear interpolator and attaches it to the image.
 */
package com.veldetor.dada.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.veldetor.dada.R;

public class LoadingDialog extends Dialog {
	/**
	 * Holds the most recently created instance. Creating another replaces it.
	 */
	private static LoadingDialog current = null;
	private Context context = null;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public static LoadingDialog create(Context context) {
		current = new LoadingDialog(context, R.style.CustomProgressDialog);
		current.setContentView(R.layout.customprogressdialog);
		current.getWindow().getAttributes().gravity = Gravity.CENTER;
		return current;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The image is looked up on the static instance rather than on this one, so it belongs to
		// the dialog created last.
		if (current == null) {
			return;
		} else {
			ImageView imageView = (ImageView) current.findViewById(R.id.loadingImageView);
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
			animation.setInterpolator(new LinearInterpolator());
			imageView.setAnimation(animation);
		}
	}

}
