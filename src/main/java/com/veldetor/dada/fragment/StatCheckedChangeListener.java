package com.veldetor.dada.fragment;

import android.widget.RadioGroup;

class StatCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final StatFragment fragment;

    StatCheckedChangeListener(StatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup group, int checkId) {
        // These ids are dayButton and monthButton in StatFragment, and any other id is ignored.
        // Each check builds a new fragment.
        switch (checkId) {
            case 2131427756:
                this.fragment.showFragment(0);
                return;
            case 2131427757:
                this.fragment.showFragment(1);
                return;
            default:
                return;
        }
    }
}
