/*
 * Drives LoginActivity's form end to end. Before each test the server is reset and a fresh
 * activity is set up. The login helper fills the phone, password and agreement box, clicks the
 * button and polls the main looper until a condition holds. The tests then check the started
 * activity, the toasts, and the user repository's stored state.
 */
package com.syrelio.driver.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A fresh activity for each test, built in setUp.
     */
    private LoginActivity login;
    /**
     * Read after a login to see what the repository kept: login state, driver uuid and account.
     */
    private UserRepository users;

    @Before
    public void setUp() {
        // The server is reset before each test so that no login or state from an earlier test is
        // seen.
        TestServer.reset();
        users = Application.getAppComponent().getUserRepository();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Fills the form, taps login and waits until done (an answer, if a request went out). */
    private void login(String phone, String pwd, boolean agree, BooleanSupplier done) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cb_login_agree)).setChecked(agree);
        // A click only posts work, so the first idle() runs what the click queued on the main
        // looper.
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The loop polls up to 120 times with 50 ms sleeps, about 6 s, idling each time so answers
        // from background requests are delivered. It returns quietly on timeout and leaves the
        // check to the caller.
        for (int i = 0; i < 120 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void goodPhoneAndPasswordOpenTheMainScreenAndKeepTheDriver() throws InterruptedException {
        // peekNextStartedActivity does not consume the start, so getNextStartedActivity below
        // still returns it.
        login("13800000001", "abc12345", true, () -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // After login the repository keeps the server's driver uuid, drv-0001, and the phone as
        // its account.
        assertEquals("drv-0001", users.getLocalDriverUuid());
        assertEquals("13800000001", users.getAccount());
    }

    /** Each refusal shows its message, and no request starts (the request's loading view never shows). */
    @Test
    public void emptyPhoneBadPasswordAndUntickedAgreementAreRefused() throws InterruptedException {
        // The content view's child count is taken before any click; the equal count at the end
        // shows that nothing was added to it.
        ViewGroup content = (ViewGroup) login.findViewById(android.R.id.content);
        int views = content.getChildCount();

        // With () -> true the helper returns after the first idle without sleeping, because no
        // request is expected.
        login("", "abc12345", true, () -> true);
        assertEquals(login.getString(R.string.login_empty_phone), ShadowToast.getTextOfLatestToast());
        login("13800000001", "12", true, () -> true);
        // A two-character password is refused with the hint3 message.
        assertEquals(login.getString(R.string.hint3), ShadowToast.getTextOfLatestToast());
        login("13800000001", "abc12345", false, () -> true);
        assertEquals(login.getString(R.string.login_not_agree), ShadowToast.getTextOfLatestToast());

        assertEquals(views, content.getChildCount());
        assertFalse(users.isLogin());
        // No activity start was recorded across all three refusals.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws InterruptedException {
        // The helper waits until the server's error message is the latest toast. The assertion
        // below repeats the check because the wait can also end by timeout.
        login("13800000001", "abc99999", true, () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(users.isLogin());
    }
}
