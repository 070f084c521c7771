/*
 * Robolectric tests of the settings screen after a login set up by
 * MineMessageTest.loginWithPagesOf. One test checks that the screen-light switch takes a wake
 * lock, is stored in the user repository, and is read back by a second instance of the screen. The
 * other test goes through the logout confirmation dialog. It then checks that the screen finishes,
 * starts LoginActivity and leaves no stored token.
 */
package com.syrelio.driver.module.main.mine;

import static com.syrelio.driver.module.main.mine.MineMessageTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.SwitchCompat;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MineSettingTest {

    @Test
    public void screenOnSwitchIsKept() throws Exception {
        MineMessageTest.loginWithPagesOf(10);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchCompat light = (SwitchCompat) settings.findViewById(R.id.switch_light);
        // The switch starts unchecked after a fresh login, so the single click below turns it on
        // rather than off.
        assertFalse(light.isChecked());

        light.performClick();
        // ShadowPowerManager records the wake locks the app creates, so the latest one being held
        // shows the click acquired it.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(Application.getAppComponent().getUserRepository().getScreenStatue());
        // A second, separately built activity shows the setting outlives the first screen's views.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_light)).isChecked());
    }

    @Test
    public void logoutEndsOnLoginWithTheTokenGone() throws Exception {
        MineMessageTest.loginWithPagesOf(10);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_logout).performClick();
        // Logout waits for a confirmation dialog, and clicking the confirm button of the most
        // recently shown dialog carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.cynemex_btn_confirm).performClick();

        // Logout finishes asynchronously, so the screen is polled until it is finishing before its
        // started intents are read.
        await(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // A new SP over the test application reads the persisted token, and null means logout
        // removed it.
        assertNull(RetrofitRequestTool.getToken(new SP(RuntimeEnvironment.getApplication())));
    }
}
