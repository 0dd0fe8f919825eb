package com.veldetor.dada.activity;

import android.view.View;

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
    case 2131427507:
      if (!AppSettings.editMode)
      {
        this.activity.launchIntent.setClass(this.activity, ManWeightActivity.class);
        this.activity.startActivity(this.activity.launchIntent);
        this.activity.overridePendingTransition(2130968583, 2130968584);
        this.activity.finish();
        return;
      }
      AppSettings.editMode = false;
      this.activity.finish();
      return;
    case 2131427510:
      if (!AppSettings.editMode)
      {
        this.activity.launchIntent.setClass(this.activity, ManWeightActivity.class);
        this.activity.startActivity(this.activity.launchIntent);
        this.activity.overridePendingTransition(2130968583, 2130968584);
        this.activity.finish();
        return;
      }
      AppSettings.editMode = false;
      this.activity.finish();
      return;
    case 2131427511:
      if (!AppSettings.editMode)
      {
        this.activity.userStorage.setAge(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1960 - this.activity.agePager.getCurrentItem()));
        this.activity.launchIntent.setClass(this.activity, Main.class);
        this.activity.startActivity(this.activity.launchIntent);
        this.activity.overridePendingTransition(2130968596, 2130968599);
        this.activity.userStorage.setFirstRun(false);
        this.activity.finish();
        return;
      }
      AppSettings.editMode = false;
      this.activity.userStorage.setAge(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1960 - this.activity.agePager.getCurrentItem()));
      this.activity.finish();
      return;
    default:
      return;
    }
  }
}
