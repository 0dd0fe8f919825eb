/*
 * Shows time-tagged lyrics that follow the shared media player and lets the user drag them to pick
 * a position. loadLyrics parses a .lrc file into a static map keyed 0..n-1 in time order and sets
 * hasLyrics. findLineIndex maps a player position to a line. onDraw then either follows playback
 * or, after a drag, draws around the offset the finger left. Lifting the finger picks the centred
 * line, broadcasts its start as a percentage and resumes following playback. Both lyrics and
 * hasLyrics are static, so every instance shows the same lines.
 */
package com.veldetor.dada.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.veldetor.dada.activity.Music_lyrics;
import com.veldetor.dada.model.Item;
import com.veldetor.dada.services.DadaService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricView extends View {

   /**
    * findLineIndex and onDraw look lines up by the keys 0..n-1. Each constructor replaces this
    * shared map with an empty one, so loadLyrics has to run after the view is created.
    */
   private static TreeMap<Integer, Item> lyrics;                 // 保存歌词的集合

   private float offsetY;     // 第一行歌词与中心线的距离，用于控制歌词整体的移动与手指触屏时的拖动
   private float lastTouchY;  // 最后一次手指触屏的Y位置
   private float lastTouchX;  // 最后一次手指按下的X位置

   private boolean isScrolling=false;

   private int currentLine=0;

   private int lineSpacing=25;
   private int textSize=0; // 字号

   private float lyricX;                      // 歌词在X轴居中所需的值
   private int contentHeight;
   Paint paint = new Paint();
   Paint highlightPaint=new Paint();

	/** 是否播放中 **/
	private Boolean isPlaying = true;
   
   public LyricView(Context context) {
      super(context);
      initPaints();    // 先初始化画笔
   }
   public LyricView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initPaints();
   }

	/** 查找指定时间对应的歌词行数，没有歌词时返回0 **/
	public int findLineIndex(int time) {
		if (LyricView.hasLyrics) {
			// 当前是歌词状态下
			int count = 0;

			for (int i = 0; i < lyrics.size(); i++) {
				Item item = lyrics.get(i);
				if (item.count < time) {
					count++;
				}
			}
			currentLine = count - 1;
			if (currentLine < 0) {
				currentLine = 0;
			}
			return currentLine;
		}
		return 0;
	}

   /**
    * Besides the default paints, this resets the shared lyrics to empty and offsetY to 320. onDraw
    * later replaces both paints with ones sized by textSize.
    */
   public void initPaints() {    // 初始化操作，画笔的设置
      lyrics = new TreeMap<Integer, Item>();           //TreeMap保存歌词
      offsetY = 320;                         //歌词显示的偏移值
      paint = new Paint();
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setColor(Color.WHITE);                          // 画笔颜色
      paint.setAntiAlias(true);                             // 抗锯齿
      paint.setDither(true);                                // 防抖动
      paint.setTextSize(30);                                // 字号
      paint.setAlpha(0xff);                                 // 画笔中颜色的透明度范围0-255
      highlightPaint = new Paint();             // 当前歌词高亮，先new出一个新对象，不然初始化时就报错
      highlightPaint.setTextAlign(Paint.Align.CENTER);
      highlightPaint.setColor(Color.CYAN);                  //设置当前歌词颜色
      highlightPaint.setAntiAlias(true);
      highlightPaint.setAlpha(0xff);
   }

   
   public float getOffsetY() {
      return offsetY;
   }

	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

   public void setTextSize(int textSize) {
      this.textSize = textSize;
   }

   public int getTextSize() {
      return textSize;
   }

   @Override
   protected void onDraw(Canvas canvas) {       //视图重画函数，通过重画不断地更新视图
      Log.i("mzb5","开始画歌词");
      try{
         // While isPlaying, the offset is derived from the playback position. After a drag, the
         // finger-set offset is kept. Any exception, including the null item an empty map returns,
         // falls to the catch that draws the no-lyrics message.
         if(isPlaying==true){
			Log.i("mzb5", "播放状态");

			int height = this.getHeight();
			int centerLine = height / 2;         // 中心线，找到中心点
			
			int pos = DadaService.mediaPlayer.getCurrentPosition();          // 获取当前播放位置
			// 获取当前播放位置对应的是第几行歌词
			int lineIndex = findLineIndex(DadaService.mediaPlayer.getCurrentPosition());
			/** 播放当前行的时间 **/
			int currentCount = lyrics.get(lineIndex).count;
			/** 播放下一行的时间 (the last line runs to the end of the song) **/
			int nextLineCount = lyrics.containsKey(lineIndex + 1) ? lyrics.get(lineIndex + 1).count : DadaService.mediaPlayer.getDuration();
			/** 当前行已播放的比例 **/
			float t = (float) (pos - currentCount) / (nextLineCount - currentCount);
			
			// 行高，等于字号+行距
			int lineHeight = textSize + lineSpacing;
			// 可显示的行数
			float head = (float) contentHeight / lineHeight;
			
			offsetY = -((int) (lineHeight * (t + lineIndex)) - centerLine);

			// New paints on each draw pick up the current textSize. The sizes set in initPaints
			// never apply here.
			highlightPaint = new Paint();
			highlightPaint.setAntiAlias(true);
			highlightPaint.setTextAlign(Paint.Align.CENTER);

			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTextAlign(Paint.Align.CENTER);
			highlightPaint.setColor(Color.CYAN);
			paint.setColor(Color.argb(0xff, 255, 255, 255));
			highlightPaint.setTextSize(textSize);
			paint.setTextSize(textSize); 
			
			Item item = lyrics.get(currentLine);   //得到当前行对应的Item类实例
			
			// An empty tag marks a successful draw. The catch below puts the no-lyrics message in
			// the tag instead.
			setTag("");
			canvas.drawText(item.label, lyricX, offsetY + (textSize + lineSpacing)*currentLine, highlightPaint);

			for (int index = currentLine - 1; index >= 0; index--) {

				item = lyrics.get(index);                  // 当前行前面的歌词
				// Upward drawing stops at the first line above the top edge, since every earlier
				// line sits higher still. Downward drawing stops past a fixed 1000 px, not the
				// view height.
				if (offsetY + (textSize + lineSpacing) * index < 0) {    // 当歌词不够时，跳出循环
					break;
				}
				canvas.drawText(item.label, lyricX, offsetY + (textSize + lineSpacing) * index, paint);
										
			}

			     for (int index = currentLine+1; index < lyrics.size(); index++) {
				item = lyrics.get(index);
				if (offsetY + (textSize + lineSpacing) * index > 1000) {
					break;
				}
				canvas.drawText(item.label, lyricX, offsetY + (textSize + lineSpacing) * index, paint);
			}
         }else{
			int height = this.getHeight();            
			int centerLine = height / 2;         // 中心线，找到中心点
			
			int pos = DadaService.mediaPlayer.getCurrentPosition();          // 获取当前播放位置
			// 获取当前播放位置对应的是第几行歌词
			int lineIndex = findLineIndex(DadaService.mediaPlayer.getCurrentPosition());
			/** 播放当前行的时间 **/
			int currentCount = lyrics.get(lineIndex).count;
			/** 播放下一行的时间 (the last line runs to the end of the song) **/
			int nextLineCount = lyrics.containsKey(lineIndex + 1) ? lyrics.get(lineIndex + 1).count : DadaService.mediaPlayer.getDuration();
			/** 当前行已播放的比例 **/
			float t = (float) (pos - currentCount) / (nextLineCount - currentCount);
			
			// 行高，等于字号+行距
			int lineHeight = textSize + lineSpacing;
			// 可显示的行数
			float head = (float) contentHeight / lineHeight;
			int currentIndex = (int) (lineHeight * (t + lineIndex));
			
			highlightPaint = new Paint();
			highlightPaint.setAntiAlias(true);
			highlightPaint.setTextAlign(Paint.Align.CENTER);
			
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTextAlign(Paint.Align.CENTER);
			highlightPaint.setColor(Color.CYAN);
			paint.setColor(Color.argb(0xff, 255, 255, 255));
			highlightPaint.setTextSize(textSize);
			paint.setTextSize(textSize); 
			
			setTag("");

			// Kept between the first line and the last line on the centre line.
			offsetY = Math.max(Math.min(offsetY, centerLine), centerLine - lineHeight * (lyrics.size() - 1));

			/** 当前中心所在行数 **/
			int i = (int) (centerLine - offsetY) / lineHeight;

			// The clamp above keeps i between 0 and the last key. The division is integer:
			// centerLine 400, offsetY 290 and lineHeight 55 give 110 / 55 = 2.
			canvas.drawText(lyrics.get(i).label, lyricX, offsetY + (textSize + lineSpacing) * i, highlightPaint);
			for (int index = i - 1; index >= 0; index--) {

				if (offsetY + (textSize + lineSpacing) * index < 0) {    // 当歌词不够时，跳出循环
					break;
				}
				canvas.drawText(lyrics.get(index).label, lyricX, offsetY + (textSize + lineSpacing) * index, paint);
										
			}

			for (int index = i + 1; index < lyrics.size(); index++) {

				if (offsetY + (textSize + lineSpacing) * index > 1000) {
					break;
				}
				canvas.drawText(lyrics.get(index).label, lyricX, offsetY + (textSize + lineSpacing) * index, paint);
			}
		}}catch(Exception e){
			// Any failure above ends here, and the message is drawn at a fixed 600 px height.
			paint.setTextSize(60);
			setTag("...当前歌曲没有歌词...");
	    	  canvas.drawText("...当前歌曲没有歌词...", lyricX, 600, paint);
	       }
      super.onDraw(canvas);
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      lyricX = w * 0.5f;
      super.onSizeChanged(w, h, oldw, oldh);
   }
	/** 是否有歌词 **/
	private static boolean hasLyrics = false;

	/**
	 * Matches [mm:ss], [mm:ss.xx] or [mm:ss:xx], with the fraction in optional group 3.
	 */
	private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");

	/**
	 * Reads the .lrc file beside the song (same name, extension lrc) into the shared lines, one
	 * per time tag, in time order; hasLyrics tells whether any line was read.
	 */
	public static void loadLyrics(String songPath) {
		List<Item> items = new ArrayList<Item>();
		// A null path, or one without a dot, gives no file, so the map ends up empty.
		int dot = songPath == null ? -1 : songPath.lastIndexOf('.');
		File file = dot < 0 ? null : new File(songPath.substring(0, dot) + ".lrc");
		if (file != null && file.isFile()) {
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
				try {
					for (String line; (line = reader.readLine()) != null;) {
						Matcher m = TIME_TAG.matcher(line);
						List<Integer> times = new ArrayList<Integer>();
						int end = 0;
						// Only tags packed together at the start of the line count, because each
						// match must begin where the previous one ended. A line without a leading
						// tag adds nothing.
						while (m.find() && m.start() == end) {
							// The fraction is padded to three digits and read as milliseconds.
							// [01:02.34] gives (60 + 2) * 1000 + 340 = 62340, and .5 gives 500.
							String frac = m.group(3) == null ? "0" : (m.group(3) + "00").substring(0, 3);
							times.add((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 1000 + Integer.parseInt(frac));
							end = m.end();
						}
						// A line with several tags yields one item per tag, and all of them share
						// the text after the last tag.
						for (int time : times) {
							Item item = new Item();
							item.count = time;
							item.label = line.substring(end).trim();
							items.add(item);
						}
					}
				} finally {
					reader.close();
				}
			} catch (Exception e) {
				// A read or parse failure drops everything read so far, so the file shows as no
				// lyrics.
				items.clear();
			}
		}
		// Collections.sort is stable, so lines with equal times keep their file order before being
		// renumbered 0..n-1.
		Collections.sort(items, new Comparator<Item>() {
			public int compare(Item a, Item b) {
				return a.count - b.count;
			}
		});
		lyrics = new TreeMap<Integer, Item>();
		for (int i = 0; i < items.size(); i++) {
			lyrics.put(i, items.get(i));
		}
		hasLyrics = !items.isEmpty();
	}
   /**
    * 该方法实现的是歌词页面的拖动效果
    */
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      float y = event.getY();
      if (!LyricView.hasLyrics) {
  		return super.onTouchEvent(event);
  	}
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN: {
            lastTouchX=event.getX();
            break;
         }
         case MotionEvent.ACTION_MOVE: {//拖动
       	     // Adds the finger's vertical travel since the last event to offsetY. Clearing
       	     // isPlaying switches onDraw to the drag branch, so playback stops moving the text.
       	     this.offsetY = (y - lastTouchY) + offsetY;  
            isPlaying=false;
            break;
         }
         case MotionEvent.ACTION_UP: {//手指抬起
            isScrolling=false;
            
            int height = this.getHeight();
            int centerLine = height / 2;          
           
            // 行高，等于字号+行距
    	  	int	lineHeight = textSize+lineSpacing;
    	  	float index=(centerLine-offsetY)/lineHeight;
    	  	index=Math.max(0.1f, index);
    	  	int line=(int)Math.floor(index);
    	  	if(index<lyrics.size()&&index>=0){
	    	  	Item item=lyrics.get(line);
	    	  	int duration=DadaService.mediaPlayer.getDuration();
	    	  	// Progress is a whole percentage of the duration. A line at 62340 ms in a 200000
	    	  	// ms song gives 31.
	    	  	int progress=(int)(item.count*100/duration);
		           //设置seekBar为当前进度条
		        Music_lyrics.seekBar.setProgress(progress);
		        // 广播进度条位置
		        Intent it = new Intent("cn.com.karl.seekBar");
			   	it.putExtra("seekBarPosition",progress);
			   	getContext().sendBroadcast(it);
			   	// The same percentage goes out in the seekBarPosition extra. Setting isPlaying
			   	// lets onDraw follow the player again.
			   	isPlaying=true;
    	  	}
         }
      }                                                                                                                                                   
      // Recorded on every event, DOWN included, so the first MOVE is measured from the touch-down
      // point.
      this.lastTouchY=y;
      return true;
   }
}
