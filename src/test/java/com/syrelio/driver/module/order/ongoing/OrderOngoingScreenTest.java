/*
 * Tests OrderOngoingActivity on ord-1003 after setUp has logged in, stored a driver position and
 * run the pick-up request. The cases cover a step the server refuses, a passenger cancel pushed
 * over SocketService, a return from the fare detail, and the pickup mileage sent with the get-on
 * step. open builds the screen and waits for its first slider label. tearDown closes whatever
 * activity and service a test created.
 */
package com.syrelio.driver.module.order.ongoing;

import static com.syrelio.driver.TestServer.await;
import static com.syrelio.driver.module.order.ongoing.OrderOngoingFlowTest.slide;
import static com.syrelio.driver.module.order.ongoing.OrderOngoingFlowTest.slideText;
import static com.syrelio.driver.module.order.ongoing.OrderOngoingFlowTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.TestServer;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The ongoing screen on ord-1003 after the driver set off to the pickup (subStatus 210).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderOngoingScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppComponent component;
    private StubServer server;
    /**
     * The service is set only by tests that start the socket, so tearDown checks it for null.
     */
    private ServiceController<SocketService> service;
    private ActivityController<OrderOngoingActivity> ongoing;

    @Before
    public void setUp() throws InterruptedException {
        server = TestServer.reset();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        component = com.syrelio.driver.common.Application.getAppComponent();
        component.getUserRepository().reqLogin(RandomUtil.encode("13800000001"), RandomUtil.encode("abc12345"))
                .toBlocking().single();
        component.getUserRepository().saveLatLng(new LatLng(22.6300, 113.8000));
        // This request is run to completion before any screen opens, so every test starts from the
        // same server stage.
        component.getOrderRepository().reqPickUpPas("ord-1003").toBlocking().single();
    }

    @After
    public void tearDown() {
        if (ongoing != null) {
            // The activity is closed before the service, so the screen is gone before the socket
            // stops.
            ongoing.pause().stop().destroy();
        }
        if (service != null) {
            // The event is posted before destroy, so the service handles it while it is still
            // alive.
            EventBus.getDefault().post(new SocketEvent(2));
            service.destroy();
        }
    }

    private OrderOngoingActivity open() throws InterruptedException {
        ongoing = Robolectric.buildActivity(OrderOngoingActivity.class,
                new Intent(app, OrderOngoingActivity.class).putExtra("ORDER_UUID", "ord-1003")).setup();
        // The first label appears only after the order loads, so callers get a screen ready to
        // slide.
        await(() -> "到达上车地点".equals(slideText(ongoing.get())));
        return ongoing.get();
    }

    @Test
    public void aStepTheServerNoLongerAwaitsIsRefusedAndShown() throws InterruptedException {
        OrderOngoingActivity screen = open();
        // The server is moved ahead behind the screen's back, and the slide then sends a step the
        // server no longer awaits.
        component.getOrderRepository().reqDepart("ord-1003").toBlocking().single();

        slide(screen);
        await(() -> "订单状态已变更，请刷新后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the label is unchanged and the server holds 220 from the direct
        // request.
        assertEquals("到达上车地点", slideText(screen));
        assertEquals(220, server.subStatus("ord-1003"));
    }

    @Test
    public void thePassengersCancelPushEndsTheScreenAndOpensTheDetail() throws InterruptedException {
        service = Robolectric.buildService(SocketService.class).create();
        // The test waits until the server reports the socket logged in, and only then can a push
        // reach the app.
        EventBus.getDefault().post(new SocketEvent(1));
        await(() -> server.socketLoggedIn("drv-0001"));
        OrderOngoingActivity screen = open();

        // The cancel reaches the screen as a push, so the detail is started without the test
        // touching the screen.
        server.passengerCancel("ord-1003");
        Intent detail = started(app, OrderDetailActivity.class);
        assertEquals("ord-1003", detail.getStringExtra("ORDER_UUID"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void afterTheFareDetailTheScreenShowsTheServersStageAndEndsTheTrip() throws InterruptedException {
        OrderOngoingActivity screen = open();
        slide(screen);
        await(() -> "乘客已上车".equals(slideText(screen)));
        slide(screen);
        await(() -> "到达目的地".equals(slideText(screen)));

        screen.findViewById(R.id.tv_price).performClick();
        started(app, PriceDetailActivity.class);
        ((TextView) screen.findViewById(R.id.tv_content)).setText("");
        // A pause followed by resume mimics the fare detail closing over the screen.
        ongoing.pause().resume();   // the fare detail closed over it
        await(() -> !slideText(screen).isEmpty());
        // On resume the label reflects the server's current stage, still 300.
        assertEquals("到达目的地", slideText(screen));

        EventBus.getDefault().post(new SocketEvent(109, new LatLng(22.5450, 114.0880)));
        slide(screen);
        await(() -> server.subStatus("ord-1003") == 400);
    }

    @Test
    public void getOnSendsThePickupMileageMeasuredOnTheWay() throws InterruptedException {
        OrderOngoingActivity screen = open();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Four fixes about 300 to 500 metres apart, heading north-east from the stored start
        // position.
        double[][] way = {{22.6310, 113.8010}, {22.6330, 113.8040}, {22.6360, 113.8070}, {22.6390, 113.8100}};
        double metres = 0;
        for (int i = 0; i < way.length; i++) {
            // one GPS fix a second, as navigation asks for them
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(way[i][0]);
            fix.setLongitude(way[i][1]);
            fix.setSpeed(10);
            fix.setTime(System.currentTimeMillis());
            // The fix is stamped from the current wall clock and the elapsed-realtime clock.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            // The distance starts at the first fix, so it sums only the three legs between
            // consecutive fixes, using the same AMapUtils distance.
            if (i > 0) {
                metres += AMapUtils.calculateLineDistance(new LatLng(way[i - 1][0], way[i - 1][1]),
                        new LatLng(way[i][0], way[i][1]));
            }
        }
        // the periodic trace correction
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        slide(screen);
        await(() -> "乘客已上车".equals(slideText(screen)));
        slide(screen);
        await(() -> server.subStatus("ord-1003") == 300);
        // The server stores kilometres. The expected value is the sum rounded to whole metres and
        // divided by 1000, and the 0.0005 delta allows half a metre. For example, 1234.6 m becomes
        // 1235 and then 1.235.
        assertEquals(Math.round(metres) / 1000.0, server.order("ord-1003").getDoubleValue("pickupMileage"), 0.0005);
    }
}
