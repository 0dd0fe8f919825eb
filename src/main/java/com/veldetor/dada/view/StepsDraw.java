/*
 * Draws a line through up to seven daily points, starting at the first non-zero day. onDraw reads
 * the daily values in SummaryFragment.calHistory and the static point coordinates that fragment
 * holds. Consecutive non-zero days are joined with a solid line, and a non-zero day followed by
 * zero days gets a dashed line to the next non-zero day. Each step sets lastDay to the day
 * reached, and the if-blocks run in ascending order, so one call walks the whole chain. Nothing is
 * drawn while calHistory is null.
 */
package com.veldetor.dada.view;

import static com.veldetor.dada.fragment.SummaryFragment.calHistory;
import static com.veldetor.dada.fragment.SummaryFragment.ecgSlotA;
import static com.veldetor.dada.fragment.SummaryFragment.ecgSlotC;
import static com.veldetor.dada.fragment.SummaryFragment.moodCountB;
import static com.veldetor.dada.fragment.SummaryFragment.moodCountD;
import static com.veldetor.dada.fragment.SummaryFragment.moodCountF;
import static com.veldetor.dada.fragment.SummaryFragment.moodCountH;
import static com.veldetor.dada.fragment.SummaryFragment.moodCountJ;
import static com.veldetor.dada.fragment.SummaryFragment.moodCountZ;
import static com.veldetor.dada.fragment.SummaryFragment.moodSlotA;
import static com.veldetor.dada.fragment.SummaryFragment.sleepSlotA;
import static com.veldetor.dada.fragment.SummaryFragment.sleepSlotB;
import static com.veldetor.dada.fragment.SummaryFragment.sleepSlotC;
import static com.veldetor.dada.fragment.SummaryFragment.sleepSlotD;
import static com.veldetor.dada.fragment.SummaryFragment.sleepSlotE;
import static com.veldetor.dada.fragment.SummaryFragment.sleepSlotF;
import static com.veldetor.dada.fragment.SummaryFragment.sleepSlotG;
import static com.veldetor.dada.fragment.SummaryFragment.stepsChartRow;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class StepsDraw extends View {
	private Paint paint;
	private int offsetX = 0;
	private int offsetY = 0;
	Context context;
	int lastDay = 0;
	public StepsDraw(Context context) {
		super(context);
		initPaint(context);
	}

	public StepsDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	public StepsDraw(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint(context);
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint(Context context) {
		// Keeps the context and sets up the white 6 px stroke used for every segment, solid or
		// dashed.
		this.context=context;
		paint = new Paint();
		paint.setAntiAlias(true); // 抗锯齿
		paint.setColor(Color.WHITE);
		paint.setFakeBoldText(true); //设置字体为粗体
		paint.setStyle(Paint.Style.STROKE); //设置画笔风格：空心
		paint.setStrokeWidth(6.0f); //设置画笔宽度
		// Each construction empties the private preferences file named "day"; commit writes it
		// synchronously on the calling thread.
		SharedPreferences sharedPreferences = context.getSharedPreferences("day", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.clear();
		edit.commit();
		setEnabled(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// calHistory is a static field of SummaryFragment, so this view draws from whatever that
		// field holds at draw time.
		if(calHistory != null)
		{
			int lastDay;
			// 找出第一个有运动的日子，全部为 0 时从第一天开始
			for(lastDay = 0; lastDay<calHistory.size();lastDay++)
			{
				// equals(0) compares against a boxed Integer zero, so an entry counts as a day
				// without activity only when it equals that value.
				if( !calHistory.get(lastDay).equals(0))
				{
					break;
				}
			}
			// When every entry is zero, the search falls back to day 0, and the day-0 block then
			// finds no non-zero day and draws nothing.
			if(lastDay >= calHistory.size())
			{
				lastDay = 0;
			}
			// One Path serves every dashed segment and is never reset, so each later drawPath
			// repaints all dashed segments added so far with the current effect.
			Path mPath = new Path() ;
			// 下一天有运动时画实线，否则用虚线连到之后第一个有运动的日子
			if(lastDay==0)  //第一天有运动
			{
				Log.i("mzb3","第一天有运动");
				// From here fixed indexes up to 6 are read, so calHistory must hold an entry for
				// each index reached; List.get throws IndexOutOfBoundsException otherwise.
				if(!calHistory.get(1).equals(0))
				{
					paint.setPathEffect(null);  // a solid segment, even after a dashed one
					// Day i maps to (x - moodCountZ*2/3, y - stepsChartRow.getY() +
					// moodSlotA*2/3). The x/y pairs are ecgSlotA/sleepSlotA for day 0 and
					// ecgSlotC/sleepSlotB for day 1, then moodCountB, D, F, H, J with sleepSlotC
					// to sleepSlotG for days 2 to 6. Every segment in this method uses the same
					// offsets.
					canvas.drawLine(ecgSlotA-moodCountZ*2/3,(float)(sleepSlotA-stepsChartRow.getY()+moodSlotA*2/3),ecgSlotC-moodCountZ*2/3,(float)(sleepSlotB-stepsChartRow.getY()+moodSlotA*2/3), paint);
					lastDay = 1;
				}
				else if(!calHistory.get(2).equals(0))
				{
					// Day 1 is zero, so the line goes dashed straight to the first later non-zero
					// day (day 2 here, days 3 to 6 in the branches below) and passes over the zero
					// days between.
					mPath.moveTo(ecgSlotA-moodCountZ*2/3,(float)(sleepSlotA-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountB-moodCountZ*2/3,(float)(sleepSlotC-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					// Recording the day reached lets the lastDay==2 block below continue the line
					// from that point in the same call.
					lastDay = 2;
				}
				else if(!calHistory.get(3).equals(0))
				{
					mPath.moveTo(ecgSlotA-moodCountZ*2/3,(float)(sleepSlotA-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountD-moodCountZ*2/3,(float)(sleepSlotD-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 3;
				}
				else if(!calHistory.get(4).equals(0))
				{
					mPath.moveTo(ecgSlotA-moodCountZ*2/3,(float)(sleepSlotA-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountF-moodCountZ*2/3,(float)(sleepSlotE-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 4;
				}
				else if(!calHistory.get(5).equals(0))
				{
					mPath.moveTo(ecgSlotA-moodCountZ*2/3,(float)(sleepSlotA-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountH-moodCountZ*2/3,(float)(sleepSlotF-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 5;
				}
				else if(!calHistory.get(6).equals(0))
				{
					mPath.moveTo(ecgSlotA-moodCountZ*2/3,(float)(sleepSlotA-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountJ-moodCountZ*2/3,(float)(sleepSlotG-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 6;
				}
			}

			Log.i("mzb3","第一天有运动"+ lastDay);
			// These are plain ifs, not else-ifs, so once a block advances lastDay the matching
			// later block runs in the same call. For example, [0, 500, 0, 0, 300, 800, 0] starts
			// at day 1, draws a dashed line from day 1 to day 4, then a solid line from 4 to 5,
			// and then stops because day 6 is zero.
			if(lastDay==1)
			{
				Log.i("mzb3","第二天有运动");
				if(!calHistory.get(2).equals(0))
				{
					paint.setPathEffect(null);  // a solid segment, even after a dashed one
					canvas.drawLine(ecgSlotC-moodCountZ*2/3,(float)(sleepSlotB-stepsChartRow.getY()+moodSlotA*2/3),moodCountB-moodCountZ*2/3,(float)(sleepSlotC-stepsChartRow.getY()+moodSlotA*2/3), paint);
					lastDay = 2;
				}
				else if(!calHistory.get(3).equals(0))
				{
					mPath.moveTo(ecgSlotC-moodCountZ*2/3,(float)(sleepSlotB-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountD-moodCountZ*2/3,(float)(sleepSlotD-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 3;
				}
				else if(!calHistory.get(4).equals(0))
				{
					mPath.moveTo(ecgSlotC-moodCountZ*2/3,(float)(sleepSlotB-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountF-moodCountZ*2/3,(float)(sleepSlotE-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 4;
				}
				else if(!calHistory.get(5).equals(0))
				{
					mPath.moveTo(ecgSlotC-moodCountZ*2/3,(float)(sleepSlotB-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountH-moodCountZ*2/3,(float)(sleepSlotF-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 5;
				}
				else if(!calHistory.get(6).equals(0))
				{
					mPath.moveTo(ecgSlotC-moodCountZ*2/3,(float)(sleepSlotB-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountJ-moodCountZ*2/3,(float)(sleepSlotG-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 6;
				}
			}
			Log.i("mzb3","第二天有运动"+ lastDay);
			// Each later block repeats the pattern one day further on. It draws a solid line when
			// the next day is non-zero, and otherwise a dashed line to the first later non-zero
			// day, with fewer candidates left each time.
			if(lastDay==2)
			{
				Log.i("mzb3","第三天有运动");
				if(!calHistory.get(3).equals(0))
				{
					paint.setPathEffect(null);  // a solid segment, even after a dashed one
					canvas.drawLine(moodCountB-moodCountZ*2/3,(float)(sleepSlotC-stepsChartRow.getY()+moodSlotA*2/3),moodCountD-moodCountZ*2/3,(float)(sleepSlotD-stepsChartRow.getY()+moodSlotA*2/3), paint);
					lastDay = 3 ;
				}
				else if(!calHistory.get(4).equals(0))
				{
					mPath.moveTo(moodCountB-moodCountZ*2/3,(float)(sleepSlotC-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountF-moodCountZ*2/3,(float)(sleepSlotE-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 4;
				}
				else if(!calHistory.get(5).equals(0))
				{
					mPath.moveTo(moodCountB-moodCountZ*2/3,(float)(sleepSlotC-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountH-moodCountZ*2/3,(float)(sleepSlotF-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 5;
				}
				else if(!calHistory.get(6).equals(0))
				{
					mPath.moveTo(moodCountB-moodCountZ*2/3,(float)(sleepSlotC-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountJ-moodCountZ*2/3,(float)(sleepSlotG-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 6;
				}
			}
			Log.i("mzb3","第三天有运动"+ lastDay);
			if(lastDay==3)
			{
				Log.i("mzb3","第四天有运动");
				if(!calHistory.get(4).equals(0))
				{
					paint.setPathEffect(null);  // a solid segment, even after a dashed one
					canvas.drawLine(moodCountD-moodCountZ*2/3,(float)(sleepSlotD-stepsChartRow.getY()+moodSlotA*2/3),moodCountF-moodCountZ*2/3,(float)(sleepSlotE-stepsChartRow.getY()+moodSlotA*2/3), paint);
					lastDay = 4;
				}
				else if(!calHistory.get(5).equals(0))
				{
					mPath.moveTo(moodCountD-moodCountZ*2/3,(float)(sleepSlotD-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountH-moodCountZ*2/3,(float)(sleepSlotF-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 5;
				}
				else if(!calHistory.get(6).equals(0))
				{
					mPath.moveTo(moodCountD-moodCountZ*2/3,(float)(sleepSlotD-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountJ-moodCountZ*2/3,(float)(sleepSlotG-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 6;
				}
			}
			Log.i("mzb3","第四天有运动"+ lastDay);
			if(lastDay==4)
			{
				Log.i("mzb3","第五天有运动");
				if(!calHistory.get(5).equals(0))
				{
					paint.setPathEffect(null);  // a solid segment, even after a dashed one
					canvas.drawLine(moodCountF-moodCountZ*2/3,(float)(sleepSlotE-stepsChartRow.getY()+moodSlotA*2/3),moodCountH-moodCountZ*2/3,(float)(sleepSlotF-stepsChartRow.getY()+moodSlotA*2/3), paint);
					lastDay = 5;
				}
				else if(!calHistory.get(6).equals(0))
				{
					mPath.moveTo(moodCountF-moodCountZ*2/3,(float)(sleepSlotE-stepsChartRow.getY()+moodSlotA*2/3));  // 第一个点
					mPath.lineTo(moodCountJ-moodCountZ*2/3,(float)(sleepSlotG-stepsChartRow.getY()+moodSlotA*2/3));  // 画线到下一个点
					DashPathEffect effects = new DashPathEffect(new float[]{20, 20}, 1);  //设置虚线的间隔和点的长度
					paint.setPathEffect(effects);  //设置画笔
					canvas.drawPath(mPath, paint); //绘制线
					lastDay = 6;
				}
			}
			Log.i("mzb3","第五天有运动"+ lastDay);
			if(lastDay==5)
			{
				Log.i("mzb3","第六天有运动");
				// Day 6 is the last slot, so only the solid case remains here; when the search
				// itself started at day 6, no block matches and nothing is drawn.
				if(!calHistory.get(6).equals(0))
				{
					paint.setPathEffect(null);  // a solid segment, even after a dashed one
					canvas.drawLine(moodCountH-moodCountZ*2/3,(float)(sleepSlotF-stepsChartRow.getY()+moodSlotA*2/3),moodCountJ-moodCountZ*2/3,(float)(sleepSlotG-stepsChartRow.getY()+moodSlotA*2/3), paint);
				}
			}
		}
	}
}
