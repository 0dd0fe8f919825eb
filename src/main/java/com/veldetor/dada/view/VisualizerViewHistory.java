/*
 * Draws a stored signal as a polyline. Most state is static and shared by all instances.
 * setDimensions must be called first: until then, the height is 0, so the scale and every y limit
 * are 0. buildLineBuffer lays out x positions in even slots. loadHistory parses comma-separated
 * integers and passes each to pushSample, which scales it into a sliding window, smooths it and
 * writes y values into odd slots. onDraw draws the first lineCount floats as line segments.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VisualizerViewHistory extends View {

	public static int width = 0;
	public static int height = 0;
	public static float widthFloat = width;
	public static float heightFloat = height;
	public static float originX = 0.0f;
	public static float originY = 0.0f;

	private static float smoothedSum = 0.0f;
	private static float minY = originY;
	private static float maxY = originY + heightFloat;
	private static float midY = originY + heightFloat / 2.0f;
	private static float lastValue = 0.0f;
	/**
	 * Length of the sliding window. Smoothed output starts only after this many pushes.
	 */
	private static int pointCount = 696;
	private static int sampleCount = 0;

	public static Object lock = new Object();
	public static int bufferSize = 2048;
	private static float timeWindow = 15000.0f;
	/**
	 * Maps a value to pixels. With a height of 600, the scale is 0.04, so a value of 1000 sits 40
	 * px above the middle.
	 */
	private static float scale = heightFloat / (1.0f * timeWindow);
	private static float[] lineBuffer = new float[bufferSize];
	public static int lineCount = 1;
	private static float[] history = new float[pointCount];
	private static float[] shiftedHistory = new float[pointCount];

	private static boolean flag = false;

	boolean enabled = true;
	int index = 0;
	Paint paint = new Paint();

	public VisualizerViewHistory(Context context) {
		super(context);
		initPaint();
	}

	public VisualizerViewHistory(Context context, AttributeSet attrs) {
		super(context, attrs);

		initPaint();
	}

	/**
	 * Multiplies each window value by the coefficient at the same index in
	 * VisualizerView.filterCoefficients and sums the products.
	 */
	private static float weightedSum(float[] values) {
		int length = values.length;
		float sum = 0.0f;

		for (int i = 0; i < length; ++i) {
			sum += values[i] * VisualizerView.filterCoefficients[i];
		}

		return sum;
	}

	/**
	 * Recomputes the scale and the y limits, which are all derived from the height.
	 */
	public static void setDimensions(int w, int h) {
		width = w;
		height = h;

		originX = 0.0f;
		originY = 0.0f;

		widthFloat = (float) w;
		heightFloat = (float) h;
		scale = heightFloat / (1.0f * timeWindow);
		minY = originY;
		maxY = originY + heightFloat;
		midY = originY + heightFloat / 2.0f;
	}

	private void initPaint() {
		paint.setColor(Color.RED);
		paint.setStrokeWidth(4);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setAlpha(255);
	}

	public void buildLineBuffer() {
		// Even slots get x positions and odd slots get midY. Each step of width*4/bufferSize is
		// written twice, so the slots read 0, s, s, 2s, 2s, and so on. Each group of four floats
		// is then one segment one step wide. With a width of 1080, s = 2.109375, and 512 segments
		// span the width.
		float X = new Float(width) * 4 / (bufferSize);
		int x1 = 0;

		for (int i = 0; i <= bufferSize - 1; ++i) {
			// Set starting point
			lineBuffer[0] = 0;

			if ((i % 2 == 0) && (i != 0)) {
				if (x1 < 2) {
					lineBuffer[i] = X;
					x1 += 1;
				} else {
					X += new Float(width) * 4 / (bufferSize);
					lineBuffer[i] = X;
					x1 = 1;
				}
			} else {
				lineBuffer[i] = midY;
			}
		}
	}

	public void pushSample(int val) {
		float currentValue = 0.0f;

		// The window stores y positions, not raw values: the middle minus the value times the
		// scale.
		lastValue = midY - val * scale;
		System.arraycopy(history, 1, shiftedHistory, 0, pointCount - 1);
		shiftedHistory[pointCount - 1] = lastValue;
		System.arraycopy(shiftedHistory, 0, history, 0, pointCount);
		sampleCount = sampleCount + 1;

		// Until 696 pushes, the point stays at midY. After that, sampleCount is pinned at 695, so
		// every later push uses the weighted sum of the full window.
		if (sampleCount >= pointCount) {
			smoothedSum = weightedSum(history);
			currentValue = currentValue + midY + smoothedSum;
			sampleCount = pointCount - 1;
		} else {
			currentValue = currentValue + midY;
		}

		// Keeps the point inside the view's height.
		if (currentValue > maxY) {
			currentValue = maxY;
		}
		if (currentValue < minY) {
			currentValue = minY;
		}

		// The first value fills only y slot 1. Each later value fills the end of one segment and
		// the start of the next, so the line stays continuous. Values stop being written once
		// lineCount reaches bufferSize - 4.
		if (lineCount == 1) {
			lineBuffer[1] = currentValue;
			lineCount = lineCount + 2;
		} else if (lineCount >= bufferSize - 4) {
		} else {
			lineBuffer[lineCount] = currentValue;
			lineCount = lineCount + 2;

			lineBuffer[lineCount] = currentValue;
			lineCount = lineCount + 2;
		}
	}

	/**
	 * Null input resets lineCount but requests no redraw.
	 */
	public void loadHistory(String historyData) {
		int i;

		lineCount = 1;

		if (historyData != null) {
			String[] valueArray = historyData.split(",");

			// The last four values are never pushed. Ten values push indices 0 to 5, over 2048
			// values push only the first 2044, and five or fewer push nothing.
			if (valueArray.length > bufferSize) {
				for (i = 0; i < bufferSize - 4; ++i) {
					pushSample(Integer.parseInt(valueArray[i]));
				}
			} else {
				for (i = 0; i < valueArray.length - 4; ++i) {
					pushSample(Integer.parseInt(valueArray[i]));
				}
			}

			// The first pass only primes the static window. Resetting lineCount discards its
			// points, so the second pass draws values filtered from the start once the total
			// pushes reach 696.
			lineCount = 1;

			if (valueArray.length > bufferSize) {
				for (i = 0; i < bufferSize - 4; ++i) {
					pushSample(Integer.parseInt(valueArray[i]));
				}
			} else {
				for (i = 0; i < valueArray.length - 4; ++i) {
					pushSample(Integer.parseInt(valueArray[i]));
				}
			}

			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (canvas != null) {
			// lineCount sets how many floats of the buffer are drawn, so only points pushed so far
			// appear.
			canvas.drawLines(lineBuffer, 0, lineCount, paint);
		}
	}
}
