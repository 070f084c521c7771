/*
 * Changes the logged-in driver's password through PwdModifyActivity and checks the results. The
 * stub server must hold the new password and a dialog must appear. Confirming that dialog must
 * start LoginActivity, end the login and finish the screen. The login runs through the app
 * component's repository before the screen is built, so the change request carries the driver's
 * token.
 */
package com.syrelio.driver.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.modify.PwdModifyActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.stubserver.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountPwdModifyTest {

    /**
     * Polls up to 120 rounds of a 50 ms sleep followed by a main looper idle, about 6 s; it
     * asserts nothing on timeout, so the step after it fails instead.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 120 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** After the change the driver is logged out and the login screen opens. */
    @Test
    public void aChangedPasswordLogsOutAndOpensLogin() throws InterruptedException {
        StubServer server = TestServer.reset();
        UserRepository users = Application.getAppComponent().getUserRepository();
        users.reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345")).toBlocking().single();
        PwdModifyActivity screen = Robolectric.buildActivity(PwdModifyActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_old_pw)).setText("abc12345");
        ((EditText) screen.findViewById(R.id.et_new_pw)).setText("newpass99");
        ((EditText) screen.findViewById(R.id.et_comfig_pw)).setText("newpass99");
        // Checked before the click, so a form the screen doesn't accept fails here and not at a
        // later wait.
        assertTrue(screen.findViewById(R.id.btn_confirm_change).isEnabled());

        screen.findViewById(R.id.btn_confirm_change).performClick();
        // The dialog appears only after the server's reply has been handled on the main looper,
        // hence the polling.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog relogin = ShadowDialog.getLatestDialog();
        // Checked before the dialog is confirmed: the change is already on the server at this
        // point.
        assertEquals("newpass99", server.driver("13800000001").getString("password"));
        // Tapping the dialog's confirm button is what must lead to the logout and the login
        // screen.
        relogin.findViewById(R.id.cynemex_btn_confirm).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login must have ended, and the screen must finish itself rather than stay under the
        // login screen.
        assertFalse(users.isLogin());
        assertTrue(screen.isFinishing());
    }
}
