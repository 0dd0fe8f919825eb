/*
 * Handles items of Main's popup menu, dismissing the popup first every time. The history, sport
 * history and stat items add a new fragment to main_content through the activity's existing
 * fragmentTransaction. The remote camera item opens CameraActivity using navIntent. No transaction
 * is begun here, so the activity must have begun one before the click, and a committed transaction
 * cannot be committed again.
 */
package com.veldetor.dada.activity;

import android.view.View;

import com.veldetor.dada.R;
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
            case R.id.history_iImageView:
                this.activity.historyFragment = new HistoryFragment();
                this.activity.fragmentTransaction.add(R.id.main_content, this.activity.historyFragment);
                this.activity.fragmentTransaction.commitAllowingStateLoss();
                // Both history views clear SummaryFragment.launchedDetail, while the stat view
                // leaves it unchanged.
                SummaryFragment.launchedDetail = false;
                return;
            case R.id.sport_history_iv:
                this.activity.sportHistoryFragment = new SportHistoryFragment();
                this.activity.fragmentTransaction.add(R.id.main_content, this.activity.sportHistoryFragment);
                this.activity.fragmentTransaction.commitAllowingStateLoss();
                SummaryFragment.launchedDetail = false;
                return;
            case R.id.stat_iv:
                this.activity.statFragment = new StatFragment();
                this.activity.fragmentTransaction.add(R.id.main_content, this.activity.statFragment);
                this.activity.fragmentTransaction.commitAllowingStateLoss();
                return;
            case R.id.remote_self_iv:
                // Without navIntent nothing opens.
                if (this.activity.navIntent != null) {
                    this.activity.navIntent.setClass(this.activity, CameraActivity.class);
                    this.activity.startActivity(this.activity.navIntent);
                    this.activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
                }
                break;
        }
    }
}
