package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;
import com.veldetor.dada.util.AppSettings;

/**
 * Handles back and next on the height screen. When AppSettings.editMode is set, back only
 * closes this screen and next saves then closes, and both clear the flag; otherwise they step the
 * sequence from sex to height to weight.
 */
class ManHeightClickListener implements View.OnClickListener{
	final ManHeightActivity activity;

	ManHeightClickListener(ManHeightActivity _activity){
		activity = _activity;
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.back:
			if(AppSettings.editMode){
				AppSettings.editMode = false;
				activity.finish();
				break;
			}
			activity.launchIntent.setClass(activity, SexActivity.class);
    		activity.startActivity(activity.launchIntent);
    		activity.overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
			activity.finish();
    		break;
		case R.id.next:
			if(AppSettings.editMode){
				AppSettings.editMode = false;
				// The height is saved before finishing, so edit mode stores the value too.
				activity.userStorage.setHeight(activity.heightValueText.getText().toString());
				activity.finish();
				break;
			}
			activity.userStorage.setHeight(activity.heightValueText.getText().toString());
			activity.launchIntent.setClass(activity, ManWeightActivity.class);
    		activity.startActivity(activity.launchIntent);
    		activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			activity.finish();
			break;
		// Same behaviour as height_back.
		case R.id.manHeight_back:
			if(AppSettings.editMode){
				AppSettings.editMode = false;
				activity.finish();
				break;
			}
			activity.launchIntent.setClass(activity, SexActivity.class);
    		activity.startActivity(activity.launchIntent);
    		activity.overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
			activity.finish();
			break;
		}
	}

}
