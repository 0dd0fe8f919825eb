/*
 * Timer task that adds 50/30 to the shared progress while it is at most 100, otherwise pins it to
 * 100, then sends code 2 so the bar is redrawn.
 */
package com.veldetor.dada.fragment;

import java.util.TimerTask;

class ProgressIncrementTask extends TimerTask {
	final HealthyFragment activity;

		ProgressIncrementTask(HealthyFragment activity) {
			this.activity = activity;
		}

		@Override
		public void run() {

			if (activity.progress <= 100) {
				activity.progress += 50.0 / 30.0;
			} else {
				activity.progress = 100;
			}
			activity.handler.sendEmptyMessage(2);
		}

	}
