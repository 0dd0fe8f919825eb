/*
 * Drives the login and registration screens through their views and checks where each leads. The
 * static type and logIn helpers fill fields by view id and click the login button; the Register
 * test class can reuse them because they are package-visible. Each test reaches the next screen by
 * taking the Intent the previous one started and building that activity from it. Results are read
 * from the toast text, from which activity was started next, and once from the user row that the
 * login screen's accountManager returns.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.veldetor.dada.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The cast means the id must name a TextView or a subclass such as EditText or
     * AutoCompleteTextView, or the cast throws.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills the phone and password fields and presses the login button; callers check the outcome
     * through the toast or the next started activity.
     */
    static void logIn(Login login, String phone, String password) {
        type(login, R.id.cardNumAuto, phone);
        type(login, R.id.passwordET, password);
        login.findViewById(R.id.logBT).performClick();
    }

    @Test
    public void registerOnLoginThenLogIn() {
        Login login = Robolectric.setupActivity(Login.class);
        // The first press of the register button only switches Login into register mode: the
        // retype field appears and the login button is hidden.
        login.findViewById(R.id.resBT).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.Retype_password).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.l_logBT).getVisibility());
        type(login, R.id.cardNumAuto, "13800000000");
        type(login, R.id.passwordET, "secret");
        type(login, R.id.Retype_passwordET, "secret");
        // The second press, with both passwords equal, registers the account, and the login button
        // showing again means the screen went back to login mode.
        login.findViewById(R.id.resBT).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.l_logBT).getVisibility());
        // The password column holds a salted hash, not the password.
        Cursor row = login.accountManager.findUser("13800000000");
        assertNotEquals("secret", row.getString(2));
        row.close();

        // Logs in on the same screen with the password just registered, so Main must be the next
        // activity started.
        logIn(login, "13800000000", "secret");
        assertEquals(Main.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerScreenAddsTheAccountAndAWrongPasswordIsRefused() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.userNameAuto, "13900000000");
        type(register, R.id.password, "secret");
        type(register, R.id.conpasswordET, "secret");
        register.findViewById(R.id.regBT).performClick();
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());

        // Building Login from the Intent that RegisterActivity started opens it the way the app
        // does after a registration.
        Login login = Robolectric.buildActivity(Login.class, next).setup().get();
        logIn(login, "13900000000", "wrong");
        assertEquals("The password is wrong, please enter again.", ShadowToast.getTextOfLatestToast());
        // No next activity means a refused login keeps the user on the Login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void mismatchedConfirmIsRefused() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.userNameAuto, "13700000000");
        type(register, R.id.password, "one");
        type(register, R.id.conpasswordET, "two");
        register.findViewById(R.id.regBT).performClick();
        assertEquals("Two password is not consistent, please enter again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());

        // Cancel goes back to Login, where the account does not exist.
        register.findViewById(R.id.canBT).performClick();
        // The mismatched attempt must have stored nothing, so logging in with the first password
        // finds no user.
        Intent next = shadowOf(register).getNextStartedActivity();
        Login login = Robolectric.buildActivity(Login.class, next).setup().get();
        logIn(login, "13700000000", "one");
        assertEquals("The user name doesn't exist.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginBackGoesToTheIntro() {
        Login login = Robolectric.setupActivity(Login.class);
        login.findViewById(R.id.go_back).performClick();
        Intent back = shadowOf(login).getNextStartedActivity();
        // The back Intent is resolved through the package manager rather than read from
        // getComponent, so the check passes whether it names its target class or only an action.
        assertEquals(IntroductoryActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(back, 0).activityInfo.name);
    }
}
