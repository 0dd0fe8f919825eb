/*
 * Login screen with two steps in one layout: a phone-number section, and a password section with a
 * confirmation field. Clicks and phone-number text changes go to separate listener classes, each
 * built with this activity. The account database is opened in onCreate and closed in onDestroy.
 * Back moves from the password step to the phone step, and from the phone step to the introduction
 * screen.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veldetor.dada.R;
import com.veldetor.dada.data.UserDatabase;
import com.veldetor.dada.view.ClearEditText;

public class Login extends Activity {
	// 控件
	ClearEditText phoneEdit;
	EditText passwordInput, confirmInput;
	LinearLayout phoneLayout, passwordLayout;
	Button loginButton, registerButton;
	ImageView backButton;
	// 手机号码和密码
	String phoneNumber, password;
	// 数据库
	UserDatabase accountManager;
	/**
	 * Boxed Boolean that is true while the password section is shown; onBackPressed resets it to
	 * false.
	 */
	Boolean inPasswordStep = false;
	SharedPreferences passwordPrefs;
	private EditText verifyInput = null;

	@Override
	public void onBackPressed() {
		// Back never leaves straight from the password step: it first hides that section and shows
		// the phone section again.
		if (inPasswordStep) {
			passwordLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.VISIBLE);
			inPasswordStep = false;
		} else {
			// From the phone step, the introduction screen is started again and this one is
			// finished, instead of the back stack being popped.
			startActivity(new Intent(Login.this, IntroductoryActivity.class));
			overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_left_out);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		phoneEdit = (ClearEditText) findViewById(R.id.cardNumAuto);// 获取输入手机号码
		passwordInput = (EditText) findViewById(R.id.passwordET);// 获取输入密码
		confirmInput = (EditText) findViewById(R.id.Retype_passwordET);// 获取确认输入密码
		phoneLayout = (LinearLayout) findViewById(R.id.l_logBT);// 获取登陆手机号码视图
		loginButton = (Button) findViewById(R.id.logBT);// 获取下一步按钮
		loginButton.setOnClickListener(new LoginButtonListener(this));// 绑定监听事件
		registerButton = (Button) findViewById(R.id.resBT);// 获取注册按钮
		registerButton.setOnClickListener(new LoginRegisterClickListener(this));// 绑定监听事件
		passwordLayout = (LinearLayout) findViewById(R.id.Retype_password);// 获取登陆密码视图
		backButton = (ImageView) findViewById(R.id.go_back);// 获取返回按钮视图
		backButton.setOnClickListener(new LoginBackListener(this));// 绑定监听事件
		passwordPrefs = getSharedPreferences("passwordFile", MODE_PRIVATE);// 获取sp存储的密码文件
		// Both password fields mask their input.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);// 设置输入类型为密码输入
		confirmInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		phoneEdit.addTextChangedListener(new AccountTextWatcher(this));// 绑定监听事件
		// Stays open for the whole life of the activity and is closed in onDestroy.
		accountManager = new UserDatabase(this);// 数据库
		accountManager.open();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		accountManager.close();
	}

}
