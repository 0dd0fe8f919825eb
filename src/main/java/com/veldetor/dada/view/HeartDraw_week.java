/*
 * Draws four white line segments whose end points come from static fields of WeekSummaryFragment,
 * placed relative to heartChartLayout. The view keeps no data of its own. Each onDraw reads those
 * fields and heartChartLayout's current Y, so the fragment must set them, and create
 * heartChartLayout, before this view draws.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import static com.veldetor.dada.fragment.WeekSummaryFragment.*;

public class HeartDraw_week extends View{
	private Paint paint;
	public HeartDraw_week(Context context) {
		super(context);
		initPaint(context);
		
	}
	public HeartDraw_week(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
		
	}
	public HeartDraw_week(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(context);
		
	}
	/**
	 * Every constructor ends here, so the single stroke paint exists before the first draw. The
	 * context argument is not read.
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
	 * Joins points 1-2, 3-4, 5-6 and 7-8. Y is moved into this view's space by subtracting
	 * heartChartLayout.getY(). Both ends shift by three quarters of the offset, e.g.
	 * weekMaxAV 40 gives +30.
	 */
	@Override
	protected void onDraw(Canvas canvas) {  
		// Nothing is cached. After the static coordinates change, this view shows the new values
		// only once it is invalidated and drawn again.
		super.onDraw(canvas);
		//画线
	    canvas.drawLine(weekMinC-weekMaxAU*3/4,(float)(dayAvgAm-heartChartLayout.getY()+weekMaxAV*3/4),
	    		weekMinE-weekMaxAU*3/4,(float)(dayAvgAn-heartChartLayout.getY()+weekMaxAV*3/4), paint);
	    
	    //画线
	    canvas.drawLine(weekMinG-weekMaxAU*3/4,(float)(dayAvgAo-heartChartLayout.getY()+weekMaxAV*3/4),
	    		weekMinI-weekMaxAU*3/4,(float)(dayAvgAp-heartChartLayout.getY()+weekMaxAV*3/4), paint);
	    
	    //画线
	    canvas.drawLine(weekMinK-weekMaxAU*3/4,(float)(dayAvgAq-heartChartLayout.getY()+weekMaxAV*3/4),
	    		weekMinM-weekMaxAU*3/4,(float)(dayAvgAr-heartChartLayout.getY()+weekMaxAV*3/4), paint);
	    
	    //画线
	    canvas.drawLine(weekMinO-weekMaxAU*3/4,(float)(dayAvgAs-heartChartLayout.getY()+weekMaxAV*3/4),
	    		weekMinQ-weekMaxAU*3/4,(float)(dayAvgAt-heartChartLayout.getY()+weekMaxAV*3/4), paint);
	 
	}

}
