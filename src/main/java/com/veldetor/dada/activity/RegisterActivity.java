/*
 * Shows the sign-up form. The user database is opened in onCreate and closed in onDestroy, both
 * password fields mask their input, and this activity is handed to the listeners of the complete
 * and cancel buttons.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import com.veldetor.dada.R;
import com.veldetor.dada.data.UserDatabase;

public class RegisterActivity extends Activity {

	UserDatabase userDatabase;
	/**
	 * Left package-visible; the button listeners are given this activity.
	 */
	EditText accountEdit, passwordEdit, confirmEdit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userDatabase = new UserDatabase(this);
		userDatabase.open();
		setContentView(R.layout.register);
		accountEdit = (EditText) findViewById(R.id.userNameAuto);
		passwordEdit = (EditText) findViewById(R.id.password);
		// Combining the text class with the password variation hides the typed characters; the
		// confirm field gets the same setting.
		passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT); 
		confirmEdit = (EditText) findViewById(R.id.conpasswordET);
		confirmEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT); 

		Button completeButton = (Button) findViewById(R.id.regBT);

		Button cancelButton = (Button) findViewById(R.id.canBT);
		completeButton.setOnClickListener(new RegisterClickListener(this));
		cancelButton.setOnClickListener(new LoginLinkClickListener(this));
	
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		userDatabase.close();
	}


}
