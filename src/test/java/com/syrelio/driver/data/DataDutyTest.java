/*
 * Exercises DutyRepository against the stub server: it reads the duty status, goes on duty, then
 * goes off duty at one coordinate pair. After each step it checks the status string that both
 * argument values of reqDutyStatus return, and once the server's own record of drv-0001. setUp
 * resets the server, builds a fresh Dagger component and logs the seed driver in, so every duty
 * request carries its token.
 */
package com.syrelio.driver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.common.dagger.AppModule;
import com.syrelio.driver.common.dagger.DaggerAppComponent;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataDutyTest {
    private StubServer server;
    private DutyRepository duty;

    @Before
    public void setUp() {
        server = TestServer.reset();
        Context context = RuntimeEnvironment.getApplication();
        AppConfig.init(context);
        AppComponent component = DaggerAppComponent.builder().appModule(new AppModule(context)).build();
        // Blocks until the login finishes, so the token is stored before any duty request; a login
        // error fails setUp.
        component.getUserRepository().reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345"))
                .toBlocking().single();
        duty = component.getDutyRepository();
    }

    @Test
    public void dutyStatusIsReadSetOnAndSetOff() {
        // nothing held yet: the server's answer
        assertEquals("1", duty.reqDutyStatus(false).toBlocking().single());

        duty.reqOnDuty(114.0579, 22.5431).toBlocking().single();
        // Reads onDuty from the server's copy of drv-0001, which shows the request reached the
        // server and didn't only change local state.
        assertTrue(server.driver("drv-0001").getBooleanValue("onDuty"));
        // With true and with false the answer must now be "2"; after going off duty both must
        // return to "1".
        assertEquals("2", duty.reqDutyStatus(true).toBlocking().single());
        assertEquals("2", duty.reqDutyStatus(false).toBlocking().single());

        duty.reqOffDuty(114.0579, 22.5431).toBlocking().single();
        assertEquals("1", duty.reqDutyStatus(true).toBlocking().single());
        assertEquals("1", duty.reqDutyStatus(false).toBlocking().single());
    }
}
