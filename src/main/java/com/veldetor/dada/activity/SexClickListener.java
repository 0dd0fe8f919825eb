/*
 * Handles the sex choice screen in two modes set by AppSettings.editMode. In the first-run flow, a
 * choice stores 1 for man or 2 for woman and moves to the matching height screen, and back goes to
 * IntroductoryActivity. In edit mode the choice is saved, editMode is cleared and the screen
 * closes.
 */
package com.veldetor.dada.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.veldetor.dada.R;
import com.veldetor.dada.util.AppSettings;

/**
 * 选择性别的事件监听器类
 */
class SexClickListener implements OnClickListener {

	final SexActivity activity;

	SexClickListener(SexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.sex_back:

			// Every edit path resets editMode before finishing, so the flag does not carry over to
			// later screens.
			if (AppSettings.editMode) {
				AppSettings.editMode = false;
				activity.finish();
			} else {
				// The activity's shared intent is reused, and setClass changes only its target.
				activity.intent.setClass(activity,
						IntroductoryActivity.class);
				activity.startActivity(activity.intent);
				activity.overridePendingTransition(R.anim.next_in,
						R.anim.next_out);
				activity.finish();
			}
			break;

		case R.id.man:
			if (!AppSettings.editMode) {
				// 性别：1 表示男
				activity.userStore.setSex(1);
				activity.intent.setClass(activity, ManHeightActivity.class);
				activity.startActivity(activity.intent);
				activity.overridePendingTransition(R.anim.next_in,
						R.anim.next_out);
				activity.finish();
			} else {
				AppSettings.editMode = false;
				activity.userStore.setSex(1);
				activity.finish();
			}
			break;
		case R.id.woman:
			if (!AppSettings.editMode) {
				// 性别：2 表示女
				activity.userStore.setSex(2);
				activity.intent.setClass(activity, WomanHeightActivity.class);
				activity.startActivity(activity.intent);
				activity.overridePendingTransition(R.anim.next_in,
						R.anim.next_out);
				activity.finish();
			} else {
				AppSettings.editMode = false;
				activity.userStore.setSex(2);
				activity.finish();
			}
			break;
		default:
			break;
		}
	}
}
