/*
 * Hosts the statistics screen, where a radio group picks a day or week summary for the
 * stat_content container. showFragment opens one transaction, removes whichever child summary is
 * added, and adds a fresh instance under a fixed tag. onCreateView recovers earlier instances by
 * those tags, then shows the day summary. Analytics page events are sent on resume and pause.
 */
package com.veldetor.dada.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.veldetor.dada.R;
import com.umeng.analytics.MobclickAgent;

public class StatFragment extends Fragment {
    private SummaryFragment dayFragment = null;
    private RadioButton dayButton = null;
    private FragmentManager fragmentManager;
    RadioGroup.OnCheckedChangeListener listener = new StatCheckedChangeListener(this);
    private RadioGroup radioGroup;
    private View rootView = null;
    private WeekSummaryFragment monthFragment = null;
    private RadioButton monthButton = null;
    private FragmentTransaction transaction;

    /**
     * A new fragment is built on every switch, so no state carries over between selections. Any
     * index other than 0 or 1 returns before commit, so the queued removals are not applied.
     */
    void showFragment(int select) {
        this.transaction = this.fragmentManager.beginTransaction();
        hideFragments(this.transaction);
        switch (select) {
            case 0:
                this.dayFragment = new SummaryFragment();
                this.transaction.add(R.id.stat_content, this.dayFragment, "StatDayFragmentTag");
                // commitAllowingStateLoss lets the change go through even after the activity has
                // saved its state, at the risk of it being lost on restore.
                this.transaction.commitAllowingStateLoss();
                return;
            case 1:
                this.monthFragment = new WeekSummaryFragment();
                this.transaction.add(R.id.stat_content, this.monthFragment, "StatMonthFragmentTag");
                this.transaction.commitAllowingStateLoss();
                return;
            default:
                return;
        }
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        removeFragments(fragmentTransaction);
    }

    private void removeFragments(FragmentTransaction fragmentTransaction) {
        if (this.dayFragment != null && this.dayFragment.isAdded()) {
            fragmentTransaction.remove(this.dayFragment);
        }
        if (this.monthFragment != null && this.monthFragment.isAdded()) {
            fragmentTransaction.remove(this.monthFragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.stat, container, false);
        this.fragmentManager = getFragmentManager();
        this.radioGroup = (RadioGroup) this.rootView.findViewById(R.id.stat_RadioGroup);
        this.radioGroup.setOnCheckedChangeListener(this.listener);
        this.dayButton = (RadioButton) this.radioGroup.findViewById(R.id.stat_day);
        this.monthButton = (RadioButton) this.radioGroup.findViewById(R.id.stat_month);
        // Found by the same tags showFragment uses, so instances left from an earlier view are
        // removed by the call below instead of stacking up.
        this.dayFragment = (SummaryFragment) this.fragmentManager.findFragmentByTag("StatDayFragmentTag");
        this.monthFragment = (WeekSummaryFragment) this.fragmentManager.findFragmentByTag("StatMonthFragmentTag");
        // Called directly rather than by checking a button, so the listener does not run here.
        showFragment(0);
        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StatFrament");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("StatFrament");
    }
}
