/*
 * Draws seven white line segments whose end points are static fields of SummaryFragment, placed
 * relative to hrvChartRow. Nothing is stored here. Each onDraw reads those fields and
 * hrvChartRow's current Y, so the fragment must fill them, and create hrvChartRow, before this
 * view draws.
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
 * Each segment takes a pair of x fields and a pair of slotDist y fields. All of them are shifted
 * by the same moodCountZ and moodSlotA amounts, so changing either of those two moves every line
 * together.
 */
public class HrvView extends View {
	private Paint paint;
	public HrvView(Context context) {
		super(context);
		initPaint(context);
		
	}
	public HrvView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
		
	}
	public HrvView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(context);
		
	}
	/**
	 * Shared by all three constructors. It builds the 6-pixel white anti-aliased stroke used for
	 * every segment and ignores the context.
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
	 * Joins points 1-2, 3-4 and so on up to 13-14. Y becomes view-relative by subtracting
	 * hrvChartRow.getY(). Each end shifts left by 3/4 of the icon width (moodCountZ) and down by 3/4
	 * of its height (moodSlotA), e.g. a width of 40 moves x left by 30.
	 */
	@Override
	protected void onDraw(Canvas canvas) {  
		// Coordinates are read fresh on each pass and never cached. New fragment values appear
		// only after this view is invalidated and drawn again.
		super.onDraw(canvas);
		//画线
	    canvas.drawLine(weekStepsMin-moodCountZ*3/4,(float)(slotDistA-hrvChartRow.getY()+moodSlotA*3/4),
	    		weekStepsMax-moodCountZ*3/4,(float)(slotDistB-hrvChartRow.getY()+moodSlotA*3/4), paint);
	    
	    //画线
	    canvas.drawLine(weekHrvMin-moodCountZ*3/4,(float)(slotDistC-hrvChartRow.getY()+moodSlotA*3/4),
	    		weekHrvMax-moodCountZ*3/4,(float)(slotDistD-hrvChartRow.getY()+moodSlotA*3/4), paint);
	    
	    //画线
	    canvas.drawLine(monthStepsMax-moodCountZ*3/4,(float)(slotDistE-hrvChartRow.getY()+moodSlotA*3/4),
	    		monthCalMax-moodCountZ*3/4,(float)(slotDistF-hrvChartRow.getY()+moodSlotA*3/4), paint);
	    
	    //画线
	    canvas.drawLine(monthHrvMax-moodCountZ*3/4,(float)(slotDistG-hrvChartRow.getY()+moodSlotA*3/4),
	    		monthHeartMax-moodCountZ*3/4,(float)(slotDistH-hrvChartRow.getY()+moodSlotA*3/4), paint);	
	    //画线
	    canvas.drawLine(slotStepsB-moodCountZ*3/4,(float)(slotDistI-hrvChartRow.getY()+moodSlotA*3/4),
	    		slotStepsD-moodCountZ*3/4,(float)(slotDistJ-hrvChartRow.getY()+moodSlotA*3/4), paint);
	    //画线
	    canvas.drawLine(slotStepsF-moodCountZ*3/4,(float)(slotDistK-hrvChartRow.getY()+moodSlotA*3/4),
	    		slotCalB-moodCountZ*3/4,(float)(slotDistL-hrvChartRow.getY()+moodSlotA*3/4), paint);
	    //画线
	    canvas.drawLine(slotCalD-moodCountZ*3/4,(float)(slotDistM-hrvChartRow.getY()+moodSlotA*3/4),
	    		slotCalF-moodCountZ*3/4,(float)(slotDistN-hrvChartRow.getY()+moodSlotA*3/4), paint);

	}

}
