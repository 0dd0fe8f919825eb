/*
 * Timer task that sends an empty message 0 to the finish activity's uiHandler on each tick,
 * leaving any view work to that handler's thread.
 */
package com.veldetor.dada.activity;

import java.util.TimerTask;

class HandlerPingTask extends TimerTask {
	final HealthyfinishActivity activity;

	HandlerPingTask(HealthyfinishActivity paramHealthyfinishActivity) {
		super();
		this.activity = paramHealthyfinishActivity;
	}

	public void run() {
		this.activity.uiHandler.sendEmptyMessage(0);
	}
}
