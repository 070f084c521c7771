/*
 * Robolectric test that PriceInputActivity sends a typed fare to the stub server and passes it
 * back over the default EventBus. atFareStep logs drv-0001 in and runs the order through pick-up,
 * depart, boarding and arrival, blocking on each call so the server gets them in that order. It is
 * shared with OrderPriceCheckTest. Detail stands in for the screen that receives OrderEvent type
 * 1, and the test registers it before opening the input screen.
 */
package com.syrelio.driver.module.order.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The taxi fare input for drv-0001's order ord-1003, driven to the fare step (subStatus 400).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPriceInputTest {

    /** Stands where the order detail listens: OrderEvent 1 carries the order and the fare. */
    public static class Detail {
        /**
         * Holds only the latest OrderEvent received; each post replaces the one before.
         */
        OrderEvent fare;

        @Subscribe
        public void onOrderEvent(OrderEvent event) {
            fare = event;
        }
    }

    /** Logs drv-0001 in and takes the order through pick-up, boarding and arrival. */
    static StubServer atFareStep(String uuid) {
        // Starts from a fresh server state, so earlier tests leave no logins or order progress
        // behind.
        StubServer server = TestServer.reset();
        AppComponent component = Application.getAppComponent();
        // toBlocking().single() waits for the login reply and throws if the call fails or does not
        // emit exactly one item, so a failed step stops the setup at once.
        component.getUserRepository().reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345"))
                .toBlocking().single();
        OrderRepository orders = component.getOrderRepository();
        // These four requests must run in this order, since each moves the order one step further.
        // After arrival the server reports sub-status 400, which the assertion checks.
        orders.reqPickUpPas(uuid).toBlocking().single();
        orders.reqDepart(uuid).toBlocking().single();
        orders.reqGeton(uuid, 0.5).toBlocking().single();
        orders.reqArrive(uuid, 8.2, "福田", "福田中心", "", 114.06, 22.54).toBlocking().single();
        assertEquals(400, server.subStatus(uuid));
        return server;
    }

    @Test
    public void theFareInputSendsTheFareAndHandsItBackToTheDetail() throws InterruptedException {
        StubServer server = atFareStep("ord-1003");
        Detail detail = new Detail();
        // Registered before the activity opens, so the event posted after the fare is sent is not
        // missed.
        EventBus.getDefault().register(detail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceInputActivity.class)
                .putExtra("ORDER_UUID", "ord-1003");
        PriceInputActivity input = Robolectric.buildActivity(PriceInputActivity.class, intent).setup().get();
        TextView check = (TextView) input.findViewById(R.id.tv_check);

        // The confirm button stays disabled while the price field is empty and becomes enabled
        // once "58.5" is typed.
        assertFalse(check.isEnabled());
        ((EditText) input.findViewById(R.id.et_price)).setText("58.5");
        assertTrue(check.isEnabled());
        check.performClick();

        // Drains the main looper up to 400 times with 25 ms of real sleep in between, about 10 s
        // in all, so the reply to the network call can run on the main thread. It stops as soon as
        // the activity finishes.
        for (int i = 0; i < 400 && !input.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Unregistered before the assertions, so a failing assertion does not leave Detail on the
        // default EventBus for later tests.
        EventBus.getDefault().unregister(detail);
        assertTrue(input.isFinishing());
        assertEquals(58.5, server.order("ord-1003").getDoubleValue("totalFare"), 0.001);
        assertEquals(3, server.mainStatus("ord-1003"));
        // The event carries type 1, the order uuid as data and the fare 58.5 as extra.
        assertEquals(1, detail.fare.type);
        assertEquals("ord-1003", detail.fare.data);
        assertEquals(58.5, (double) detail.fare.extra, 0.001);
    }
}
