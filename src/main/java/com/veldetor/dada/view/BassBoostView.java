/*
 * A self-repeating animation: every draw schedules the next one 40 ms later, and the ring sizes
 * come from the uptime clock rather than from stored state. Nothing is drawn until setViewSize
 * gives a positive size.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bass waves that spread over the bass picture: the picture's size and place are handed in once it
 * is laid out, and the rings keep growing from its centre.
 */
public class BassBoostView extends View {
	private int viewWidth;
	private int viewHeight;
	/**
	 * Setting left or top triggers no redraw, so set them before setViewSize.
	 */
	private int viewLeft;
	private int viewTop;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BassBoostView(Context context) {
		this(context, null);
	}

	public BassBoostView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(Color.rgb(122, 214, 235));
	}

	public void setViewSize(int w, int h) {
		viewWidth = w;
		viewHeight = h;
		invalidate();
	}

	public void setViewLeft(int left) {
		viewLeft = left;
	}

	public void setViewTop(int top) {
		viewTop = top;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewWidth <= 0 || viewHeight <= 0) {
			return;
		}
		float cx = viewLeft + viewWidth / 2f;
		float cy = viewTop + viewHeight / 2f;
		float maxRadius = Math.min(viewWidth, viewHeight) / 2f;
		float phase = (SystemClock.uptimeMillis() % 1200) / 1200f;
		for (int ring = 0; ring < 3; ring++) {
			// The rings are a third of a cycle apart: at phase 0.5 their fractions are 0.5, 0.83
			// and 0.17. Each ring grows to maxRadius while its alpha falls from 255 to 0.
			float f = (phase + ring / 3f) % 1f;
			paint.setAlpha((int) (255 * (1 - f)));
			canvas.drawCircle(cx, cy, maxRadius * f, paint);
		}
		postInvalidateDelayed(40);
	}
}
