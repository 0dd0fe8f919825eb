package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;
import com.veldetor.dada.util.AppSettings;

/**
 * Weight screen. Both back ids return to the height screen, and next saves the weight and moves on
 * to the age screen. When AppSettings.editMode is set, the screen closes instead and the flag is
 * cleared.
 */
class ManWeightClickListener implements View.OnClickListener{
	final ManWeightActivity activity;
	
	ManWeightClickListener(ManWeightActivity _activity){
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
			activity.launchIntent.setClass(activity, ManHeightActivity.class);
    		activity.startActivity(activity.launchIntent);
    		activity.overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
			activity.finish();
    		break;
		case R.id.next:
			// In edit mode the weight is still saved before closing.
			if(AppSettings.editMode){
				AppSettings.editMode = false;
				activity.userStorage.setWeight(activity.weightValueText.getText().toString());
				activity.finish();
				break;
			}
			activity.userStorage.setWeight(activity.weightValueText.getText().toString());
			activity.launchIntent.setClass(activity, ManAgeActivity.class);
    		activity.startActivity(activity.launchIntent);
    		activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			activity.finish();
			break;
		// Behaves exactly like height_back above.
		case R.id.manWeight_back:
			if(AppSettings.editMode){
				AppSettings.editMode = false;
				activity.finish();
				break;
			}
			activity.launchIntent.setClass(activity, ManHeightActivity.class);
    		activity.startActivity(activity.launchIntent);
    		activity.overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
			activity.finish();
			break;
		}
		
		
	}

}
