/*
 * Cell kinds that decide a DayCell's text colour and selection circle.
 */
package com.veldetor.calendar.view;

enum DayType {
	CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY, TODAY, CLICK_DAY
}
