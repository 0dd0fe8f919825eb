/*
 * Receives the broadcasts it is registered for in DadaApplication and answers each one by posting
 * the app's notification.
 */
package com.veldetor.dada.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NotificationReceiver extends BroadcastReceiver{
	final DadaApplication application;

	NotificationReceiver(DadaApplication application) {
		this.application = application;
	}
	

	@Override
	public void onReceive(Context context, Intent intent) {
		application.showNotification();
	}

}
