/*
 * Register button of the Login screen. It runs a two-click flow over Login's inPasswordStep flag
 * and layouts, which LoginBackListener also changes. The first click only shows the password
 * layout. The second reads phone, password and confirmation and rejects empty fields, then looks
 * the phone up in accountManager. It inserts an account only when none exists and both passwords
 * match, then returns to the phone step.
 */
package com.veldetor.dada.activity;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class LoginRegisterClickListener implements View.OnClickListener {
    final Login activity;

    LoginRegisterClickListener(Login paramLogin) {
        super();
        this.activity = paramLogin;
    }

    public void onClick(View paramView) {
        // Step one swaps the layouts and checks nothing until the next click.
        if (!this.activity.inPasswordStep) {
            this.activity.passwordLayout.setVisibility(View.VISIBLE);
            this.activity.phoneLayout.setVisibility(View.GONE);
            this.activity.inPasswordStep = true;
            Log.i("mzb", "注册");
        } else {
            String phone = this.activity.phoneEdit.getText().toString();
            String pwd = this.activity.passwordInput.getText().toString();
            String confirmPwd = this.activity.confirmInput.getText().toString();

            // Any empty field stops here, before the database is queried.
            if ((phone == null) || (phone.equalsIgnoreCase("")) || (pwd == null) || (pwd.equalsIgnoreCase(""))
                    || (confirmPwd == null) || (confirmPwd.equalsIgnoreCase(""))) {
                Toast.makeText(activity, "The user name and password are necessary.", Toast.LENGTH_SHORT).show();
            } else {
                // The cursor is opened only for non-empty input and closed below on every branch
                // of this else: name taken, mismatch, or insert.
                Cursor cursor = activity.accountManager.findUser(phone);

                // moveToFirst is true when any row matched, so a taken name wins over a mismatch.
                // A taken name with different passwords reports only that the name exists.
                if (cursor.moveToFirst()) {
                    Toast.makeText(activity, "The user name already exists.", Toast.LENGTH_SHORT).show();
                } else {
                    if (!pwd.equals(confirmPwd)) {
                        Toast.makeText(activity, "Two password is not consistent, please enter again.", Toast.LENGTH_SHORT).show();
                    } else {
                        // After the insert the screen goes back to the phone step with the same
                        // layout swap that LoginBackListener makes.
                        activity.accountManager.insertUser(phone, pwd);
                        Toast.makeText(activity, "Register successfully. Wait for going to the login page...", Toast.LENGTH_SHORT).show();
                        activity.passwordLayout.setVisibility(View.GONE);
                        activity.phoneLayout.setVisibility(View.VISIBLE);
                        activity.inPasswordStep = false;
                    }
                }
                cursor.close();
            }
        }
    }
}
