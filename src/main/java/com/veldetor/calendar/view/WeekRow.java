/*
 * Keeps the day cells of one grid row, indexed by column, and draws them left to right onto the
 * given canvas.
 */
package com.veldetor.calendar.view;

import android.graphics.Canvas;

/**
 * One row of seven DayCells in a CalendarView.
 */
class WeekRow {
	public DayCell[] cells = new DayCell[7];
	public int row;
	final CalendarView view;

	public WeekRow(CalendarView view, int row) {
		this.view = view;
		this.row = row;
	}

	public void draw(Canvas canvas) {
		for (int i = 0; i < cells.length; i++) {
			// Unfilled slots stay null and are skipped.
			if (cells[i] != null) {
				cells[i].draw(canvas);
			}
		}
	}
}
