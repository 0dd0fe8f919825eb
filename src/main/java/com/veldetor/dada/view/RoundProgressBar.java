/*
 * Draws a progress ring or pie wedge. The constructor reads colours, stroke width, max and style
 * from XML attributes into one shared Paint. setProgress clamps the value and schedules a redraw,
 * and onDraw sweeps an arc clockwise from twelve o'clock in proportion to progress/max. The arc is
 * drawn inside oval, which stays an empty rectangle until updateOval is called, so a caller must
 * size it once getWidth() is known.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.veldetor.dada.R;

public class RoundProgressBar extends View {
    //画笔对象
    private Paint paint;
    //圆环的颜色
    private int cricleColor;
    //圆环进度颜色
    private int cricleProgressColor;
    //最大进度
    private float max;
    //当前进度
    private float progress = 0;
    //圆环的宽度
    private float roundWidth;
    //是否显示中间进度
    private boolean showText;

    //填充样式
    private int style;
    /**
     * Values of the style attribute; any other value makes onDraw draw nothing.
     */
    private final int styleStroke = 0;
    private final int styleFill = 1;
    private RectF oval = new RectF(0, 0, 0, 0);
    private TypedArray attributes;

    /**
     * Builds a square whose centre is half the width on both axes and that reaches size/2 plus 10
     * on each side; for width 200 and size 100 the centre is 100 and the oval is (40, 40, 160,
     * 160).
     */
    public void updateOval(int size)
    {
        int center = getWidth() / 2;
        int padding = 10;
        oval = new RectF(center - size/2 - padding, center - size/2 - padding, center + size/2 + padding, center + size/2 + padding);
    }

    public int getCricleColor() {
        return cricleColor;
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    /**
     * Changes the shared paint at once, but nothing is redrawn until the next invalidate.
     */
    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        paint.setColor(cricleProgressColor);
    }

    public synchronized float getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     */
    public synchronized void setMax(int max) {
        if(max < 0){
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 获取进度
     */
    public synchronized float getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        // Attributes missing from the XML fall back to the defaults below: stroke width 30 px, max
        // 100, text shown, style 0 (stroke).
        attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        //获取自定义属性和默认值
        cricleColor = attributes.getColor(R.styleable.RoundProgressBar_roundColor, Color.parseColor("#E3F6F4"));
        cricleProgressColor = attributes.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.parseColor("#F05DA9"));
        roundWidth = attributes.getDimension(R.styleable.RoundProgressBar_roundWidth, 30);
        max = attributes.getInteger(R.styleable.RoundProgressBar_max, 100);
        showText = attributes.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = attributes.getInt(R.styleable.RoundProgressBar_style, 0);
        attributes.recycle();
        // The progress colour set a few lines later replaces this one, so the paint ends up with
        // cricleProgressColor.
        paint.setColor(cricleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);  //消除锯齿
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setColor(cricleProgressColor);  //设置进度的颜色
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (style) {
            case styleStroke: {
                paint.setStyle(Paint.Style.STROKE);
                // Sweep is 360*progress/max degrees starting at -90 (the top); progress 25 of max
                // 100 gives a 90-degree arc ending at three o'clock, and useCenter false keeps it
                // an open ring.
                canvas.drawArc(oval, -90, 360 * progress/max, false, paint);
                break;
            }
            case styleFill:{
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Fill mode joins the arc ends to the centre (useCenter true) to form a wedge; at
                // zero progress it draws nothing at all.
                if(progress != 0.0f)
                    canvas.drawArc(oval, -90, 360 * progress/max, true, paint);  //根据进度画圆弧
                break;
            }
        }
    }
    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(float progress) {
        // Negative values throw and values above max are clamped, so setProgress(150) with max 100
        // stores 100; the method holds the same lock as setMax and getMax.
        if(progress < 0){
            throw new IllegalArgumentException("progress not less than 0");
        }
        if(progress > max){
            progress = max;
        }
        if(progress <= max){
            this.progress = progress;
            postInvalidate();
        }
    }
}
