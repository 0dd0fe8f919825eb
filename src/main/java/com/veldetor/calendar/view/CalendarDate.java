/*
 * Serializable year, month and day, plus a column slot that the calendar fills with a selected
 * date's grid column. The default constructor takes today from DateUtils.
 */
package com.veldetor.calendar.view;

import java.io.Serializable;

public class CalendarDate implements Serializable {

	public int year;
	public int month;
	public int day;
	public int column;

	public CalendarDate() {
		year = DateUtils.getYear();
		month = DateUtils.getMonth();
		day = DateUtils.getDay();

	}

	/**
	 * Any month above 12 becomes January of the next year, and any below 1 becomes December of the
	 * year before, so (2020, 0, 5) gives 2019-12-5. The day is kept as given.
	 */
	public CalendarDate(int y, int m, int d) {
		if (m > 12) {
			y += 1;
			m = 1;
		} else if (m < 1) {
			y -= 1;
			m = 12;
		}

		year = y;
		month = m;
		day = d;

	}

	public static CalendarDate withDay(CalendarDate date, int day) {
		return new CalendarDate(date.year, date.month, day);
	}

	@Override
	public String toString() {
		return new StringBuilder(year + "").append("-").append(month)
				.append("-").append(day).toString();
	}
}
