/*
 * Back button of the Login screen. In the password step it swaps back to the phone layout and
 * clears inPasswordStep. Otherwise it starts the Start screen and finishes Login.
 */
package com.veldetor.dada.activity;

import android.content.Intent;
import android.view.View;

class LoginBackListener implements View.OnClickListener {
    final Login activity;

    LoginBackListener(Login paramLogin) {
        this.activity = paramLogin;
    }

    public void onClick(View paramView) {
        if (this.activity.inPasswordStep) {
            this.activity.passwordLayout.setVisibility(View.GONE);
            this.activity.phoneLayout.setVisibility(View.VISIBLE);
            this.activity.inPasswordStep = false;
        } else {
            // An implicit intent by action name, so it resolves only if some activity declares
            // this action.
            Intent intent = new Intent("com.mzb.dada.activity.Start");
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

}
