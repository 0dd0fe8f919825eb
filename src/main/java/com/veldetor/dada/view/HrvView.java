package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import static com.veldetor.dada.fragment.SummaryFragment.*;

/**
 * Draws seven white connector lines over the HRV chart. Endpoints are static fields of
 * SummaryFragment, so nothing appears correctly until that fragment has set them.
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
	 * hrvChartRow.getY(). Each end shifts left by 3/4 of lineOffsetX and down by 3/4 of
	 * lineOffsetY, e.g. lineOffsetX 40 moves x left by 30.
	 */
	@Override
	protected void onDraw(Canvas canvas) {  
		super.onDraw(canvas);
		//画线
	    canvas.drawLine(hrvX1-lineOffsetX*3/4,(float)(hrvY1-hrvChartRow.getY()+lineOffsetY*3/4),
	    		hrvX2-lineOffsetX*3/4,(float)(hrvY2-hrvChartRow.getY()+lineOffsetY*3/4), paint);
	    
	    //画线
	    canvas.drawLine(hrvX3-lineOffsetX*3/4,(float)(hrvY3-hrvChartRow.getY()+lineOffsetY*3/4),
	    		hrvX4-lineOffsetX*3/4,(float)(hrvY4-hrvChartRow.getY()+lineOffsetY*3/4), paint);
	    
	    //画线
	    canvas.drawLine(hrvX5-lineOffsetX*3/4,(float)(hrvY5-hrvChartRow.getY()+lineOffsetY*3/4),
	    		hrvX6-lineOffsetX*3/4,(float)(hrvY6-hrvChartRow.getY()+lineOffsetY*3/4), paint);
	    
	    //画线
	    canvas.drawLine(hrvX7-lineOffsetX*3/4,(float)(hrvY7-hrvChartRow.getY()+lineOffsetY*3/4),
	    		hrvX8-lineOffsetX*3/4,(float)(hrvY8-hrvChartRow.getY()+lineOffsetY*3/4), paint);	
	    //画线
	    canvas.drawLine(hrvX9-lineOffsetX*3/4,(float)(hrvY9-hrvChartRow.getY()+lineOffsetY*3/4),
	    		hrvX10-lineOffsetX*3/4,(float)(hrvY10-hrvChartRow.getY()+lineOffsetY*3/4), paint);
	    //画线
	    canvas.drawLine(hrvX11-lineOffsetX*3/4,(float)(hrvY11-hrvChartRow.getY()+lineOffsetY*3/4),
	    		hrvX12-lineOffsetX*3/4,(float)(hrvY12-hrvChartRow.getY()+lineOffsetY*3/4), paint);
	    //画线
	    canvas.drawLine(hrvX13-lineOffsetX*3/4,(float)(hrvY13-hrvChartRow.getY()+lineOffsetY*3/4),
	    		hrvX14-lineOffsetX*3/4,(float)(hrvY14-hrvChartRow.getY()+lineOffsetY*3/4), paint);

	}

}
