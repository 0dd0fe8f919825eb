package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.fragment.HistoryFragment;
import com.veldetor.dada.fragment.SportHistoryFragment;
import com.veldetor.dada.fragment.StatFragment;
import com.veldetor.dada.fragment.SummaryFragment;

class MainMenuClickListener implements View.OnClickListener {
    final Main activity;

    MainMenuClickListener(Main paramMain) {
        super();
        this.activity = paramMain;
    }

    public void onClick(View paramView) {
        this.activity.popupWindow.dismiss();
        switch (paramView.getId()) {
            default:
                return;
            case 2131427355:
                this.activity.historyFragment = new HistoryFragment();
                this.activity.fragmentTransaction.add(2131427419, this.activity.historyFragment);
                this.activity.fragmentTransaction.commitAllowingStateLoss();
                SummaryFragment.launchedDetail = false;
                return;
            case 2131427356:
                this.activity.sportHistoryFragment = new SportHistoryFragment();
                this.activity.fragmentTransaction.add(2131427419, this.activity.sportHistoryFragment);
                this.activity.fragmentTransaction.commitAllowingStateLoss();
                SummaryFragment.launchedDetail = false;
                return;
            case 2131427357:
                this.activity.statFragment = new StatFragment();
                this.activity.fragmentTransaction.add(2131427419, this.activity.statFragment);
                this.activity.fragmentTransaction.commitAllowingStateLoss();
                return;
            case 2131427358:
                if (this.activity.navIntent != null) {
                    this.activity.navIntent.setClass(this.activity, CameraActivity.class);
                    this.activity.startActivity(this.activity.navIntent);
                    this.activity.overridePendingTransition(2130968596, 2130968599);
                }
                break;
        }
    }
}
