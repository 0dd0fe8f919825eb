/*
 * Draws a spectrum bar chart from FFT bytes pushed in through updateFftData, which turns them into
 * magnitudes and requests a redraw. onDraw draws the first 70 magnitudes as bars rising from a
 * baseline two thirds down the view. Below each bar it draws a fainter reflection, and above it a
 * falling peak marker kept in mPeaks across frames.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 音乐频谱View
 */
public class MusicVisualizerView extends View {
	DisplayMetrics displayMetrics;  
	private byte[] mBytes;
	final int barCount = 70;
	private Paint mForePaint = new Paint();
	private Paint mFillPaint = new Paint();
	private Paint mPeakPaint = new Paint();
	private int mSpectrumNum = 90;
	private boolean mFirst = true;
	int barWidth = 0;
	int screenWidth = 0;
	int screenHeight = 0;
	private int mPeakSpeed = 0;
 
	/**
	 * Last peak height per bar, starting at zero. Only the first 70 entries are used.
	 */
	private byte[] mPeaks = new byte[256];
	private Rect mRect = new Rect();
 
	public MusicVisualizerView(Context context) {
		super(context);
		init();
	}
 
 
	public MusicVisualizerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
 
	private void init() {
		mBytes = null;	
		mForePaint.setAntiAlias(true);
		mForePaint.setARGB(160, 122, 214, 235);
		mFillPaint.setAntiAlias(true);
		mFillPaint.setARGB(50,122,214,235);
		mPeakPaint.setAntiAlias(true);
		mPeakPaint.setColor(Color.CYAN);
		displayMetrics = new DisplayMetrics();  
        displayMetrics = getResources().getDisplayMetrics();  
        //屏幕宽度  
        screenWidth = displayMetrics.widthPixels;  
        //屏幕高度  
        screenHeight =  displayMetrics.heightPixels;
		// Sized from the screen width, not the view width. A 1080 px screen gives 1050 / 70 - 5 =
		// 10 px bars on a 15 px pitch, and the last bar ends at 15 + 69 * 15 + 10 = 1060.
		barWidth = (screenWidth-30)/barCount -5;
	}
 
 
 
	/**
	 * Keeps fft[0] on its own, then turns each following pair (i, i+1) into one magnitude with
	 * hypot. Fills entries 1..89, so fft must hold at least 180 bytes. Magnitudes over 127 are
	 * held at 127.
	 */
	public void updateFftData( byte[] fft) {
		if (mFirst) {
			mFirst = false;
		}
		byte[] newData = new byte[fft.length/2+1];
		int newI = 1;
		newData[0] = (byte) Math.abs(fft[0]);
		for (int i=2;i<mSpectrumNum*2;i+=2) {
			newData[newI] = (byte) Math.min(127, Math.hypot(fft[i], fft[i+1]));
			newI++;
		}
		mBytes = newData;
    	invalidate();
	}
 
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mRect.set(0, 0, getWidth(), getHeight());
		
		int baseY = mRect.height() - mRect.height()/3;
 
		// Nothing is drawn until the first updateFftData call.
		if (mBytes == null) {
			return;
		}
 
		int exLen = (barWidth+5);
		for (int i = 0; i < barCount; i++) {
			if (mBytes[i] > 0) {
				canvas.drawRect(15+exLen*i, baseY - mBytes[i], 15+exLen*i+barWidth, baseY, mForePaint);
				// The reflection is 60% of the bar height, so a bar of 100 reaches 60 px below the
				// baseline.
				canvas.drawRect(15+exLen*i, baseY, 15+exLen*i+barWidth, baseY+mBytes[i]*60/100, mFillPaint);
				// A bar above its peak lifts the marker to it. Otherwise the marker falls 2 px per
				// frame and is drawn only while it is more than 7 px above the bar. Bars of zero
				// height skip both.
				if (mPeaks[i] < mBytes[i]) {
					canvas.drawLine(15+exLen*i, baseY - mBytes[i]-5, 15+exLen*i+barWidth, baseY - mBytes[i]-5, mPeakPaint);
					mPeaks[i] = mBytes[i];
				} else {
					if (mPeaks[i] - mBytes[i] > 7) {
						mPeaks[i] -= 2;
						canvas.drawLine(15+exLen*i, baseY - mPeaks[i]-5, 15+exLen*i+barWidth, baseY - mPeaks[i]-5, mPeakPaint);
					}
				}
			}
		}
	}
}
