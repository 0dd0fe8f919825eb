package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import static com.veldetor.dada.fragment.WeekSummaryFragment.*;

/**
 * The weekly calorie chart's line, drawn like StepsDraw_week: through the four week points of
 * calorieTotals, solid between neighbouring weeks and dashed across weeks without activity. Points
 * are the icon positions MonthLinePreDrawListener stores.
 */
public class CalDraw_week extends View {
	private Paint paint;
	private Paint dashPaint;

	public CalDraw_week(Context context) {
		super(context);
		initPaint();
	}

	public CalDraw_week(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6.0f);
		dashPaint = new Paint(paint);
		dashPaint.setPathEffect(new DashPathEffect(new float[] { 20, 20 }, 1));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (calorieChartLayout == null || calorieTotals.size() < 4) {
			return;
		}
		int[] x = { weekMaxAM, weekMaxAO, weekMaxAQ, weekMaxAS };
		double[] y = { dayAvgBe, dayAvgBf, dayAvgBg, dayAvgBh };
		int last = -1;
		for (int week = 0; week < 4; week++) {
			if (calorieTotals.get(week).equals(0)) {
				continue;
			}
			if (last >= 0) {
				canvas.drawLine(x[last] - weekMaxAU * 2 / 3,
						(float) (y[last] - calorieChartLayout.getY() + weekMaxAV * 2 / 3),
						x[week] - weekMaxAU * 2 / 3,
						(float) (y[week] - calorieChartLayout.getY() + weekMaxAV * 2 / 3),
						week == last + 1 ? paint : dashPaint);
			}
			last = week;
		}
	}
}
