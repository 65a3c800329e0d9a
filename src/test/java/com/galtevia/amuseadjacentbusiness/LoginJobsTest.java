/*
 * Exercises the login screen's input checks and refusals, and the password reset reached from it,
 * against the backend held by AppTestBase. logIn types into both fields and presses login. The
 * reset tests build ForgetPassActivity through an ActivityController and destroy it in finally, so
 * it is torn down even when an assertion fails. The SMS code is read back from backend.lastSms
 * with a regex, then submitted with an extra digit, correctly, or for a different phone than the
 * one it was sent to.
 */
package com.galtevia.amuseadjacentbusiness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.ui.activity.ForgetPassActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.LoginActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.MainActivity;
import com.galtevia.amuseadjacentbusiness.util.Contants;
import com.galtevia.amuseadjacentbusiness.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Login refusals (the good login is in StartTest) and password reset, from the login screen. */
public class LoginJobsTest extends AppTestBase {
    /**
     * Set by the tests that call logIn; the reset test keeps it so the new password can be tried
     * on the same screen afterwards.
     */
    private LoginActivity login;

    private void logIn(String phone, String pass) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, pass);
        click(login.findViewById(R.id.tv_login));
    }

    @Test
    public void refusesEmptyFieldsUnsentAndWrongPassword() {
        login = start(LoginActivity.class);
        logIn("", PASSWORD);
        assertEquals("请输入账号", toast());
        logIn(PHONE, "");
        assertEquals("请输入密码", toast());
        // a request would show its progress dialog
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // A wrong password does reach the backend, but its refusal must start no next activity and
        // store no UID.
        logIn(PHONE, "654321");
        waitUntil("the refusal", () -> "密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // SpUtil still holds no UID; it is read with an empty default.
        assertEquals("", SpUtil.get(Contants.UID, ""));
    }

    @Test
    public void resetsPasswordWithSmsCodeAndRefusesWrongCode() {
        login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget_pass));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPassActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so the reset screen starts as the login screen asked.
        ActivityController<ForgetPassActivity> c = Robolectric.buildActivity(ForgetPassActivity.class, intent).setup();
        ForgetPassActivity f = c.get();
        try {
            type(f, R.id.et_phone, PHONE);
            TextView getCode = f.findViewById(R.id.tv_get_code);
            click(getCode);
            // Once the send succeeds, the code button turns into a countdown label and is
            // disabled.
            waitUntil("the countdown", () -> text(getCode).startsWith("重新获取("));
            assertEquals("发送成功", toast());
            assertFalse(getCode.isEnabled());
            Matcher m = Pattern.compile("验证码是(\\d+)").matcher(backend.lastSms(PHONE));
            assertTrue(m.find());
            type(f, R.id.et_password, "654321");
            // One appended digit makes the code wrong; the refusal below comes with no new shown
            // dialog, so no request goes out for it.
            type(f, R.id.et_code, m.group(1) + "9");
            int dialogs = ShadowDialog.getShownDialogs().size();
            click(f.findViewById(R.id.tv_submit));
            assertEquals("验证码错误", toast());
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            type(f, R.id.et_code, m.group(1));
            click(f.findViewById(R.id.tv_submit));
            // The screen finishing marks the reset as accepted.
            waitUntil("the reset", f::isFinishing);
            assertEquals("修改成功", toast());
        } finally {
            // Runs even when an assertion above fails.
            c.destroy();
        }
        // The new password, typed on the original login screen, must lead to MainActivity.
        logIn(PHONE, "654321");
        waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverRefusesResetWithCodeTextedToAnotherPhone() {
        ActivityController<ForgetPassActivity> c = Robolectric.buildActivity(ForgetPassActivity.class).setup();
        ForgetPassActivity f = c.get();
        try {
            // The code is asked for a phone other than the account's.
            type(f, R.id.et_phone, "13900000000");
            click(f.findViewById(R.id.tv_get_code));
            waitUntil("the text", () -> backend.lastSms("13900000000") != null);
            Matcher m = Pattern.compile("验证码是(\\d+)").matcher(backend.lastSms("13900000000"));
            assertTrue(m.find());
            // the phone is changed after the code was sent
            type(f, R.id.et_phone, PHONE);
            type(f, R.id.et_code, m.group(1));
            type(f, R.id.et_password, "654321");
            click(f.findViewById(R.id.tv_submit));
            // Unlike the wrong-code case above, this refusal arrives after a wait, once the code
            // and phone have been compared, and the screen stays open.
            waitUntil("the refusal", () -> "验证码错误".equals(toast()));
            assertFalse(f.isFinishing());
        } finally {
            c.destroy();
        }
        login = start(LoginActivity.class);
        // The old password still logs in, so the refused reset changed nothing.
        logIn(PHONE, PASSWORD);
        waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
    }
}
