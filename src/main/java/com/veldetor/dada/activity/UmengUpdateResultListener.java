/*
 * Reports the result of an update check by status code. Code 0 opens the update dialog built from
 * the response, codes 1 to 3 toast the matching string resource, and any other code is ignored.
 */
package com.veldetor.dada.activity;

import com.veldetor.dada.R;
import com.veldetor.dada.util.ToastUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 友盟更新事件监听类
 */
class UmengUpdateResultListener implements UmengUpdateListener {

	final Set_up activity;

	UmengUpdateResultListener(Set_up activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int status, UpdateResponse response) {
		switch (status) {
		case 0: // has update
			// The response is read only here; the toast branches need nothing from it.
			UmengUpdateAgent.showUpdateDialog(activity, response);
			break;
		case 1: // has no update
			ToastUtil.showToast(activity, activity.getResources().getString(R.string.no_newapk));
			break;
		case 2: // none wifi
			ToastUtil.showToast(activity, activity.getResources().getString(R.string.no_wifi));
			break;
		case 3: // time out
			ToastUtil.showToast(activity, activity.getResources().getString(R.string.check_timeout));
			break;
		default:
			break;
		}
	}
}
