/*
 * Timer task that sends Main's next text chunk on each tick, but only while isSending is true;
 * otherwise the tick does nothing.
 */
package com.veldetor.dada.activity;

import java.util.TimerTask;

class PeriodicCheckTask extends TimerTask {
	final Main activity;

	PeriodicCheckTask(Main paramMain) {
		super();
		this.activity = paramMain;
	}

	public void run() {
		if (this.activity.isSending)
			this.activity.sendNextChunk();
	}
}
