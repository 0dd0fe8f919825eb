/*
 * Draws a line through up to four weekly points, reading indexes 0 to 3 of
 * WeekSummaryFragment.stepTotals and the static point coordinates from that fragment. It starts at
 * the first non-zero week, joins consecutive non-zero weeks with a solid line, and bridges zero
 * weeks with a dashed line to the next non-zero week. Each block sets lastWeek to the week
 * reached, so the following if-block continues from there in the same call.
 */
package com.veldetor.dada.view;

import static com.veldetor.dada.fragment.WeekSummaryFragment.dayAvgBa;
import static com.veldetor.dada.fragment.WeekSummaryFragment.dayAvgBb;
import static com.veldetor.dada.fragment.WeekSummaryFragment.dayAvgBc;
import static com.veldetor.dada.fragment.WeekSummaryFragment.dayAvgBd;
import static com.veldetor.dada.fragment.WeekSummaryFragment.stepTotals;
import static com.veldetor.dada.fragment.WeekSummaryFragment.stepsChartLayout;
import static com.veldetor.dada.fragment.WeekSummaryFragment.weekMaxAE;
import static com.veldetor.dada.fragment.WeekSummaryFragment.weekMaxAG;
import static com.veldetor.dada.fragment.WeekSummaryFragment.weekMaxAI;
import static com.veldetor.dada.fragment.WeekSummaryFragment.weekMaxAK;
import static com.veldetor.dada.fragment.WeekSummaryFragment.weekMaxAU;
import static com.veldetor.dada.fragment.WeekSummaryFragment.weekMaxAV;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class StepsDraw_week extends View {
	private Paint paint;

	public StepsDraw_week(Context context) {
		super(context);
		initPaint(context);
	}

	public StepsDraw_week(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	public StepsDraw_week(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint(context);
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint(Context context) {
		paint = new Paint();
		paint.setAntiAlias(true); // 抗锯齿
		paint.setColor(Color.WHITE);
		paint.setFakeBoldText(true); //设置字体为粗体
		paint.setStyle(Paint.Style.STROKE); //设置画笔风格：空心
		paint.setStrokeWidth(6.0f); //设置画笔宽度
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if(stepTotals != null)
		{
			int lastWeek;
			// 找出第一个有运动的周，全部为 0 时从第一周开始
			for(lastWeek = 0; lastWeek<stepTotals.size();lastWeek++)
			{
				if( !stepTotals.get(lastWeek).equals(0))
				{
					break;
				}
			}
			// All-zero totals fall back to week 0, whose block then finds no later non-zero week
			// and draws nothing.
			if(lastWeek >= stepTotals.size())
			{
				lastWeek = 0;
			}
			// The Path is shared and never reset, so a later drawPath repaints earlier dashed
			// segments as well.
			Path mPath = new Path() ;
			// 下一周有运动时画实线，否则用虚线连到之后第一个有运动的周
			if(lastWeek==0)  //第一周有运动
			{
				Log.i("mzb3","第一周有运动");
				// Indexes 1 to 3 are read directly, so stepTotals needs an entry for each index
				// these checks reach.
				if(!stepTotals.get(1).equals(0))
				{
					paint.setPathEffect(null);  // a solid segment, even after a dashed one
					// Week i maps to (x - weekMaxAU*2/3, y - stepsChartLayout.getY() +
					// weekMaxAV*2/3), with x values weekMaxAE, AG, AI, AK and y values dayAvgBa to
					// dayAvgBd for weeks 0 to 3.
					canvas.drawLine(weekMaxAE-weekMaxAU*2/3,(float)(dayAvgBa-stepsChartLayout.getY()+weekMaxAV*2/3),weekMaxAG-weekMaxAU*2/3,(float)(dayAvgBb-stepsChartLayout.getY()+weekMaxAV*2/3), paint);
					lastWeek = 1;
				}
				else if(!stepTotals.get(2).equals(0))
				{
					// Week 1 is zero, so the dashed path skips to week 2, or to week 3 in the next
					// branch; totals [1000, 0, 0, 2000] give one dashed segment from week 0 to
					// week 3.
					mPath.moveTo(weekMaxAE-weekMaxAU*2/3,(float)(dayAvgBa-stepsChartLayout.getY()+weekMaxAV*2/3));  // 第一个点
					mPath.lineTo(weekMaxAI-weekMaxAU*2/3,(float)(dayAvgBc-stepsChartLayout.getY()+weekMaxAV*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastWeek = 2;
				}
				else if(!stepTotals.get(3).equals(0))
				{
					mPath.moveTo(weekMaxAE-weekMaxAU*2/3,(float)(dayAvgBa-stepsChartLayout.getY()+weekMaxAV*2/3));  // 第一个点
					mPath.lineTo(weekMaxAK-weekMaxAU*2/3,(float)(dayAvgBd-stepsChartLayout.getY()+weekMaxAV*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastWeek = 3;
				}
			}

			Log.i("mzb3","第一天有运动"+ lastWeek);
			if(lastWeek==1)
			{
				Log.i("mzb3","第二周有运动");
				if(!stepTotals.get(2).equals(0))
				{
					paint.setPathEffect(null);  // a solid segment, even after a dashed one
					canvas.drawLine(weekMaxAG-weekMaxAU*2/3,(float)(dayAvgBb-stepsChartLayout.getY()+weekMaxAV*2/3),weekMaxAI-weekMaxAU*2/3,(float)(dayAvgBc-stepsChartLayout.getY()+weekMaxAV*2/3), paint);
					lastWeek = 2;
				}
				else if(!stepTotals.get(3).equals(0))
				{
					mPath.moveTo(weekMaxAG-weekMaxAU*2/3,(float)(dayAvgBb-stepsChartLayout.getY()+weekMaxAV*2/3));  // 第一个点
					mPath.lineTo(weekMaxAK-weekMaxAU*2/3,(float)(dayAvgBd-stepsChartLayout.getY()+weekMaxAV*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastWeek = 3;
				}
			}
			Log.i("mzb4","第二周有运动"+ lastWeek);
			if(lastWeek==2)
			{
				Log.i("mzb4","第三周有运动");
				// Week 3 is the last slot, so only the solid case remains; if week 3 is zero here,
				// or the search started at week 3, nothing more is drawn.
				if(!stepTotals.get(3).equals(0))
				{
					paint.setPathEffect(null);  // a solid segment, even after a dashed one
					canvas.drawLine(weekMaxAI-weekMaxAU*2/3,(float)(dayAvgBc-stepsChartLayout.getY()+weekMaxAV*2/3),weekMaxAK-weekMaxAU*2/3,(float)(dayAvgBd-stepsChartLayout.getY()+weekMaxAV*2/3), paint);
					lastWeek = 3 ;
				}
			}
			Log.i("mzb4","第三周有运动"+ lastWeek);
		}
	}
}
