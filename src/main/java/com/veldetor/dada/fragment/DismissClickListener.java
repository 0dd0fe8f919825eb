/*
 * Click handler for the unfinished-goal dialog's cancel button; it keeps the fragment, but a click
 * does nothing.
 */
package com.veldetor.dada.fragment;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SportFragment sport;

    DismissClickListener(SportFragment fragment) {
        sport = fragment;
    }

    public void onClick(View view) {
        return;
    }
}
