/*
 * Reads account, password and confirmation from RegisterActivity's fields, rejects any empty one,
 * then looks the account up in userDatabase. A taken account is reported first and a password
 * mismatch second. Only when both checks pass is the account inserted and Login opened in place of
 * this screen.
 */
package com.veldetor.dada.activity;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

/**
 * Complete button of RegisterActivity: checks the form as LoginRegisterClickListener does, adds the
 * account and opens Login.
 */
class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View paramView) {
        String account = this.activity.accountEdit.getText().toString();
        String pwd = this.activity.passwordEdit.getText().toString();
        String confirmPwd = this.activity.confirmEdit.getText().toString();

        // An empty field returns before any cursor is opened, so there is nothing to close.
        if (account.equals("") || pwd.equals("") || confirmPwd.equals("")) {
            Toast.makeText(activity, "The user name and password are necessary.", Toast.LENGTH_SHORT).show();
            return;
        }
        Cursor cursor = activity.userDatabase.findUser(account);
        // A taken name with different passwords reports only that the name exists.
        if (cursor.moveToFirst()) {
            Toast.makeText(activity, "The user name already exists.", Toast.LENGTH_SHORT).show();
        } else if (!pwd.equals(confirmPwd)) {
            Toast.makeText(activity, "Two password is not consistent, please enter again.", Toast.LENGTH_SHORT).show();
        } else {
            activity.userDatabase.insertUser(account, pwd);
            Toast.makeText(activity, "Register successfully. Wait for going to the login page...", Toast.LENGTH_SHORT).show();
            // Login starts before finish. Finish does not return early, so the cursor below is
            // still closed.
            activity.startActivity(new Intent(activity, Login.class));
            activity.finish();
        }
        // Reached on all three branches, closing the cursor from the lookup.
        cursor.close();
    }
}
