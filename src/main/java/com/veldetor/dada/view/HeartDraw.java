/*
 * Reads fourteen x and fourteen y positions from SummaryFragment's static fields and draws seven
 * lines from them. It draws nothing until heartChartRow exists.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import static com.veldetor.dada.fragment.SummaryFragment.*;

/**
 * Draws the seven max-min connector lines over the heart-rate chart, like HrvView does for the
 * HRV chart. Endpoints are the icon positions that DayPreDrawListener stores in SummaryFragment.
 */
public class HeartDraw extends View {
	private Paint paint;

	public HeartDraw(Context context) {
		super(context);
		initPaint();
	}

	public HeartDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (heartChartRow == null) {
			return;
		}
		// The entries come in pairs: 0 and 1 belong to the first day, 2 and 3 to the second, and
		// so on; y follows the same order.
		int[] x = { ecgSlotD, ecgSlotE, ecgSlotH, ecgSlotI, ecgSlotL, ecgSlotM, ecgSlotP,
				ecgSlotQ, ecgSlotT, ecgSlotU, ecgSlotX, ecgSlotY, ecgSlotAb, ecgSlotAc };
		double[] y = { heartSlotA, heartSlotB, heartSlotC, heartSlotD, heartSlotE, heartSlotF,
				heartSlotG, heartSlotH, heartSlotI, heartSlotJ, heartSlotK, heartSlotL, heartSlotM,
				heartSlotN };
		// one line per day, from its max icon to its min icon
		for (int i = 0; i < 14; i += 2) {
			// Endpoints move by three quarters of the icon size, e.g. 30 px for a 40-px icon, and
			// y is taken relative to the row's top. The integer division truncates.
			canvas.drawLine(x[i] - moodCountZ * 3 / 4,
					(float) (y[i] - heartChartRow.getY() + moodSlotA * 3 / 4),
					x[i + 1] - moodCountZ * 3 / 4,
					(float) (y[i + 1] - heartChartRow.getY() + moodSlotA * 3 / 4), paint);
		}
	}
}
