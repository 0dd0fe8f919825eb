/*
 * Timer task that posts a Message with what = 1 to the fragment's handler, where ProgressHandler
 * treats code 1 as completion.
 */
package com.veldetor.dada.fragment;

import android.os.Message;

import java.util.TimerTask;

class ProgressFinishTask extends TimerTask {
	
	final HealthyFragment activity;

		ProgressFinishTask( HealthyFragment activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			Message finished = new Message();
			finished.what = 1;
			activity.handler.sendMessage(finished);
		}

	}
