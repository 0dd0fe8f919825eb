/*
 * Reuses CalDraw's drawLine with the four weekly points taken from WeekSummaryFragment's static
 * fields.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import static com.veldetor.dada.fragment.WeekSummaryFragment.*;

/**
 * The weekly calorie chart's line, drawn like StepsDraw_week: through the four week points of
 * calorieTotals, solid between neighbouring weeks and dashed across weeks without activity. Points
 * are the icon positions MonthLinePreDrawListener stores.
 */
public class CalDraw_week extends CalDraw {

	public CalDraw_week(Context context) {
		super(context);
	}

	public CalDraw_week(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Needs the layout placed and at least four totals, because drawLine reads indices 0 to 3;
		// otherwise nothing is drawn.
		if (calorieChartLayout == null || calorieTotals.size() < 4) {
			return;
		}
		int[] x = { weekMaxAM, weekMaxAO, weekMaxAQ, weekMaxAS };
		double[] y = { dayAvgBe, dayAvgBf, dayAvgBg, dayAvgBh };
		// The y values are taken relative to the layout's top, and weekMaxAU and weekMaxAV give
		// the base of the icon offsets.
		drawLine(canvas, calorieTotals, x, y, calorieChartLayout.getY(), weekMaxAU, weekMaxAV);
	}
}
