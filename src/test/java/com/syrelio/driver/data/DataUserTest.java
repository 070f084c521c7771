/*
 * Tests UserRepository login and logout against the stub server. A good login stores the token in
 * SP and the driver uuid, the token then identifies the driver to getUserInfo, and logout clears
 * both. A wrong password reaches the subscriber as a RequestError carrying the server's code and
 * leaves the driver logged out. setUp resets the server and builds a fresh component for each test
 * but doesn't log in.
 */
package com.syrelio.driver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cynemex.network.RequestError;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.common.dagger.AppModule;
import com.syrelio.driver.common.dagger.DaggerAppComponent;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.user.UserRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class DataUserTest {
    private UserRepository users;
    private SP sp;

    @Before
    public void setUp() {
        TestServer.reset();
        Context context = RuntimeEnvironment.getApplication();
        AppConfig.init(context);
        AppComponent component = DaggerAppComponent.builder().appModule(new AppModule(context)).build();
        users = component.getUserRepository();
        sp = new SP(context);
    }

    @Test
    public void loginKeepsDriverAndTokenUntilLogout() {
        // Nothing in setUp logs in, so the test starts logged out.
        assertFalse(users.isLogin());

        // Phone and password go through RandomUtil.encode, as in the other tests that log in.
        DriverEntity driver = users.reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345"))
                .toBlocking().single();

        assertTrue(users.isLogin());
        // The token saved in SP must be the one the login reply carried.
        assertEquals(driver.token, RetrofitRequestTool.getToken(sp));
        assertEquals("drv-0001", users.getLocalDriverUuid());
        // the token is sent with the next request: the server knows the driver by it
        assertEquals("drv-0001", users.getUserInfo().toBlocking().single().uuid);

        users.reqLogout().toBlocking().single();

        assertFalse(users.isLogin());
        assertNull(RetrofitRequestTool.getToken(sp));
    }

    @Test
    public void serverErrorReachesTheCallerAsRequestError() {
        // A TestSubscriber is used because toBlocking().single() would rethrow the error; the
        // subscriber keeps it so its type and code can be checked.
        TestSubscriber<DriverEntity> subscriber = new TestSubscriber<>();
        users.reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("wrong-pwd")).subscribe(subscriber);

        // Blocks until onError or onCompleted. If the login succeeded, the error list is empty and
        // get(0) throws.
        subscriber.awaitTerminalEvent();
        RequestError error = (RequestError) subscriber.getOnErrorEvents().get(0);
        // 10012 is the code the stub server answers for this wrong password.
        assertEquals(10012, error.getErrCode());
        assertFalse(users.isLogin());
    }
}
