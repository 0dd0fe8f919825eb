/*
 * Stores the service from DadaBinder in DadaApplication when binding completes.
 */
package com.veldetor.dada.application;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.veldetor.dada.services.DadaBinder;

class DadaServiceConnection implements ServiceConnection{
	final DadaApplication application;
	
	DadaServiceConnection(DadaApplication _application){
		application = _application;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		try{
			application.service = ((DadaBinder) binder).getService();
		}catch(Exception e){
			// ignored; the service reference stays unset
		}
		// Set even when the cast above failed, so serviceConnected being true does not by itself
		// mean service is non-null.
		application.serviceConnected=true;

	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		
	}

}
