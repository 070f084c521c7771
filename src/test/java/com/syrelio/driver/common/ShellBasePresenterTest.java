/*
 * Checks that a relogin error handed to BasePresenter.showErrorWithLogout shows its message as a
 * toast, starts LoginActivity, posts a UserEvent and ends the login. The test resets the stub
 * server, saves a token the server rejects, builds a bare Screen activity and registers a
 * UserEvents subscriber on the default EventBus. It then polls the main looper until an activity
 * start is recorded.
 */
package com.syrelio.driver.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cynemex.network.RequestError;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.login.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShellBasePresenterTest {

    /** A screen of the app as presenters see it. */
    public static class Screen extends BaseActivity implements IBaseView<Object> {
    }

    /**
     * Records the type of each UserEvent posted on the default bus, in arrival order; the test
     * reads only the first.
     */
    public static class UserEvents {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onUserEvent(UserEvent event) {
            types.add(event.type);
        }
    }

    @Test
    public void theLogInAgainErrorLogsTheDriverOut() throws InterruptedException {
        TestServer.reset();
        // A token the server does not know (any more): its token/ paths answer 401.
        RetrofitRequestTool.saveToken(new SP(RuntimeEnvironment.getApplication()), "expired");
        UserRepository users = Application.getAppComponent().getUserRepository();
        // Asserted before the error is handled, so the final assertFalse shows that the logout
        // changed the state.
        assertTrue(users.isLogin());
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        UserEvents events = new UserEvents();
        EventBus.getDefault().register(events);
        try {
            new BasePresenter().showErrorWithLogout(new RequestError(RequestError.CODE_RELOGIN, "请重新登录"),
                    R.string.network_error, screen, users);
            Intent next = null;
            // Polls at most 200 rounds, each sleeping 50 ms of real time and moving the main
            // looper clock 50 ms, so about 10 s in all. If nothing is started, next stays null and
            // the component check below throws a NullPointerException instead of failing an
            // assertion.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // The first recorded event must carry type 2.
            assertEquals(2, (int) events.types.get(0));
            assertFalse(users.isLogin());
        } finally {
            // Unregisters even when an assertion fails, so this subscriber doesn't stay on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(events);
        }
    }
}
