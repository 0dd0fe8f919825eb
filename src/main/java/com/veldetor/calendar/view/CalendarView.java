/*
 * Draws a calendar grid of square day cells, either six week rows for a month or a single
 * seven-day row, and turns taps into date selections reported to a CalendarListener. Construction
 * loads the display date and builds rows of DayCell objects from DateUtils and the recorded-days
 * query. It also reads heart rate records into a static list that DayCell consults while drawing.
 * The display date, view mode and record list are static, so every instance shares them.
 * nextMonth, previousMonth, refresh and reload rebuild only the rows of the instance they are
 * called on. Taps and navigation also reset fields held in SummaryFragment, HistoryFragment and
 * SportHistoryFragment.
 */
package com.veldetor.calendar.view;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.veldetor.dada.db.SportDbHelper;
import com.veldetor.dada.fragment.HistoryFragment;
import com.veldetor.dada.fragment.SportHistoryFragment;
import com.veldetor.dada.fragment.SummaryFragment;
import com.veldetor.dada.model.Record;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CalendarView extends View {

	/**
	 * Shared by every CalendarView. Each constructor and reload replaces it, and nextMonth and
	 * previousMonth change it in place.
	 */
	private static CalendarDate displayDate;
	/**
	 * Week mode assigns only rows[0], and onDraw skips null rows.
	 */
	private WeekRow[] rows = new WeekRow[6];

	private SportDbHelper eventProvider = null;
	ArrayList markedDates = null; // days of the displayed month that have records

	/**
	 * Copy of a cell as it was before being marked CLICK_DAY, so selectCell can put it back; null
	 * when nothing is saved.
	 */
	private DayCell selectedCell;

	private float downX;
	private float downY;

	private int viewWidth;
	private int viewHeight;
	/**
	 * Side of one square cell in pixels, also read by DayCell to place circles and text; zero
	 * until onSizeChanged runs.
	 */
	int cellSize;
	/**
	 * Ensures that onCellSizeChanged fires only for the first size change.
	 */
	private boolean sizeNotified;

	private int touchSlop;
	private boolean dragging = false;
	/**
	 * Static, so the most recently constructed view sets the mode for all views.
	 */
	public static  int viewMode = 0; // 0 for month view 1 for week view
	private CalendarListener listener;
	
	SportDbHelper dbHelper;
	/**
	 * Heart rate records shared by all views, refilled by each constructor through loadRecords.
	 */
	public static ArrayList heartRecords = new ArrayList();
	/**
	 * Set on touch down; cleared by navigation, construction and CalendarManager.refresh. DayCell
	 * also sets it when it draws a saved selection.
	 */
	public static boolean clickActive = false;

	/**
	 * Paint used to draw the text indicating days.
	 */
	Paint textPaint;
	Paint selectionPaint;
	private Paint paint;

	/**
	 * The listener is stored before init because building the rows calls it, so it must not be
	 * null.
	 */
	public CalendarView(Context context, int viewType, CalendarListener listener) {
		super(context);
		viewMode =  viewType;
		this.listener = listener;
		clickActive = false;
		init(context);
	}

	private void init(Context context) {
		// Created before loadDisplayDate, which builds month rows through queryRecordedDays.
		eventProvider = new SportDbHelper(context);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		selectionPaint.setColor(Color.parseColor("#89DAED"));

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// Pixel distance a finger may move and still count as a tap.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		loadDisplayDate();
		
		dbHelper = new SportDbHelper(context);
		loadRecords();
	}

	/**
	 * Month mode starts at today and week mode at DateUtils.getWeekViewDate(); any other mode
	 * value keeps the previous date.
	 */
	private void loadDisplayDate() {
		if(viewMode == 0){
		displayDate = new CalendarDate();
		}
		else if(viewMode == 1){
			displayDate = DateUtils.getWeekViewDate();
		}
		buildRows();
	}

	private void buildRows() {
		selectedCell = null; // the saved cell belongs to the old grid

		if(viewMode == 0){
			buildMonthRows();
		}
		else if(viewMode ==1){
			buildSingleWeek();
		}

		// Reported on every rebuild, including a refresh that stays in the same month.
		listener.onMonthChanged(displayDate);
	}

	/**
	 * Fills rows[0] with the seven days before displayDate.day, so displayDate itself is not
	 * shown. For example, day 3 with a 30-day previous month gives 26, 27, 28, 29, 30, 1, 2 from
	 * column 0 to 6.
	 */
	private void buildSingleWeek(){
		int lastMonthDays = DateUtils.getMonthDays(displayDate.year, displayDate.month - 1);
		
		rows[0] = new WeekRow(this,0);
		
		int displayedDay = displayDate.day;
		
		// fill the week backwards from the day before the display date
		for(int i =6; i >= 0; i--){
			displayedDay--;
			if(displayedDay < 1)
			{
				// After wrapping, later iterations keep counting down from the previous month's
				// last day. The CalendarDate constructor turns month 0 into December of the year
				// before.
				displayedDay = lastMonthDays;
			}
			
			// Wrapped days are above the display day and belong to the previous month.
			CalendarDate calendarDate = displayedDay > displayDate.day ? new CalendarDate(displayDate.year,
					displayDate.month - 1, displayedDay) : CalendarDate.withDay(displayDate, displayedDay);
			
			// Today is drawn as CLICK_DAY and reported to the listener with its column, so it
			// starts out selected.
			if(DateUtils.isToday(calendarDate)){
				calendarDate.column = i;
				listener.onDateSelected(calendarDate);
				rows[0].cells[i] = new DayCell(this, calendarDate, DayType.CLICK_DAY, i,
						0);
			}else{
				rows[0].cells[i] = new DayCell(this, calendarDate, DayType.CURRENT_MONTH_DAY, i,
						0);
			}
			
			
		}
	}
	
	/**
	 * Lays out 6 rows of 7 cells; with offset 3 and 31 days, cells 0-2 are previous-month days,
	 * 3-33 this month, 34-41 are days 1-8 of next month.
	 */
	private void buildMonthRows() {
		// Today's day of month, compared only when displayDate is in the current month.
		int today = DateUtils.getDay();

		int lastMonthDays = DateUtils.getMonthDays(displayDate.year, displayDate.month - 1);

		int currentMonthDays = DateUtils.getMonthDays(displayDate.year, displayDate.month);

		int offset = DateUtils.getFirstDayOffset(displayDate.year,
				displayDate.month);
		int row = 0;
		int column = 0;

		// mark dates with events
		if (markedDates != null) {
			markedDates.clear();
		}
		// Days with records in the displayed month; DayCell colours these red in sport mode.
		markedDates = eventProvider.queryRecordedDays(displayDate.year,
				displayDate.month);

		boolean currentMonth = DateUtils.isCurrentMonth(displayDate);

		int dayCount = 0;

		// cellNumber walks from 0 to 41, and dayCount counts month days from 1 while cellNumber is
		// between offset and offset + currentMonthDays - 1.
		for (int i = 0; i < 6; i++) {
			rows[i] = new WeekRow(this,i);
			for (int j = 0; j < 7; j++) {

				int cellNumber = i * 7 + j;

				if (cellNumber >= offset
						&& cellNumber < offset + currentMonthDays) {

					dayCount++;

					row = i;
					column = j;

					// Without a detail launch, today's cell is shown as CLICK_DAY and selectedCell
					// keeps a TODAY copy so the next tap restores it. With a detail launch, every
					// month day is plain and DayCell draws the saved selection instead.
					if (!SummaryFragment.launchedDetail) {

						CalendarDate calendarDate = CalendarDate.withDay(
								displayDate, dayCount);
						// Fires once per month day in order, and twice for today. Unless today is
						// the last day, the final call therefore carries the month's last day.
						listener.onDateSelected(calendarDate);
						if (currentMonth && dayCount == today) {	
							CalendarDate todayDate = CalendarDate.withDay(
									displayDate, dayCount);
							selectedCell = new DayCell(this, todayDate, DayType.TODAY,
									column, row);
							todayDate.column = column;
							listener.onDateSelected(todayDate);
							rows[i].cells[j] = new DayCell(this, calendarDate,
									DayType.CLICK_DAY, j, i);
						} else {
							rows[i].cells[j] = new DayCell(
									this,
									CalendarDate.withDay(displayDate, dayCount),
									DayType.CURRENT_MONTH_DAY, j, i);
						}
					
					} else {
						CalendarDate calendarDate = CalendarDate.withDay(
								displayDate, dayCount);
						listener.onDateSelected(calendarDate);
						rows[i].cells[j] = new DayCell(
								this,
								CalendarDate.withDay(displayDate, dayCount),
								DayType.CURRENT_MONTH_DAY, j, i);
					}
					

				} else if (cellNumber < offset) {
					// Previous-month numbers count up to that month's last day; offset 3 and 30
					// days give 28, 29, 30.
					rows[i].cells[j] = new DayCell(this, new CalendarDate(
							displayDate.year, displayDate.month - 1,
							lastMonthDays - (offset - cellNumber - 1)),
							DayType.PAST_MONTH_DAY, j, i);
				} else if (cellNumber >= offset + currentMonthDays) {
					rows[i].cells[j] = new DayCell(this, new CalendarDate(
							displayDate.year, displayDate.month + 1, cellNumber
									- offset - currentMonthDays + 1),
							DayType.NEXT_MONTH_DAY, j, i);
				}

			}

		}
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Each row draws its own cells; rows that were never built are null and skipped.
		for (int i = 0; i < 6; i++) {
			if (rows[i] != null) {
				rows[i].draw(canvas);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		viewWidth = w;
		viewHeight = h;

		// Square cells that fit both ways, e.g. 700x480 gives min(80, 100) = 80.
		cellSize = Math.min(viewHeight / 6, viewWidth / 7);

		// Only the first size is reported; later resizes update cellSize without telling the
		// listener.
		if (!sizeNotified) {
			listener.onCellSizeChanged(cellSize);
			sizeNotified = true;
		}

		// Text is a third of the cell; cellSize 80 gives 26 through integer division.
		textPaint.setTextSize(cellSize / 3);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			// Only the down position locates the tapped cell; the up position is used just to
			// measure movement.
			downX = event.getX();
			downY = event.getY();
			clickActive = true;
			SummaryFragment.launchedDetail = false;
			HistoryFragment.loadCount = 0;
			SportHistoryFragment.loadCount = 0;
			HistoryFragment.useCustomDate = true;
			

			break;
		case MotionEvent.ACTION_UP:
			float upX = event.getX();
			float upY = event.getY();
			float deltaX = upX - downX;
			float deltaY = upY - downY;

			// Movement on both axes must stay under touchSlop; otherwise nothing is selected.
			if (Math.abs(deltaX) < touchSlop && Math.abs(deltaY) < touchSlop) {
				// Pixel position divided by cell size; cellSize 80 and downX 250 give column 3.
				int column = (int) (downX / cellSize);
				int row = (int) (downY / cellSize);

				selectCell(column, row);
			}
			break;

		}

		// Consuming every event, including ACTION_DOWN, is what lets this view receive the
		// matching ACTION_UP.
		return true;
	}

	private void selectCell(int column, int row) {

		System.out.println("measure");
		// Taps beyond the 7x6 grid are ignored.
		if (column >= 7 || row >= 6) {
			return;
		}
		
		// restore old cell
		if (selectedCell != null) {
			// Puts back the saved copy, undoing the previous CLICK_DAY mark.
			rows[selectedCell.row].cells[selectedCell.column] = selectedCell;
		}

		// In week mode rows 1 to 5 are null, so taps below the first row only restore the old
		// cell.
		if (rows[row] != null) {

			// The copy shares its CalendarDate object with the grid cell, so setting the column
			// below shows in both.
			selectedCell = new DayCell(this, rows[row].cells[column].date,
					rows[row].cells[column].type, rows[row].cells[column].column,
					rows[row].cells[column].row);
			rows[row].cells[column].type = DayType.CLICK_DAY;

			CalendarDate calendarDate = rows[row].cells[column].date;
			calendarDate.column = column;
			listener.onDateSelected(calendarDate);
			invalidate();
		}
	}

	/**
	 * Rebuilds from the current displayDate and keeps it.
	 */
	public void refresh() {
		buildRows();
		invalidate();
	}

	/**
	 * Resets displayDate to its starting value before rebuilding.
	 */
	public void reload() {
		loadDisplayDate();
		invalidate();
	}

	/**
	 * Month mode steps one month. Week mode adds seven days and rolls into the next month when
	 * needed, so day 28 of a 30-day month becomes day 5.
	 */
	public void nextMonth() {
		clickActive = false;
		HistoryFragment.loadCount = 0;
		SportHistoryFragment.loadCount = 0;
		SummaryFragment.launchedDetail = false;
		if (viewMode == 0) {
			if (displayDate.month == 12) {
				displayDate.month = 1;
				displayDate.year += 1;
			} else {
				displayDate.month += 1;
			}
		} else if (viewMode == 1) {
			int currentMonthDays = DateUtils.getMonthDays(displayDate.year,
					displayDate.month);
			if (displayDate.day + 7 > currentMonthDays) {
				if (displayDate.month == 12) {
					displayDate.month = 1;
					displayDate.year += 1;
				} else {
					displayDate.month += 1;
				}
				displayDate.day = 7 - currentMonthDays + displayDate.day;
			} else {
				displayDate.day += 7;
			}
		}
		refresh();
	}

	/**
	 * Week mode steps back seven days using the length of the month before; day 3 with a 31-day
	 * previous month becomes 31 - 7 + 3 = 27.
	 */
	public void previousMonth() {
		clickActive = false;
		HistoryFragment.loadCount = 0;
		SportHistoryFragment.loadCount = 0;
		SummaryFragment.launchedDetail = false;
		if (viewMode == 0) {
			if (displayDate.month == 1) {
				displayDate.month = 12;
				displayDate.year -= 1;
			} else {
				displayDate.month -= 1;
			}
		} else if (viewMode == 1) {
			int currentMonthDays = DateUtils.getMonthDays(displayDate.year,
					displayDate.month - 1); // the month stepped back into
			if (displayDate.day - 7 < 1) {
				if (displayDate.month == 1) {
					displayDate.month = 12;
					displayDate.year -= 1;
				} else {
					displayDate.month -= 1;
				}
				currentMonthDays -= 7;
				displayDate.day = currentMonthDays + displayDate.day;

			} else {
				displayDate.day -= 7;
			}
			Log.i("CalendarView", "leftSilde" + displayDate.toString());
		}

		refresh();
	}
	
	/**
	 * Reads every heartrate row, newest id first, into heartRecords. Heart_rate goes to name,
	 * HRV_value to title and Mood to extra, and st is parsed as yyyy-MM-dd HH:mm:ss into
	 * createdAt. Any exception ends reading and is printed, leaving the rows read so far. The
	 * transaction is marked successful only after all rows are read, and the finally block closes
	 * the database.
	 */
	private ArrayList loadRecords(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		db.beginTransaction();
		// Cleared first because the list is static and each view reloads it.
		heartRecords.clear();
		try{
			Cursor cursor = db.query(false, "heartrate", new String[] { "id", "st", "HRV_value",
					"Heart_rate", "Mood"}, null, null, null, null, " id desc", null);
			while(cursor.moveToNext()){
				Record record = new Record();
				record.code = cursor.getInt(cursor.getColumnIndex("id"));
				record.name = cursor.getString(cursor.getColumnIndex("Heart_rate"));
				record.title = cursor.getString(cursor.getColumnIndex("HRV_value"));
				record.extra = cursor.getString(cursor.getColumnIndex("Mood"));
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				record.createdAt = dateFormat.parse(cursor.getString(cursor.getColumnIndex("st")));
				heartRecords.add(record);
			}
			db.setTransactionSuccessful();
			cursor.close();
		}catch(Exception x){
			x.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return heartRecords;
	}
}
