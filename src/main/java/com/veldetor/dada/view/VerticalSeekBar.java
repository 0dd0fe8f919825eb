/*
 * Makes a horizontal SeekBar work sideways in three ways. It swaps width and height when measuring
 * and sizing, and rotates the canvas before the base draws. It also replaces touch handling with
 * its own, which maps the touch's y to progress and reports tracking to the listener it keeps.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn and dragged bottom-to-top: the bottom is 0 and the top is max.
 */
public class VerticalSeekBar extends SeekBar {

	public VerticalSeekBar(Context context) {
		super(context);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The base lays out its track along the first size, so that size must be the view's
		// height.
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.rotate(-90);
		// After the -90 degree turn the drawing would sit above the view. Shifting by the height
		// brings it back, so the base's left end lands at the bottom.
		canvas.translate(-getHeight(), 0);
		super.onDraw(canvas);
	}

	/** Sets the progress and moves the thumb to it at once. */
	public synchronized void setProgressAndThumb(int progress) {
		setProgress(progress);
		// Rerunning the size step with the current size makes the base place the thumb again for
		// the new progress.
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			onStartTrackingTouch();
			setFromY(event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			setFromY(event.getY());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setFromY(event.getY());
			onStopTrackingTouch();
			break;
		}
		return true;
	}

	/**
	 * The listener is kept here because the tracking events are sent from this class.
	 */
	private OnSeekBarChangeListener listener;

	@Override
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
		listener = l;
		super.setOnSeekBarChangeListener(l);
	}

	private void onStartTrackingTouch() {
		if (listener != null) {
			listener.onStartTrackingTouch(this);
		}
	}

	private void onStopTrackingTouch() {
		if (listener != null) {
			listener.onStopTrackingTouch(this);
		}
	}

	private void setFromY(float y) {
		int h = getHeight() - getPaddingTop() - getPaddingBottom();
		if (h <= 0) {
			return;
		}
		// Example: with height 220 and padding 10 at each end, h is 200. A y of 60 gives 1 - 0.25
		// = 0.75, which is 75 of max 100. Touches beyond the ends clamp to 0 or max.
		float fraction = 1f - (y - getPaddingTop()) / h;
		fraction = Math.max(0f, Math.min(1f, fraction));
		setProgressAndThumb(Math.round(fraction * getMax()));
	}
}
