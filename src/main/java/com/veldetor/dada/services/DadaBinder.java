/*
 * Binder that DadaService.onBind returns, so a bound client can reach the running service through
 * getService.
 */
package com.veldetor.dada.services;

import android.os.Binder;

public class DadaBinder extends Binder {
	final DadaService service;

	private DadaService boundService;

	public DadaBinder(DadaService service) {
		this.service = service;
		boundService = service;
	}

	public DadaService getService() {
		return boundService;
	}
}
