package com.veldetor.dada.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veldetor.calendar.view.CalendarDate;
import com.veldetor.calendar.view.DateUtils;

import org.junit.Test;

public class CalendarRulesTest {

	@Test
	public void monthLengths() {
		assertEquals(31, DateUtils.getMonthDays(2025, 1));
		assertEquals(28, DateUtils.getMonthDays(2023, 2));
		assertEquals(29, DateUtils.getMonthDays(2024, 2));
		assertEquals(30, DateUtils.getMonthDays(2024, 11));
		// month 0 is December of the year before (the grid asks for month - 1)
		assertEquals(31, DateUtils.getMonthDays(2024, 0));
	}

	@Test
	public void firstDayOffsetCountsFromSunday() {
		assertEquals(0, DateUtils.getFirstDayOffset(2024, 9)); // 1 Sep 2024 was a Sunday
		assertEquals(3, DateUtils.getFirstDayOffset(2025, 1)); // 1 Jan 2025, a Wednesday
		assertEquals(6, DateUtils.getFirstDayOffset(2025, 3)); // 1 Mar 2025, a Saturday
	}

	@Test
	public void todayAndCurrentMonth() {
		CalendarDate today = new CalendarDate();
		assertTrue(DateUtils.isToday(today));
		assertTrue(DateUtils.isCurrentMonth(today));
		assertFalse(DateUtils.isToday(CalendarDate.withDay(today, today.day == 1 ? 2 : 1)));
		assertFalse(DateUtils.isCurrentMonth(new CalendarDate(today.year - 1, today.month, 1)));
	}
}
