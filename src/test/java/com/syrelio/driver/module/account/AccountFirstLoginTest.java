/*
 * Drives the first-login flow through the real screens. Seed driver 13800000003 logs in and is
 * sent to FirstLoginActivity, enters an ID card number and the code the stub server generated,
 * goes on to NewPwdActivity and sets a new password, then ends back at LoginActivity. Robolectric
 * only records the intent a screen starts, so each next screen is built by hand from that intent.
 * Finally the server must hold the new password with isFirst cleared.
 */
package com.syrelio.driver.module.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.stubserver.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountFirstLoginTest {

    /**
     * Polls up to 120 rounds: it sleeps 50 ms so replies on other threads can arrive, then idles
     * the main looper so posted callbacks run, about 6 s at most. It doesn't fail on timeout; the
     * caller's next step does.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 120 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the screen this one opens and returns its intent. */
    private static Intent next(Activity from) throws InterruptedException {
        // Peeks while waiting so the intent stays queued, then takes it, so the next call waits
        // for a new start. On timeout getNextStartedActivity returns null and the caller's
        // component check throws.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aFirstLoginGoesThroughTheChecksToTheNewPassword() throws InterruptedException {
        StubServer server = TestServer.reset();
        String phone = "13800000003";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, "abc12345");
        ((CheckBox) login.findViewById(R.id.cb_login_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Intent intent = next(login);
        // For this phone the login must lead to FirstLoginActivity rather than any other screen.
        assertEquals(FirstLoginActivity.class.getName(), intent.getComponent().getClassName());

        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class, intent).setup().get();
        // The phone must arrive prefilled through the intent.
        assertEquals(phone, ((EditText) first.findViewById(R.id.et_first_phone)).getText().toString());
        type(first, R.id.et_first_idcard, "440301199003031234");
        first.findViewById(R.id.tv_first_send_code).performClick();
        // Waits until the server has generated a code for this phone, then types that code back
        // in, in place of the message a driver would receive.
        waitFor(() -> server.identifyCode(phone) != null);
        type(first, R.id.et_first_code, server.identifyCode(phone));
        first.findViewById(R.id.btn_first_next).performClick();
        intent = next(first);
        assertEquals(NewPwdActivity.class.getName(), intent.getComponent().getClassName());

        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class, intent).setup().get();
        type(newPwd, R.id.et_new_pwd, "newpass88");
        newPwd.findViewById(R.id.btn_submit).performClick();
        intent = next(newPwd);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Here the server record is looked up by phone, and it must now hold the new password.
        assertEquals("newpass88", server.driver(phone).getString("password"));
        assertEquals(0, server.driver(phone).getIntValue("isFirst"));
    }
}
