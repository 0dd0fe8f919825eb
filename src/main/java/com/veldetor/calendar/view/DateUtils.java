/*
 * Reads today's year, month and day from the device calendar and does the month arithmetic a grid
 * needs: how many days a month has, how many blank cells come before day 1, and whether a date is
 * in the current month or is today.
 */
package com.veldetor.calendar.view;

import java.util.Calendar;

/**
 * Calendar arithmetic for the month grid. Months run 1-12; month 0 means December of the year
 * before. Weeks start on Sunday (column 0).
 */
public class DateUtils {

	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getMonth() {
		// Calendar.MONTH counts from 0, so 1 is added to give months 1-12.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int getDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static int getMonthDays(int year, int month) {
		// Wrapping moves only one step. Month 0 becomes December of year - 1 and 13 becomes
		// January of year + 1, and -3 or 20 also land on December or January.
		if (month < 1) {
			year -= 1;
			month = 12;
		} else if (month > 12) {
			year += 1;
			month = 1;
		}
		Calendar c = Calendar.getInstance();
		// clear() drops the current time fields, so only the date set next counts, and set takes
		// the 0-based month. getActualMaximum then gives 28 to 31.
		c.clear();
		c.set(year, month - 1, 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** Column (0 = Sunday) of day 1 of the month, i.e. the number of leading cells. */
	public static int getFirstDayOffset(int year, int month) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, 1);
		// DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting SUNDAY gives 0-6. A
		// month whose first day is a Wednesday yields 3.
		return c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	public static boolean isCurrentMonth(CalendarDate date) {
		return date.year == getYear() && date.month == getMonth();
	}

	public static boolean isToday(CalendarDate date) {
		return isCurrentMonth(date) && date.day == getDay();
	}

	/** Week mode starts from tomorrow, so the seven days it fills end with today. */
	public static CalendarDate getWeekViewDate() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, 1);
		return new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH));
	}
}
