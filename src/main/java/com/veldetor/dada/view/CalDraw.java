/*
 * Takes all positions and values from static fields of SummaryFragment, so it draws nothing useful
 * until those are filled. onDraw only gathers seven x and y pairs, and drawLine, which
 * CalDraw_week shares, does the joining.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import static com.veldetor.dada.fragment.SummaryFragment.*;

/**
 * The calorie chart's line, drawn like StepsDraw: through the seven day points of stepsHistory
 * (the daily calorie sums), solid between neighbouring days and dashed across days without
 * activity, which get no point. Points are the icon positions BottomBarPreDrawListener stores.
 */
public class CalDraw extends View {
	private Paint paint;
	private Paint dashPaint;

	public CalDraw(Context context) {
		super(context);
		initPaint();
	}

	public CalDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6.0f);
		// Copies the solid paint and adds 20-px dashes with 20-px gaps.
		dashPaint = new Paint(paint);
		dashPaint.setPathEffect(new DashPathEffect(new float[] { 20, 20 }, 1));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Needs the row laid out and at least seven values, because drawLine reads indices 0 to 6.
		if (calChartRow == null || stepsHistory.size() < 7) {
			return;
		}
		int[] x = { moodCountL, moodCountN, moodCountP, moodCountR, moodCountT, moodCountV, moodCountX };
		double[] y = { sleepSlotH, sleepSlotI, sleepSlotJ, sleepSlotK, sleepSlotL, sleepSlotM, sleepSlotN };
		drawLine(canvas, stepsHistory, x, y, calChartRow.getY(), moodCountZ, moodSlotA);
	}

	/**
	 * Joins the icon points (x, y) of the non-zero values, offset by two thirds of the icon's size
	 * and relative to the chart row's top: solid between neighbours, dashed across skipped points.
	 */
	void drawLine(Canvas canvas, List values, int[] x, double[] y, float rowTop, int iconWidth,
			int iconHeight) {
		int last = -1;
		for (int i = 0; i < x.length; i++) {
			// equals(0) compares with Integer 0, so only values that are Integer zeros are
			// skipped.
			if (values.get(i).equals(0)) {
				continue;
			}
			if (last >= 0) {
				// Example: values 5, 0, 0, 3 join points 0 and 3 with the dashed paint, since 3 is
				// not 0 + 1. With iconWidth 60, x moves 40 px left; the integer division
				// truncates.
				canvas.drawLine(x[last] - iconWidth * 2 / 3,
						(float) (y[last] - rowTop + iconHeight * 2 / 3),
						x[i] - iconWidth * 2 / 3,
						(float) (y[i] - rowTop + iconHeight * 2 / 3),
						i == last + 1 ? paint : dashPaint);
			}
			last = i;
		}
	}
}
