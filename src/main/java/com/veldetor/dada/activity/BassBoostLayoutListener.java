/*
 * Keeps BassBoostView lined up with an ImageView by copying the image's width, height, left and
 * top to it after layout.
 */
package com.veldetor.dada.activity;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.ImageView;

import com.veldetor.dada.view.BassBoostView;

/**
 * 布局完成时将图片的尺寸和位置同步到低音增强控件的监听器类
 */
class BassBoostLayoutListener implements OnGlobalLayoutListener {
	final Sound activity;
	private final ImageView imageView;
	private final BassBoostView bassBoostView;

	BassBoostLayoutListener(Sound activity, BassBoostView bassBoostView, ImageView imageView) {
		this.activity = activity;
		this.bassBoostView = bassBoostView;
		this.imageView = imageView;
	}

	@Override
	public void onGlobalLayout() {
		// This runs on every global layout pass, so the values are read again each time and follow
		// later size or position changes.
		bassBoostView.setViewSize(imageView.getWidth(), imageView.getHeight());
		bassBoostView.setViewLeft(imageView.getLeft());
		bassBoostView.setViewTop(imageView.getTop());
	}
}
