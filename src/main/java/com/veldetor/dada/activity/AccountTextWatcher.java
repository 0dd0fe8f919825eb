/*
 * Watches the phone-number field on the login screen and fills the password field with the
 * password stored under that number in the activity's password preferences.
 */
package com.veldetor.dada.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

class AccountTextWatcher implements TextWatcher {
    final Login activity;

    AccountTextWatcher(Login paramLogin) {
        this.activity = paramLogin;
    }

    /**
     * Runs after every edit. The preferences are keyed by the full phone text, so a partial number
     * matches no key and the password field is set to the empty default.
     */
    public void afterTextChanged(Editable paramEditable) {
        this.activity.passwordInput.setText(this.activity.passwordPrefs.getString(this.activity.phoneEdit.getText().toString(), ""));
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        String[] arrayOfString1 = new String[this.activity.passwordPrefs.getAll().size()];
        String[] accounts = this.activity.passwordPrefs.getAll().keySet()
                .toArray(new String[0]);
        final ArrayAdapter<String> acountsAdapter = new ArrayAdapter<String>(
                activity,
                android.R.layout.simple_dropdown_item_1line, accounts);
    }
}
