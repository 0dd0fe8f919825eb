/*
 * Settings page that shows the stored profile (sex, height, weight, age) and the calorie goal from
 * PrefsStore, with every row opening its editor through one shared SettingsClickListener.
 * onCreateView must run before any click or updateUserInfo call, because it creates the Intent,
 * the PrefsStore and all the views those use.
 */
package com.veldetor.dada.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.listener.MonitorListener;

public class SettingsFragment extends Fragment {
	private View rootView = null;
	/**
	 * Created in onCreateView and reused for every row; each click changes only its target class.
	 */
	Intent intent;
	private RelativeLayout rowSetUp;
	private RelativeLayout rowSex;
	private RelativeLayout rowHeight;
	private RelativeLayout rowWeight;
	private RelativeLayout rowAge;
	private RelativeLayout rowSportGoals = null;
	private ImageView avatar;
	private TextView genderText;
	private TextView heightText;
	private TextView weightText;
	private TextView ageText;
	private TextView sportGoalText = null;

	/**
	 * The click listener reads the sex value from this store to pick the right editing screen.
	 */
	PrefsStore userInfo = null;


	private MonitorListener callback = null;
	
	View.OnClickListener clickListener = new SettingsClickListener(this);

	private void prepare() {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement MonitorListener; a failed cast becomes a
		// ClassCastException naming the activity.
		try {
			callback = (MonitorListener) getActivity();
		} catch (Exception e) {
			throw new ClassCastException(activity.toString()
					+ " must implementmFragemt2ActivityListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.wo, container, false);
		userInfo = new PrefsStore(getActivity(), "veldetor_dada_saveUser");
		this.prepare();
		// The Intent must exist before the rows get their click listener.
		intent = new Intent();
		rowSetUp = (RelativeLayout) rootView.findViewById(R.id.set_up);
		rowSetUp.setOnClickListener(clickListener);
		rowSex = (RelativeLayout) rootView.findViewById(R.id.set_sex);
		rowSex.setOnClickListener(clickListener);
		rowHeight = (RelativeLayout) rootView.findViewById(R.id.set_height);
		rowHeight.setOnClickListener(clickListener);
		rowWeight = (RelativeLayout) rootView.findViewById(R.id.set_weight);
		rowWeight.setOnClickListener(clickListener);
		rowAge = (RelativeLayout) rootView.findViewById(R.id.set_age);
		rowAge.setOnClickListener(clickListener);
		rowSportGoals = (RelativeLayout) rootView
				.findViewById(R.id.sport_goal_rl);
		avatar = (ImageView) rootView.findViewById(R.id.avatar);
		rowSportGoals.setOnClickListener(clickListener);
		genderText = (TextView) rootView.findViewById(R.id.user_sex);
		heightText = (TextView) rootView.findViewById(R.id.user_height);
		weightText = (TextView) rootView.findViewById(R.id.user_weight);
		ageText = (TextView) rootView.findViewById(R.id.user_age);
		sportGoalText = (TextView) rootView
				.findViewById(R.id.goal_caloric_tv);
		// sex: 2 = female, 1 = male
		if (userInfo.getSex() == 2) {
			genderText.setText("girl");
		} else if (userInfo.getSex() == 1) {

			genderText.setText("boy");
		}
		updateUserInfo();
		heightText.setText(userInfo.getHeight());
		weightText.setText(userInfo.getWeight());
		ageText.setText(userInfo.getAge());
		sportGoalText.setText(userInfo.getGoalCaloric() + "");
		return rootView;
	}

	/**
	 * Refreshes the profile views from PrefsStore: sex 2 sets the woman avatar and "girl", 1 sets
	 * the man avatar and "boy", and any other value leaves both as they are.
	 */
	public void updateUserInfo() {
		if (userInfo.getSex() == 2) {
			avatar.setBackgroundResource(R.drawable.woman);
			genderText.setText("girl");
		} else if (userInfo.getSex() == 1) {
			avatar.setBackgroundResource(R.drawable.man);
			genderText.setText("boy");
		}
		heightText.setText(userInfo.getHeight());
		weightText.setText(userInfo.getWeight());
		ageText.setText(userInfo.getAge());
		// Appending "" passes setText a string, so an int goal is shown as digits rather than read
		// as a string resource id.
		sportGoalText.setText(userInfo.getGoalCaloric() + "");
	}
}
