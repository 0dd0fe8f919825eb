/*
 * Keeps the WalkingService given at construction and returns that same instance from getService.
 */
package com.veldetor.dada.services;

import android.os.Binder;

/**
 * Hands the running WalkingService to the screen that binds to it.
 */
public class WalkingBinder extends Binder {

	private final WalkingService service;

	WalkingBinder(WalkingService service) {
		this.service = service;
	}

	public WalkingService getService() {
		return service;
	}
}
