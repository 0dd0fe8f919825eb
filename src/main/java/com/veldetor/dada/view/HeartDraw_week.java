package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import static com.veldetor.dada.fragment.WeekSummaryFragment.*;

/**
 * Draws four white connector lines over the weekly heart chart. All endpoints come from static
 * fields of WeekSummaryFragment, so that fragment must fill them before this view draws.
 */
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
	 * weekHeartChartLayout.getY(). Both ends shift by three quarters of the offset, e.g.
	 * lineOffsetY 40 gives +30.
	 */
	@Override
	protected void onDraw(Canvas canvas) {  
		super.onDraw(canvas);
		//画线
	    canvas.drawLine(heartX1-lineOffsetX*3/4,(float)(heartY1-weekHeartChartLayout.getY()+lineOffsetY*3/4),
	    		heartX2-lineOffsetX*3/4,(float)(heartY2-weekHeartChartLayout.getY()+lineOffsetY*3/4), paint);
	    
	    //画线
	    canvas.drawLine(heartX3-lineOffsetX*3/4,(float)(heartY3-weekHeartChartLayout.getY()+lineOffsetY*3/4),
	    		heartX4-lineOffsetX*3/4,(float)(heartY4-weekHeartChartLayout.getY()+lineOffsetY*3/4), paint);
	    
	    //画线
	    canvas.drawLine(heartX5-lineOffsetX*3/4,(float)(heartY5-weekHeartChartLayout.getY()+lineOffsetY*3/4),
	    		heartX6-lineOffsetX*3/4,(float)(heartY6-weekHeartChartLayout.getY()+lineOffsetY*3/4), paint);
	    
	    //画线
	    canvas.drawLine(heartX7-lineOffsetX*3/4,(float)(heartY7-weekHeartChartLayout.getY()+lineOffsetY*3/4),
	    		heartX8-lineOffsetX*3/4,(float)(heartY8-weekHeartChartLayout.getY()+lineOffsetY*3/4), paint);
	 
	}

}
