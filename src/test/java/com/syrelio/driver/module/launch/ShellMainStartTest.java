/*
 * Checks the start path for a driver who is already logged in: it logs in through the user
 * repository, sets the IS_NOT_FIRST flag, and launches LaunchActivity. It then runs the
 * SocketService that the launch started and advances the main looper. The recorded activity start
 * must be MainActivity, and that screen, built from the same intent, must show its pager and duty
 * panel.
 */
package com.syrelio.driver.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.cynemex.utils.SP;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.duty.DutyFragment;
import com.syrelio.driver.socket.SocketService;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The app's start with a driver logged in against the server stand-in: the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellMainStartTest {

    /**
     * The application's shadow records granted permissions and the services and activities
     * started, which the test reads back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<SocketService> service;

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void startWithALoggedInDriverShowsTheMainScreen() {
        TestServer.reset();
        // The permissions are granted before LaunchActivity is built, so the launch runs with them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        UserRepository users = com.syrelio.driver.common.Application.getAppComponent().getUserRepository();
        // toBlocking().first() waits for the login answer, so the repository already holds the
        // driver when LaunchActivity starts.
        users.reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345")).toBlocking().first();
        new SP(app).putBoolean("IS_NOT_FIRST", true);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Robolectric only records service starts, so the intent LaunchActivity started is taken
        // and used to build and create the real SocketService.
        service = Robolectric.buildService(SocketService.class, shadowOf(app).getNextStartedService()).create();
        // Moves the main looper clock on by one second, running any work posted with a delay up to
        // that time before the next start is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The activity is built from the recorded intent so that any extras the launch put on it
        // reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp_main);
        assertEquals(3, pages.getAdapter().getCount());
        // Of the three pages, index 1, the middle one, is selected on opening.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) instanceof DutyFragment);
    }
}
