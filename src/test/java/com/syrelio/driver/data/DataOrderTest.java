/*
 * Checks that OrderRepository caches an order detail. A first fetch of ord-1003 returns its seed
 * state, and the stub server then closes the order. A plain fetch still returns the very same
 * object, while the call with true goes back to the server and sees the changed status.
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
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataOrderTest {
    private StubServer server;
    private OrderRepository orders;

    @Before
    public void setUp() {
        server = TestServer.reset();
        Context context = RuntimeEnvironment.getApplication();
        AppConfig.init(context);
        AppComponent component = DaggerAppComponent.builder().appModule(new AppModule(context)).build();
        component.getUserRepository().reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345"))
                .toBlocking().single();
        orders = component.getOrderRepository();
    }

    @Test
    public void orderDetailIsFetchedOnceThenServedFromCache() {
        // The first fetch must reach the server; mainStatus 2 and the origin address are the seed
        // values.
        OrderEntity first = orders.reqOrderDetail("ord-1003").toBlocking().single();
        assertEquals(2, (int) first.mainStatus);
        assertEquals("宝安国际机场T3", first.originAddress);

        server.close("ord-1003");   // the back office closes it: the server's copy changes

        // Compared with == rather than equals: only the cached instance passes, and a fresh reply
        // would also carry the server's new status.
        assertTrue(orders.reqOrderDetail("ord-1003").toBlocking().single() == first);
        // Passing true skips the cache; 5 is the mainStatus the server's close leaves on the
        // order.
        assertEquals(5, (int) orders.reqOrderDetail("ord-1003", true).toBlocking().single().mainStatus);
    }
}
