/*
 * Handles the login button. It copies the phone and password fields into the activity's
 * phoneNumber and password and rejects empty input. It then looks the user up through
 * accountManager and checks the typed password against column 2 of the first row with
 * UserDatabase.checkPassword. Each failure shows a toast and keeps the screen open. Success opens
 * Main and finishes the login screen.
 */
package com.veldetor.dada.activity;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.veldetor.dada.data.UserDatabase;

class LoginButtonListener implements View.OnClickListener {
    final Login activity;

    LoginButtonListener(Login paramLogin) {
        this.activity = paramLogin;
    }

    public void onClick(View paramView) {
        this.activity.phoneNumber = this.activity.phoneEdit.getText().toString();
        this.activity.password = this.activity.passwordInput.getText().toString();
        // An empty field stops here, before any database access.
        if ((this.activity.phoneNumber == null) || (this.activity.phoneNumber.equalsIgnoreCase("")) || (this.activity.password == null) || (this.activity.password.equalsIgnoreCase(""))) {
            Toast.makeText(this.activity, "The user name and password are necessary.", Toast.LENGTH_SHORT).show();
            return;
        }
        Cursor cursor = this.activity.accountManager.findUser(this.activity.phoneNumber);

        // moveToFirst is false when no row matched the phone number.
        if (!cursor.moveToFirst()) {
            Toast.makeText(this.activity, "The user name doesn't exist.", Toast.LENGTH_SHORT).show();
        } else {
            if (!UserDatabase.checkPassword(activity.password, cursor.getString(2))) {
                Toast.makeText(this.activity, "The password is wrong, please enter again.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, "Login successfully. Wait for getting the information of the user...", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setClass(this.activity, Main.class);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
        }
        // Reached on every path after the lookup, so the cursor is closed after both failure
        // toasts and after success.
        cursor.close();
    }

}
