/*
 * Checks the mine tab of MainActivity for a driver logged in against the freshly reset stub
 * server. It waits for the driver's name, plate, car type and share row to fill in from the
 * server. It then checks that the setting row starts SettingActivity.
 */
package com.syrelio.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static com.syrelio.driver.module.main.mine.MineMessageTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsTheLoggedInDriver() throws InterruptedException {
        TestServer.reset();
        UserRepository users = Application.getAppComponent().getUserRepository();
        // The login runs to completion before MainActivity is built, so the screen starts with a
        // session, and toBlocking().first() blocks for the first emission.
        users.reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345")).toBlocking().first();
        // The driver type is saved before the activity exists, so it is already stored when the
        // tab sets itself up.
        users.saveDriverType(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Only the name is polled, and the plate and car type below are asserted straight after it
        // without waiting.
        await(() -> "张师傅".equals(text(main, R.id.tv_driver_name)));
        assertEquals("粤B12345", text(main, R.id.tv_licence_plate));
        assertEquals("舒适型 黑色·大众帕萨特", text(main, R.id.tv_car_type));
        // The share row becomes visible asynchronously, separately from the profile labels, so it
        // gets its own wait.
        await(() -> main.findViewById(R.id.rl_share).getVisibility() == View.VISIBLE);
        assertEquals("邀请有礼", text(main, R.id.tv_share));

        // Every activity queued so far is discarded, so the one read after the click must be the
        // one the setting row started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the other tabs started
        }
        main.findViewById(R.id.rl_setting).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(MainActivity main, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
