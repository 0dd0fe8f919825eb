/*
 * Routes clicks on the settings rows to their editing screens. Each case points the fragment's
 * shared Intent at a target activity, starts it and plays the slide-right transition. The height,
 * weight and age rows choose a man or woman screen from the stored sex, and those rows, like the
 * sex row, set AppSettings.editMode. Clicks on any other view do nothing.
 */
package com.veldetor.dada.fragment;

import android.view.View;

import com.veldetor.dada.R;
import com.veldetor.dada.activity.ManAgeActivity;
import com.veldetor.dada.activity.ManHeightActivity;
import com.veldetor.dada.activity.ManWeightActivity;
import com.veldetor.dada.activity.Set_up;
import com.veldetor.dada.activity.SexActivity;
import com.veldetor.dada.activity.SportGoalsChangeActivity;
import com.veldetor.dada.activity.WomanAgeActivity;
import com.veldetor.dada.activity.WomanHeightActivity;
import com.veldetor.dada.activity.WomanWeightActivity;
import com.veldetor.dada.util.AppSettings;

class SettingsClickListener implements View.OnClickListener {
		
   /**
    * Supplies the reused Intent, the stored profile in userInfo and the context for starting
    * activities, so its onCreateView must have run before any click.
    */
   final SettingsFragment fragment;

	SettingsClickListener(SettingsFragment fragment){
		this.fragment = fragment;
	}
	    @Override
		public void onClick(View v) {
    	
		    switch (v.getId()) {
			
				// The set-up screen opens without touching editMode.
				case R.id.set_up:
				{	fragment.intent.setClass(fragment.getActivity(), Set_up.class);
					fragment.startActivity(fragment.intent);
					fragment.getActivity().overridePendingTransition(R.anim.slide_right_in,
							R.anim.slide_right_out);
		            break;	}
			    case R.id.set_sex:
			    	
			    	fragment. intent.setClass(fragment.getActivity(), SexActivity.class);
			    	fragment. startActivity(fragment.intent);
			    	fragment. getActivity().overridePendingTransition(R.anim.slide_right_in,
							R.anim.slide_right_out);
			    	// The screen opens for a single edit: it starts at the saved value, and its
			    	// Next saves and closes instead of going on through the wizard.
			    	AppSettings.editMode = true;
			    	break;
				// Only sex values 1 and 2 open a screen; any other value opens nothing here.
				case R.id.set_height:
					// sex: 1 = male, 2 = female
					if (fragment.userInfo.getSex() == 1) {
						fragment.intent.setClass(fragment.getActivity(),
								ManHeightActivity.class);
						fragment.startActivity(fragment.intent);
						fragment.getActivity().overridePendingTransition(
								R.anim.slide_right_in,
								R.anim.slide_right_out);
					}
					else if (fragment.userInfo.getSex() == 2) {
						fragment.intent.setClass(fragment.getActivity(),
								WomanHeightActivity.class);
						fragment.startActivity(fragment.intent);
						fragment.getActivity().overridePendingTransition(
								R.anim.slide_right_in,
								R.anim.slide_right_out);
					}

					// editMode is set even when no screen was opened; setting it after
					// startActivity still comes before the new screen is created, which happens
					// only after this click handler returns.
					AppSettings.editMode = true;
					break;
				// This uses the same sex-based choice as height, between the two weight screens.
				case R.id.set_weight:
					if (fragment.userInfo.getSex() == 1) {
						fragment.intent.setClass(fragment.getActivity(),
								ManWeightActivity.class);
						fragment.startActivity(fragment.intent);
						fragment.getActivity().overridePendingTransition(
								R.anim.slide_right_in,
								R.anim.slide_right_out);
					}
					else if (fragment.userInfo.getSex() == 2) {
						fragment.intent.setClass(fragment.getActivity(),
								WomanWeightActivity.class);
						fragment.startActivity(fragment.intent);
						fragment.getActivity().overridePendingTransition(
								R.anim.slide_right_in,
								R.anim.slide_right_out);
					}

					AppSettings.editMode = true;
					break;
				// This uses the same sex-based choice, between the two age screens.
				case R.id.set_age:
					if (fragment.userInfo.getSex() == 1) {
						fragment.intent.setClass(fragment.getActivity(),
								ManAgeActivity.class);
						fragment.startActivity(fragment.intent);
						fragment.getActivity().overridePendingTransition(
								R.anim.slide_right_in,
								R.anim.slide_right_out);
					}
					else if (fragment.userInfo.getSex() == 2) {
						fragment.intent.setClass(fragment.getActivity(),
								WomanAgeActivity.class);
						fragment.startActivity(fragment.intent);
						fragment.getActivity().overridePendingTransition(
								R.anim.slide_right_in,
								R.anim.slide_right_out);
					}

					AppSettings.editMode = true;
					break;
				// Unlike the profile rows, opening the sport goal editor leaves editMode
				// untouched.
				case R.id.sport_goal_rl:

					fragment.intent.setClass(fragment.getActivity(),
							SportGoalsChangeActivity.class);
					fragment.startActivity(fragment.intent);
					fragment.getActivity().overridePendingTransition(
							R.anim.slide_right_in,
							R.anim.slide_right_out);
					break;
			}
	    }			
    }
