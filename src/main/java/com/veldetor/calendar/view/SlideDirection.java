/*
 * Page move direction that SlideListener records between selections.
 */
package com.veldetor.calendar.view;

enum SlideDirection {
	RIGHT, LEFT, NO_SILDE
}
