/*
 * Reads HealthyFragment's wakeLock when run, not when built, so it sees whatever lock is current
 * then.
 */
package com.veldetor.dada.fragment;

/**
 * Releases the wake lock. The null check covers a lock that was never created.
 */
class ReleaseWakeLockTask implements Runnable {
		
	private final HealthyFragment activity ;
	
	ReleaseWakeLockTask(HealthyFragment activity){
		this.activity =activity;
	}

		@Override
		public void run() {
			if (activity.wakeLock != null)
				activity.wakeLock.release();
		}

	}
