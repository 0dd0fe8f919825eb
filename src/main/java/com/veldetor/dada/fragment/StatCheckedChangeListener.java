/*
 * Forwards radio selection to StatFragment.showFragment: the day button selects index 0 and the
 * month button index 1, while any other id returns without touching the fragments.
 */
package com.veldetor.dada.fragment;

import android.widget.RadioGroup;

import com.veldetor.dada.R;

class StatCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final StatFragment fragment;

    StatCheckedChangeListener(StatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup group, int checkId) {
        switch (checkId) {
            case R.id.stat_day:
                this.fragment.showFragment(0);
                return;
            case R.id.stat_month:
                this.fragment.showFragment(1);
                return;
            default:
                return;
        }
    }
}
