/*
 * Tests OrderPopupActivity for the seeded driver, who is put on duty in setUp. The popup is
 * reached either from an order pushed over SocketService while MainActivity is shown, or by
 * opening it directly with an order UUID. The tests move the main-looper clock with pass to cover
 * the grab button's delay and the failure panel's close. started consumes the app's queue of
 * started intents until one of the wanted class appears.
 */
package com.syrelio.driver.module.order.popup;

import static com.syrelio.driver.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.stubserver.StubServer;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The new-order popup against the server stand-in (driver drv-0001, on duty).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPopupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ServiceController<SocketService> service;
    private ActivityController<MainActivity> main;
    private ActivityController<OrderPopupActivity> popup;

    @Before
    public void setUp() {
        server = TestServer.reset();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppComponent component = com.syrelio.driver.common.Application.getAppComponent();
        component.getUserRepository().reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345"))
                .toBlocking().single();
        // The position is passed longitude first, then latitude, as the values show.
        component.getDutyRepository().reqOnDuty(114.0579, 22.5431).toBlocking().single();
    }

    @After
    public void tearDown() {
        // Tear-down runs popup, then main, then the service, and each only if the test created it.
        if (popup != null) {
            popup.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (service != null) {
            EventBus.getDefault().post(new SocketEvent(2));
            service.destroy();
        }
    }

    /**
     * The service is created, the connect event is posted, and the server is polled until it
     * reports the driver's socket login.
     */
    private void startSocket() throws InterruptedException {
        service = Robolectric.buildService(SocketService.class).create();
        EventBus.getDefault().post(new SocketEvent(1));
        await(() -> server.socketLoggedIn("drv-0001"));
    }

    private void open(Intent intent) throws InterruptedException {
        popup = Robolectric.buildActivity(OrderPopupActivity.class, intent).setup();
        // A non-empty title marks that the order detail has loaded into the popup.
        await(() -> text(R.id.tv_title).length() > 0);
    }

    private void open(String orderUuid) throws InterruptedException {
        open(new Intent(app, OrderPopupActivity.class).putExtra("ORDER_UUID", orderUuid));
    }

    private View view(int id) {
        return popup.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The next started screen of this class; the other tabs' starts are passed over. */
    private Intent started(String screen) throws InterruptedException {
        // Intents of other classes polled here are removed and dropped, which clears starts from
        // MainActivity's other tabs.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && screen.equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void pass(int seconds) {
        // This moves the main looper's clock forward and runs every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aPushedOrderOpensThePopupAndAGrabMakesItTheDriversOrder() throws InterruptedException {
        // No connect event is posted here as startSocket does. The test only sets up MainActivity
        // and then waits for the server to report the socket login.
        service = Robolectric.buildService(SocketService.class).create();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> server.socketLoggedIn("drv-0001"));
        await(() -> main.get().findViewById(R.id.tv_off_duty).getVisibility() == View.VISIBLE);
        // The order is created near the on-duty driver, so the server pushes it and the app starts
        // the popup.
        String uuid = server.createOrderNear("drv-0001");

        Intent intent = started(OrderPopupActivity.class.getName());
        assertEquals(uuid, intent.getStringExtra("ORDER_UUID"));
        open(intent);
        assertEquals("附近上车点", text(R.id.tv_start));
        // Grab is disabled when the popup opens and enabled after three seconds, with the button's
        // text then including 15.
        assertFalse(view(R.id.tv_grab).isEnabled());

        pass(3);
        assertTrue(view(R.id.tv_grab).isEnabled());
        assertEquals("抢单\n15", text(R.id.tv_grab));
        // A successful grab finishes the popup and starts the order detail for the same UUID.
        view(R.id.tv_grab).performClick();

        await(() -> popup.get().isFinishing());
        assertEquals("drv-0001", server.order(uuid).getString("driverUuid"));
        Intent detail = started("com.syrelio.driver.module.order.detail.OrderDetailActivity");
        assertEquals(uuid, detail.getStringExtra("ORDER_UUID"));
    }

    @Test
    public void grabbingAnOrderAnotherDriverHasShowsTheFailurePanel() throws InterruptedException {
        open("ord-1005");
        // The order is handed to another driver after the popup has loaded it, so the grab below
        // is refused.
        server.dispatch("ord-1005", "drv-0002");
        pass(3);
        view(R.id.tv_grab).performClick();

        await(() -> view(R.id.layout_fail).getVisibility() == View.VISIBLE);
        assertEquals("抢单失败，订单已被其他司机抢走", text(R.id.tv_fail));
        assertEquals("drv-0002", server.order("ord-1005").getString("driverUuid"));
        // The failure panel stays for three seconds of looper time before the popup finishes.
        pass(3);
        assertTrue(popup.get().isFinishing());
    }

    @Test
    public void thePassengersCancelPushClosesThePopup() throws InterruptedException {
        // The socket must be logged in before the order is created, or the cancel push below could
        // not reach the popup.
        startSocket();
        String uuid = server.createOrderNear("drv-0001");
        open(uuid);
        server.passengerCancel(uuid);

        await(() -> view(R.id.layout_fail).getVisibility() == View.VISIBLE);
        assertEquals("乘客已取消该订单", text(R.id.tv_fail));
        pass(3);
        assertTrue(popup.get().isFinishing());
    }

    @Test
    public void theLocationButtonBeforeTheOrderIsShownDoesNothing() {
        // another driver's order: the detail is refused, so no order is ever shown
        popup = Robolectric.buildActivity(OrderPopupActivity.class,
                new Intent(app, OrderPopupActivity.class).putExtra("ORDER_UUID", "ord-1006")).setup();
        // The click comes straight after setup, with no wait for a title, while no order has been
        // shown.
        view(R.id.iv_location).performClick();
        assertFalse(popup.get().isFinishing());
    }
}
