package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import static com.veldetor.dada.fragment.WeekSummaryFragment.*;

/**
 * Weekly version of the HRV line overlay. It reads its endpoints from WeekSummaryFragment's static
 * fields instead of SummaryFragment's.
 */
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
	 * weekHrvChartLayout.getY(), plus three quarters of lineOffsetY.
	 */
	@Override
	protected void onDraw(Canvas canvas) {  
		super.onDraw(canvas);
		//画线
	    canvas.drawLine(hrvX1-lineOffsetX*3/4,(float)(hrvY1-weekHrvChartLayout.getY()+lineOffsetY*3/4),
	    		hrvX2-lineOffsetX*3/4,(float)(hrvY2-weekHrvChartLayout.getY()+lineOffsetY*3/4), paint);
	    
	    //画线
	    canvas.drawLine(hrvX3-lineOffsetX*3/4,(float)(hrvY3-weekHrvChartLayout.getY()+lineOffsetY*3/4),
	    		hrvX4-lineOffsetX*3/4,(float)(hrvY4-weekHrvChartLayout.getY()+lineOffsetY*3/4), paint);
	    
	    //画线
	    canvas.drawLine(hrvX5-lineOffsetX*3/4,(float)(hrvY5-weekHrvChartLayout.getY()+lineOffsetY*3/4),
	    		hrvX6-lineOffsetX*3/4,(float)(hrvY6-weekHrvChartLayout.getY()+lineOffsetY*3/4), paint);
	    
	    //画线
	    canvas.drawLine(hrvX7-lineOffsetX*3/4,(float)(hrvY7-weekHrvChartLayout.getY()+lineOffsetY*3/4),
	    		hrvX8-lineOffsetX*3/4,(float)(hrvY8-weekHrvChartLayout.getY()+lineOffsetY*3/4), paint);	

	}

}
