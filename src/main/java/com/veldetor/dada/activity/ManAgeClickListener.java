/*
 * Handles the age setup screen. Both back controls return to ManWeightActivity during first setup,
 * or simply close when AppSettings.editMode is on. Next stores the age, then either opens Main and
 * marks first run done, or in edit mode just closes. Every edit-mode path clears editMode, so edit
 * mode lasts for one visit.
 */
package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;

import com.veldetor.dada.util.AppSettings;

import java.util.Calendar;

class ManAgeClickListener
  implements View.OnClickListener
{
  final ManAgeActivity activity;

  ManAgeClickListener(ManAgeActivity paramManAgeActivity)
  {
    this.activity = paramManAgeActivity;
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.manAge_back:
      if (!AppSettings.editMode)
      {
        this.activity.launchIntent.setClass(this.activity, ManWeightActivity.class);
        this.activity.startActivity(this.activity.launchIntent);
        this.activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        this.activity.finish();
        return;
      }
      AppSettings.editMode = false;
      this.activity.finish();
      return;
    case R.id.back:
      if (!AppSettings.editMode)
      {
        this.activity.launchIntent.setClass(this.activity, ManWeightActivity.class);
        this.activity.startActivity(this.activity.launchIntent);
        this.activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        this.activity.finish();
        return;
      }
      AppSettings.editMode = false;
      this.activity.finish();
      return;
    case R.id.next:
      if (!AppSettings.editMode)
      {
        // Age is the current year minus 1960 minus the pager index, so page i stands for birth
        // year 1960 + i. For example, page 5 in year Y stores Y − 1965.
        this.activity.userStorage.setAge(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1960 - this.activity.agePager.getCurrentItem()));
        this.activity.launchIntent.setClass(this.activity, Main.class);
        this.activity.startActivity(this.activity.launchIntent);
        this.activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
        // First run is marked done only here, after the age is saved on the setup path.
        this.activity.userStorage.setFirstRun(false);
        this.activity.finish();
        return;
      }
      AppSettings.editMode = false;
      // Edit mode saves the same computed age but returns to the previous screen instead of
      // opening Main.
      this.activity.userStorage.setAge(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1960 - this.activity.agePager.getCurrentItem()));
      this.activity.finish();
      return;
    default:
      return;
    }
  }
}
