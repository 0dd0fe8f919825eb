/*
 * Runs 12 s after WalkingService starts requesting locations. If no successful fix has been stored
 * by then, it shows a toast; toast failures are ignored.
 */
package com.veldetor.dada.services;

import com.veldetor.dada.util.ToastUtil;

class LocationTimeoutTask implements Runnable {

		final WalkingService service;
		LocationTimeoutTask(WalkingService service){
			this.service = service;
		}
		@Override
		public void run() {
			if (service.lastLocation == null) {
				try{
					ToastUtil.showToast(service,
							"未定位成功");
				}catch(Exception e){
					
				}
			}
		}
	}
