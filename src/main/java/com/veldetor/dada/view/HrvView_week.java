/*
 * Draws four white line segments whose end points are stored in static fields of
 * WeekSummaryFragment, placed relative to hrvChartLayout. Each onDraw reads those fields and
 * hrvChartLayout's current Y, so they must be set, and hrvChartLayout created, before the view
 * draws.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import static com.veldetor.dada.fragment.WeekSummaryFragment.*;

public class HrvView_week extends View {
	private Paint paint;
	public HrvView_week(Context context) {
		super(context);
		initPaint(context);
		
	}
	public HrvView_week(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
		
	}
	public HrvView_week(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(context);
		
	}
	/**
	 * Called by every constructor, so the 6-pixel white stroke paint exists before any draw. The
	 * context is unused.
	 */
	private void initPaint(Context context)
	{
		paint=new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);  //画笔颜色为white
		paint.setFakeBoldText(true);
		paint.setStyle(Paint.Style.STROKE); // 画笔风格为空心
		paint.setStrokeWidth(6); // 画笔宽度为6
	}
	
	/**
	 * Joins points 1-2, 3-4, 5-6 and 7-8. Y is made view-relative through
	 * hrvChartLayout.getY(), plus three quarters of weekMaxAV.
	 */
	@Override
	protected void onDraw(Canvas canvas) {  
		// The x shift uses weekMaxAU, the same amount HeartDraw_week uses, so both views offset
		// their lines alike. New values show only after this view is invalidated.
		super.onDraw(canvas);
		//画线
	    canvas.drawLine(weekIndexJ-weekMaxAU*3/4,(float)(weekAvgZ-hrvChartLayout.getY()+weekMaxAV*3/4),
	    		weekIndexL-weekMaxAU*3/4,(float)(dayAvgAa-hrvChartLayout.getY()+weekMaxAV*3/4), paint);
	    
	    //画线
	    canvas.drawLine(weekIndexN-weekMaxAU*3/4,(float)(dayAvgAb-hrvChartLayout.getY()+weekMaxAV*3/4),
	    		weekIndexP-weekMaxAU*3/4,(float)(dayAvgAc-hrvChartLayout.getY()+weekMaxAV*3/4), paint);
	    
	    //画线
	    canvas.drawLine(weekIndexR-weekMaxAU*3/4,(float)(dayAvgAd-hrvChartLayout.getY()+weekMaxAV*3/4),
	    		weekIndexT-weekMaxAU*3/4,(float)(dayAvgAe-hrvChartLayout.getY()+weekMaxAV*3/4), paint);
	    
	    //画线
	    canvas.drawLine(weekIndexV-weekMaxAU*3/4,(float)(dayAvgAf-hrvChartLayout.getY()+weekMaxAV*3/4),
	    		weekIndexX-weekMaxAU*3/4,(float)(dayAvgAg-hrvChartLayout.getY()+weekMaxAV*3/4), paint);	

	}

}
