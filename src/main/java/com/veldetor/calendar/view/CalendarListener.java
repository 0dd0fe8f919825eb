/*
 * Receives cell size, selected date and displayed month updates from CalendarView.
 */
package com.veldetor.calendar.view;

public interface CalendarListener {

	void onCellSizeChanged(int cellSize);

	void onDateSelected(CalendarDate date);

	void onMonthChanged(CalendarDate date);
}
