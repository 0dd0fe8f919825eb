/*
 * Animates itself: each draw schedules the next one 40 ms later, and the arcs' angle comes from
 * the uptime clock. Nothing is drawn until setSize gives a positive size.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The surround circle that turns over its background picture: the picture's size and place are
 * handed in once it is laid out.
 */
public class VirtualizerView extends View {
	private int viewWidth;
	private int viewHeight;
	private int viewLeft;
	/**
	 * Setting left or top triggers no redraw, so set them before setSize.
	 */
	private int viewTop;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Reused on every draw instead of being allocated for each frame.
	 */
	private final RectF oval = new RectF();

	public VirtualizerView(Context context) {
		this(context, null);
	}

	public VirtualizerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(Color.rgb(122, 214, 235));
	}

	public void setSize(int w, int h) {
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
		// The circle sits 4 px in from the picture's edge, so the 4-px stroke stays inside it.
		float radius = Math.min(viewWidth, viewHeight) / 2f - 4;
		float cx = viewLeft + viewWidth / 2f;
		float cy = viewTop + viewHeight / 2f;
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		// One full turn every 2000 ms. At 500 ms the angle is 90, so the two opposite quarter arcs
		// span 90 to 180 and 270 to 360 degrees.
		float angle = (SystemClock.uptimeMillis() % 2000) * 360f / 2000f;
		canvas.drawArc(oval, angle, 90, false, paint);
		canvas.drawArc(oval, angle + 180, 90, false, paint);
		postInvalidateDelayed(40);
	}
}
