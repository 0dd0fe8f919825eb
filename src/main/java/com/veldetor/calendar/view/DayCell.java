/*
 * Holds one grid cell's date, type and position, and draws its day number in a colour chosen from
 * its type, plus a selection circle for CLICK_DAY. Plain current-month cells also take colours
 * from the sport and heart rate modes: for today, for a saved date from SportHistoryFragment or
 * HistoryFragment, and for days with records. Within each mode, later checks overwrite colours set
 * earlier, so a recorded day shows red even when it is today or selected. Position and size come
 * from the owning view's cellSize and textPaint.
 */
package com.veldetor.calendar.view;

import android.graphics.Canvas;
import android.graphics.Color;

import com.veldetor.dada.fragment.HistoryFragment;
import com.veldetor.dada.fragment.SportHistoryFragment;
import com.veldetor.dada.fragment.SummaryFragment;
import com.veldetor.dada.model.Record;
import com.veldetor.dada.util.AppSettings;

import java.text.SimpleDateFormat;
import java.util.Date;

class DayCell {
	public CalendarDate date;
	public DayType type;
	public int column;
	public int row;
	/**
	 * Owning view, read for cellSize, textPaint, selectionPaint and markedDates.
	 */
	final CalendarView view;
	public DayCell(CalendarView view, CalendarDate date, DayType type, int column,
			int row) {          
        this.view = view;
		this.date = date;
		this.type = type;
		this.column = column;
		this.row = row;
	}

	public void draw(Canvas canvas) {

		switch (type) {
		case CURRENT_MONTH_DAY:
			view.textPaint.setColor(Color.parseColor("#80000000"));

			if (AppSettings.sportMode) {
				// The saved selection is drawn here only after a detail launch, when
				// buildMonthRows leaves no CLICK_DAY cell.
				if (SummaryFragment.launchedDetail) {
					// date as yyyyMMdd number
					int dateKey = Integer
							.parseInt(String.valueOf(date).split("-")[0])
							* 10000
							+ Integer.parseInt(String.valueOf(date).split("-")[1])
							* 100
							+ Integer.parseInt(String.valueOf(date).split("-")[2])
							* 1;

					Date now = new Date();
					// The unpadded yyyy-M-d pattern matches CalendarDate.toString, so 2020-7-5
					// compares equal.
					SimpleDateFormat dayFormat=new SimpleDateFormat("yyyy-M-d");   
					String todayText=dayFormat.format(now);

			
			
					if(todayText.equals(String.valueOf(date))){
											
			    view.textPaint.setColor(Color.parseColor("#89DAED"));
				}
				
					// dateKey packs y-m-d as y*10000 + m*100 + d, e.g. 7 and 5 for month and day give
					// ...0705, compared against the saved integer.
					if(SportHistoryFragment.savedDate==dateKey){					
						// Drawing the saved selection counts as an active click.
						CalendarView.clickActive = true;
						view.textPaint.setColor(Color.parseColor("#40000000"));						
						// Circle centred in the cell with a radius of half the cell; cellSize 80,
						// column 2, row 1 gives centre (200, 120) and radius 40.
						canvas.drawCircle(
								(float) (view.cellSize * (column + 0.5)),
								(float) ((row + 0.5) * view.cellSize), view.cellSize / 2,
								view.selectionPaint);
					}
				}

				// Red for days with sport records, overriding today's blue and the selection grey.
				if (view.markedDates != null
						&& view.markedDates.contains(date.day)) {
					view.textPaint.setColor(Color.parseColor("#F24949"));
				}
			}

			// Runs after the sport block, so when both modes are on its colours win.
			if (AppSettings.heartRateMode) {
				if (SummaryFragment.launchedDetail) {
					// date as yyyyMMdd number
					int dateKey = Integer
							.parseInt(String.valueOf(date).split("-")[0])
							* 10000
							+ Integer.parseInt(String.valueOf(date).split("-")[1])
							* 100
							+ Integer.parseInt(String.valueOf(date).split("-")[2])
							* 1;

					Date now = new Date();
					SimpleDateFormat dayFormat=new SimpleDateFormat("yyyy-M-d");   
					String todayText=dayFormat.format(now);

			
			
					if(todayText.equals(String.valueOf(date))){
											
			    view.textPaint.setColor(Color.parseColor("#89DAED"));
				}
					
					// For 2020-11-23, dateKey is 2020*10000 + 11*100 + 23 = 20201123, matched
					// against HistoryFragment.selectedDay.
					if(HistoryFragment.selectedDay==dateKey){					
						CalendarView.clickActive = true;
						view.textPaint.setColor(Color.parseColor("#40000000"));						
						canvas.drawCircle(
								(float) (view.cellSize * (column + 0.5)),
								(float) ((row + 0.5) * view.cellSize), view.cellSize / 2,
								view.selectionPaint);
					}
				}
				// Every record is formatted and compared for each such cell; any record on this
				// date turns the text red.
				for (int i = 0; i < CalendarView.heartRecords.size(); i++) {
					String recordDay = new SimpleDateFormat("yyyy-M-d")
							.format(((Record) CalendarView.heartRecords.get(i)).createdAt);
					if (recordDay.equals(String.valueOf(date))) {
						view.textPaint.setColor(Color
								.parseColor("#F24949"));
					}
				}

			}

			break;
		case PAST_MONTH_DAY:
			view.textPaint.setColor(Color.parseColor("#40000000"));
			break;
		case NEXT_MONTH_DAY:
			view.textPaint.setColor(Color.parseColor("#40000000"));
			break;
		// TODAY comes only from selectedCell copies restored into the grid; it gets blue text
		// without a circle.
		case TODAY:
			view.textPaint.setColor(Color.parseColor("#89DAED"));
			break;
		case CLICK_DAY:
			view.textPaint.setColor(Color.parseColor("#40000000"));
			canvas.drawCircle((float) (view.cellSize * (column + 0.5)),
					(float) ((row + 0.5) * view.cellSize), view.cellSize / 2,
					view.selectionPaint);
			break;
		}

		// x centres the label by its width; y sits at 0.7 of the cell minus half the first
		// character's width, so cellSize 80 and row 1 put the baseline near 136.
		String label = new StringBuilder(date.day + "").toString();

		canvas.drawText(label,
					(float) ((column + 0.5) * view.cellSize - view.textPaint
								.measureText(label) / 2),
								(float) ((row + 0.7) * view.cellSize - view.textPaint
								.measureText(label, 0, 1) / 2), view.textPaint);

	}
}
