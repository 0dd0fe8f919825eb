/*
 * Takes raw samples through pushSample and keeps the last 696 in a sliding window. Each new window
 * is filtered into one value, which is shifted into a 180-value trace; onDraw turns the trace into
 * 179 line segments. All state is static, so every instance shows the same trace. setSize and then
 * initPoints must run before drawing, because onDraw fills only the y coordinates.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Live ECG trace of the measurement, twin of VisualizerViewHistory: static state, so reset() and
 * the coefficients are reached without an instance. Each sample goes through filterCoefficients
 * (the mean of the last 3 samples minus the mean of the last 696, which removes the baseline)
 * and the trace scrolls from right to left, scaled to its largest swing.
 */
public class VisualizerView extends View {

	private static int pointCount = 696;
	/** Samples across the width: 6 s of the 30 drawn samples a second. */
	private static int traceCount = 180;
	/** Sums to 0, so a constant offset gives 0; VisualizerViewHistory smooths with it too. */
	public static float[] filterCoefficients = new float[pointCount];
	/** Set at the end of the countdown; until then samples are not drawn. */
	public static boolean drawEnabled = false;

	public static int width = 0;
	public static int height = 0;
	/**
	 * The filter window, oldest sample first.
	 */
	private static float[] history = new float[pointCount];
	private static float[] trace = new float[traceCount];
	/**
	 * Four floats per segment (x0, y0, x1, y1); 179 segments make 716 floats.
	 */
	private static float[] lineBuffer = new float[(traceCount - 1) * 4];
	private static int sampleCount = 0;

	static {
		for (int i = 0; i < pointCount; ++i) {
			// Example: the last three weights end up as 1/3 - 1/696, and the other 693 stay at
			// -1/696.
			filterCoefficients[i] = -1.0f / pointCount;
		}
		for (int i = pointCount - 3; i < pointCount; ++i) {
			filterCoefficients[i] += 1.0f / 3;
		}
	}

	Paint paint = new Paint();

	public VisualizerView(Context context) {
		super(context);
		initPaint();
	}

	public VisualizerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		paint.setColor(Color.RED);
		paint.setStrokeWidth(4);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
	}

	/** Clears the trace and stops drawing until the next countdown ends. */
	public static void reset() {
		// history is not cleared here; the next sample refills it, because sampleCount is 0 again.
		drawEnabled = false;
		sampleCount = 0;
		java.util.Arrays.fill(trace, 0);
	}

	public void setSize(int w, int h) {
		width = w;
		height = h;
	}

	/** Spreads the points evenly over the width: x of point i is i * width / (traceCount - 1). */
	public void initPoints() {
		float step = (float) width / (traceCount - 1);
		for (int i = 0; i < traceCount - 1; ++i) {
			lineBuffer[i * 4] = i * step;
			lineBuffer[i * 4 + 2] = (i + 1) * step;
		}
	}

	/**
	 * The first sample after reset fills the history, so the baseline starts at it; the filtered
	 * value enters the trace at the right edge.
	 */
	public void pushSample(int val) {
		if (!drawEnabled) {
			return;
		}
		if (sampleCount == 0) {
			// Without this fill, the zero-filled window would make the first outputs a large step.
			// With it, a first sample of 500 gives about 0.
			java.util.Arrays.fill(history, val);
		}
		System.arraycopy(history, 1, history, 0, pointCount - 1);
		history[pointCount - 1] = val;
		float sum = 0.0f;
		for (int i = 0; i < pointCount; ++i) {
			sum += history[i] * filterCoefficients[i];
		}
		System.arraycopy(trace, 1, trace, 0, traceCount - 1);
		trace[traceCount - 1] = sum;
		sampleCount = sampleCount + 1;
		// postInvalidate rather than invalidate, so samples may arrive from a thread other than
		// the UI thread.
		postInvalidate();
	}

	public void refresh() {
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!drawEnabled || sampleCount == 0) {
			return;
		}
		// Starting at 1 keeps the scale finite on a flat trace and leaves swings under 1
		// unenlarged.
		float peak = 1.0f;
		for (int i = 0; i < traceCount; ++i) {
			peak = Math.max(peak, Math.abs(trace[i]));
		}
		// Larger values move up; the largest swing reaches 45% of the height from the middle.
		float scale = height * 0.45f / peak;
		// Example: height 400 and peak 200 give a scale of 0.9, so a value of 200 is drawn at y =
		// 200 - 180 = 20.
		float midY = height / 2.0f;
		for (int i = 0; i < traceCount - 1; ++i) {
			lineBuffer[i * 4 + 1] = midY - trace[i] * scale;
			lineBuffer[i * 4 + 3] = midY - trace[i + 1] * scale;
		}
		canvas.drawLines(lineBuffer, paint);
	}
}
