/*
 * Applies the number typed into the goals dialog when its confirm button is pressed. Mode 1 sets
 * the step goal, recolours the three tier buttons and derives the calorie goal from the step goal.
 * Mode 2 sets only the calorie goal. Values are written to the activity's userInfo and echoed into
 * its goal text views. An empty entry shows an input-error toast instead.
 */
package com.veldetor.dada.activity;

import android.content.DialogInterface;

import com.veldetor.dada.R;
import com.veldetor.dada.util.ToastUtil;

import java.text.DecimalFormat;

class GoalsConfirmListener implements DialogInterface.OnClickListener {

    final SportGoalsChangeActivity activity;
    private final int mode;

    GoalsConfirmListener(SportGoalsChangeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String input = activity.dialogInput.getText().toString().trim();
        if(input != null && !"".equals(input)) {
            int val = 5000;
            try {
                // Text that does not parse keeps the default of 5000, so a non-numeric entry is
                // applied as 5000. Zero or a negative number falls through with no change and no
                // toast.
                val = Integer.parseInt(input);
            } catch(NumberFormatException ignored) {}
            if(val > 0) {
                switch(mode) {
                    case 1:
                        activity.userInfo.setGoalSteps(val);
                        activity.goalValueText.setText(new StringBuilder().append(activity.userInfo.getGoalSteps()).toString());
                        // Up to 7000 selects the first tier, 7001 to 10000 the second, and above
                        // 10000 the third.
                        if (activity.userInfo.getGoalSteps() <= 7000) {
                            activity.tierOneButton.setBackgroundResource(R.drawable.cen_bg_config_active);
                            activity.tierTwoButton.setBackgroundResource(R.drawable.mid_bg_config);
                            activity.tierThreeButton.setBackgroundResource(R.drawable.cen_bg_config);
                        } else if (activity.userInfo.getGoalSteps() > 7000 && activity.userInfo.getGoalSteps() <= 10000) {
                            activity.tierOneButton.setBackgroundResource(R.drawable.lef_bg_config_active);
                            activity.tierTwoButton.setBackgroundResource(R.drawable.mid_bg_config_active);
                            activity.tierThreeButton.setBackgroundResource(R.drawable.cen_bg_config);
                        } else if (activity.userInfo.getGoalSteps() > 10000) {
                            activity.tierOneButton.setBackgroundResource(R.drawable.lef_bg_config_active);
                            activity.tierTwoButton.setBackgroundResource(R.drawable.mid_bg_config);
                            activity.tierThreeButton.setBackgroundResource(R.drawable.rig_bg_config);
                        }
                        // Derive the calorie goal from the step goal
                        DecimalFormat df = new DecimalFormat("0");
                        // The pattern "0" rounds to a whole number with no grouping, so parseInt
                        // accepts the result: 8000 steps gives 224 calories and 7500 gives 210.
                        val = Integer.parseInt(df.format(val * 0.028));
                        activity.userInfo.setGoalCaloric(val);
                        activity.goalCaloriesText.setText(String.valueOf(activity.userInfo.getGoalCaloric()));
                        break;
                    case 2:
                        activity.userInfo.setGoalCaloric(val);
                        activity.goalCaloriesText.setText(String.valueOf(activity.userInfo.getGoalCaloric()));
                        break;
                    default:
                        break;
                }
            }
        } else {
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.input_error));
        }
    }
}
